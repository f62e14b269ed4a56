/*
 * Shows the title, description and artwork of whatever is playing. initView takes the title from
 * PlaybackFragment.streamInfo and the description and image from the RewindPlaybackState
 * singleton. For live types, it finds the image by matching the live URL against the playback
 * fragment's stream list. The view is refreshed on resume, on playback start and on a title-change
 * broadcast. The receiver is registered in onResume and removed in onPause, so the two calls must
 * stay paired.
 */
package za.co.immedia.alchemy.ui.playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentNowPlayingBinding
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.settings.SettingsHelper

class NowPlayingFragment : BaseFragment(), RewindPlayerStateListener {
    private lateinit var binding: FragmentNowPlayingBinding
    private var settingsHelper: SettingsHelper? = null
    private var mixTab: MixedTabSettings? = null

    /**
     * Looked up once by tag and cached. The cast throws if the activity is not a HomeActivity or
     * the fragment is absent.
     */
    private val playbackFragment : PlaybackFragment by lazy {
        (requireActivity() as HomeActivity).supportFragmentManager.findFragmentByTag("PlaybackFragment") as PlaybackFragment
    }

    companion object {
        fun newInstance(mixTab: MixedTabSettings): NowPlayingFragment {
            return NowPlayingFragment().apply {
                this.mixTab = mixTab
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNowPlayingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsHelper = SettingsHelper(getApplicationContext(), Gson())
        initView()
    }

    private fun initView() {
        // Set before the null check. In the empty case, emptyPlaybackView overwrites it.
        binding.headerTitleTextView.text = playbackFragment.streamInfo
        val rewindPlaybackState = RewindPlaybackState.getInstance()
        if (rewindPlaybackState != null) {
            binding.headerDescriptionTextView.text = rewindPlaybackState.podcastDescription
            when (rewindPlaybackState.streamType) {
                // On-demand kinds carry their own image URL in the playback state.
                RewindPlaybackState.StreamType.PODCAST, RewindPlaybackState.StreamType.VIDEO, RewindPlaybackState.StreamType.BILLBOARD, RewindPlaybackState.StreamType.ADVERT -> {
                    setPlaybackImage(rewindPlaybackState.podcastImage)
                }
                // Live kinds have no image in the state, so the icon is looked up from the stream
                // list.
                RewindPlaybackState.StreamType.LIVESTREAM, RewindPlaybackState.StreamType.ICE -> {
                    setPlaybackImage(getLiveStreamImage())
                }
                else -> {
                }
            }
        } else {
            emptyPlaybackView()
        }
    }

    /**
     * Fallback view with fixed texts and a logo. The placeholder shows while loading and the
     * skyline drawable shows if loading fails.
     */
    private fun emptyPlaybackView() {
        binding.headerTitleTextView.text = getString(R.string.no_items_playing)
        binding.headerDescriptionTextView.text = getString(R.string.no_items_playing_description)
        GlideApp.with(requireContext())
            .load(R.drawable.bg_about_tenant_logo)
            .placeholder(R.drawable.bg_placeholder)
            .error(R.drawable.bg_about_skyline)
            .into(binding.ivPlayBackImage)
    }

    /**
     * Loads the image into the header view, showing the placeholder while loading and the skyline
     * drawable if loading fails.
     */
    private fun setPlaybackImage(image: String) {
        GlideApp.with(requireContext())
            .load(image)
            .placeholder(R.drawable.bg_placeholder)
            .error(R.drawable.bg_about_skyline)
            .into(binding.ivPlayBackImage)
    }

    /**
     * Returns the icon of the first entry whose first stream URL equals the current live URL. For
     * example, with three entries where only the second matches, it returns the second's icon. It
     * returns "" when the stream is not live, the list is null or empty, or nothing matches.
     */
    private fun getLiveStreamImage(): String {
        if (RewindPlaybackState.getInstance().isLiveStream) {
            val liveResp = playbackFragment.multiStreamResponses
            if (liveResp.isNullOrEmpty()) return ""

            var i = 0
            val size: Int = liveResp.size
            while (i < size) {
                if (liveResp[i].streams[0].url == RewindPlaybackState.getInstance().liveStreamURL) {
                    return liveResp.get(i).icon
                }
                i++
            }
        }
        return ""
    }

    override fun onResume() {
        super.onResume()
        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this, "live_stream", false)
        // Only this one action is listened for, and it triggers a full initView refresh.
        val intentFilter = IntentFilter()
        intentFilter.addAction("fm.fabrik.votc_sw.action.ACTION_PLAYING_AUDIO_TITLE_CHANGE")
        registerReceiver(broadcastReceiver, intentFilter)
        initView()
    }

    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume, so the receiver is active only while the fragment
        // is resumed.
        unregisterReceiver(broadcastReceiver)
    }

    override fun onStartPlayback() {
        // A new playback may change the title, description and image, so the whole header is
        // rebuilt.
        initView()
    }

    override fun onPausePlayback() { }

    override fun onStopPlayback() {
        // Switches to the empty view only when the stopped stream is not LIVESTREAM and no live
        // list exists. Otherwise the last content stays on screen.
        if (RewindPlaybackState.getInstance().streamType != RewindPlaybackState.StreamType.LIVESTREAM) {
            val liveResp = playbackFragment.multiStreamResponses
            if (liveResp.isNullOrEmpty()) {
                emptyPlaybackView()
            }
        }
    }

    /**
     * Always false for this listener.
     */
    override fun checkForStreamData(streamType: RewindPlaybackState.StreamType?): Boolean {
        return false
    }

    override fun onResumePlayback() { }

    override fun onPlaybackError() { }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "fm.fabrik.votc_sw.action.ACTION_PLAYING_AUDIO_TITLE_CHANGE" -> {
                    // Skips the refresh when the fragment is not attached, because initView needs
                    // the activity and context.
                    if (isAdded) {
                        initView()
                    }
                }
            }
        }
    }
}
