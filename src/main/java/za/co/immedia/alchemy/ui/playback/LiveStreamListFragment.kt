/*
 * Shows the live streams in a RecyclerView and highlights the one that is playing. The list comes
 * from newInstance, or else from the PlaybackFragment found by tag. A tap is passed to
 * PlaybackFragment.onLiveAudioItemClick. Player state callbacks, registered in onResume, move or
 * clear the highlight, where an empty id clears it. setupRecyclerView runs in onViewCreated, so
 * the adapter is null until then, and every callback reaches it through a safe call.
 */
package za.co.immedia.alchemy.ui.playback

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import za.co.immedia.alchemy.adapters.LiveStreamListAdapter
import za.co.immedia.alchemy.databinding.FragmentLiveStreamListBinding
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener
import za.co.immedia.alchemy.rewind.model.LiveResponse
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.setAudioPlayingScreen
import za.co.immedia.alchemy.utils.settings.SettingsHelper

class LiveStreamListFragment : BaseFragment(), RewindPlayerStateListener {
    private lateinit var binding: FragmentLiveStreamListBinding
    /**
     * Null until newInstance sets it or setupRecyclerView copies the playback fragment's list.
     */
    private var multiStreamResponses: List<LiveResponse>? = null
    private var settingsHelper: SettingsHelper? = null

    /**
     * Resolved once on first use and then cached. The cast throws if the activity is not a
     * HomeActivity or no fragment carries this tag.
     */
    private val playbackFragment : PlaybackFragment by lazy {
        (requireActivity() as HomeActivity).supportFragmentManager.findFragmentByTag("PlaybackFragment") as PlaybackFragment
    }

    private var adapter: LiveStreamListAdapter? = null

    companion object {
        fun newInstance(multiStreamResponses: List<LiveResponse>): LiveStreamListFragment {
            return LiveStreamListFragment().apply {
                this.multiStreamResponses = multiStreamResponses
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLiveStreamListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onStartPlayback reads savedStreamId from this helper, so it must exist before playback
        // callbacks arrive.
        settingsHelper = SettingsHelper(getApplicationContext(), Gson())
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // A fragment recreated by the system has no list; it takes the playback fragment's.
        if (multiStreamResponses == null) multiStreamResponses = playbackFragment.multiStreamResponses
        adapter = LiveStreamListAdapter(multiStreamResponses)
        // Marks the audio-playing screen, lets the playback fragment start the tapped stream, then
        // highlights that stream id.
        adapter?.setStreamClickedListener { response, streamID ->
            setAudioPlayingScreen(
                requireContext(), "feedId", "live_stream"
            )
            playbackFragment.onLiveAudioItemClick(response, streamID)
            adapter?.setSelectedStreamBackground(streamID)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Restores the highlight for a live stream that was already playing. Each item's first
        // stream URL is compared with the current live URL, so every item needs at least one
        // stream. If several items match, the last one's id is applied last.
        if (playbackFragment.isPlaying && RewindPlaybackState.getInstance().isLiveStream()) {
            for (item in multiStreamResponses!!) {
                if (item.streams[0].url == RewindPlaybackState.getInstance().liveStreamURL) {
                    adapter?.setSelectedStreamBackground(item.id)
                }
            }
        }
    }

    override fun onPausePlayback() {}

    override fun onResume() {
        super.onResume()
        // Registered on every resume so that state changes reach this list.
        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this, "live_stream", false)
    }

    override fun onStartPlayback() {
        // Playback of anything other than a live stream clears the highlight.
        if (!RewindPlaybackState.getInstance().isLiveStream()) {
            adapter?.setSelectedStreamBackground("")
            return
        }

        // Prefers the saved stream id. If that is null or empty, it falls back to the first item's
        // id, for example "a" from the list [a, b]. An empty list passes null.
        if (adapter != null) {
            var newLiveStream = settingsHelper?.savedStreamId

            if (TextUtils.isEmpty(newLiveStream)) {
                newLiveStream = multiStreamResponses?.firstOrNull()?.id // Highlight main live stream by default
            }
            adapter?.setSelectedStreamBackground(newLiveStream)
        }
    }

    override fun onStopPlayback() {
        // Only a stopped live stream clears the highlight, so other kinds of stop leave it as it
        // is.
        if (RewindPlaybackState.getInstance().isLiveStream()) {
            adapter?.setSelectedStreamBackground("")
        }
    }

    /**
     * Always false for this listener.
     */
    override fun checkForStreamData(streamType: RewindPlaybackState.StreamType?): Boolean {
        return false
    }

    /**
     * Resuming live playback keeps the current highlight. Only non-live playback clears it.
     */
    override fun onResumePlayback() {
        if (!RewindPlaybackState.getInstance().isLiveStream()) {
            adapter?.setSelectedStreamBackground("")
            return
        }
    }

    /**
     * Any playback error removes the highlight.
     */
    override fun onPlaybackError() {
        adapter?.setSelectedStreamBackground("")
    }

}
