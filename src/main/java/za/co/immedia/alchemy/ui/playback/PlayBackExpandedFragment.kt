/*
 * Runs the expanded player screen: the play/stop, skip, seek and toggle buttons, a seek bar bound
 * to the shared ExoPlayer, the title line, and a tab pager with now-playing, live-stream and
 * playlist pages. Each onResume registers the fragment as a player-state listener and as a
 * receiver for title changes, then rebuilds the views, tabs, scrubber and control-view styling in
 * that order. onPause removes both registrations. Playback is handed to a PlaybackFragment found
 * by tag, and the RewindPlaybackState singleton says whether the current item is live, a podcast
 * or an advert. Player callbacks re-enable or disable the buttons, and next/previous walk the
 * sorted playlist, or its shuffle order when the PLAYLIST_SHUFFLE preference is set.
 */
package za.co.immedia.alchemy.ui.playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentPlaybackExpandedNewBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.mix.utils.MixDownloadUtil
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem
import za.co.immedia.alchemy.ondemand.adapter.FragmentTabFragmentAdapter
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener
import za.co.immedia.alchemy.rewind.model.LiveResponse
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState
import za.co.immedia.alchemy.rewind.model.Stream
import za.co.immedia.alchemy.rewind.model.StreamMetadata
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.disable
import za.co.immedia.alchemy.utils.enable
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.isAudioNotPlayingFromThisScreen
import za.co.immedia.alchemy.utils.setColorTint
import za.co.immedia.alchemy.utils.visible
import za.co.immedia.alchemy.utils.playlist_utils.createShuffleAudioList
import za.co.immedia.alchemy.utils.playlist_utils.getNextAudioFromShuffleList
import za.co.immedia.alchemy.utils.playlist_utils.getPlayListSorted
import za.co.immedia.alchemy.utils.playlist_utils.getPrevAudioFromShuffleList
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.alchemy.utils.ui.FontType
import za.co.immedia.alchemy.utils.ui.TypefaceUtil
import za.co.immedia.helperkit.utils.NetworkUtils
import za.co.immedia.helperkit.utils.SharedPreferenceManager

/**
 * Receives player callbacks as a RewindPlayerStateListener, registered under the key "expanded" in
 * onResume and removed in onPause, so button state follows playback only while the screen is
 * resumed.
 */
class PlayBackExpandedFragment : BaseFragment(), RewindPlayerStateListener {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view has been inflated.
     */
    private lateinit var binding: FragmentPlaybackExpandedNewBinding
    /**
     * Replaced by initViews on every onResume, so a value passed to setPlaybackFragment lasts only
     * until the next resume.
     */
    private lateinit var playbackFragment: PlaybackFragment
    /**
     * Looked up again inside the player control view on each initialiseScrubber call; it stays
     * null if the layout has no exo_progress view, and then the scrub setup is skipped.
     */
    private var defaultTimeBar: DefaultTimeBar? = null
    /**
     * Keeps the current scrub listener so the next initialiseScrubber call can remove it first;
     * without that, each resume or playback start would add another listener and each scrub would
     * run once per listener.
     */
    private var scrubListener: TimeBar.OnScrubListener? = null
    /**
     * Kept for the same reason as scrubListener: setupViewPager runs on every resume and removes
     * the old tab listener before adding a new one.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Detached before a new mediator is attached, so only one mediator links the tab strip to the
     * pager at a time.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var settingsHelper: SettingsHelper? = null

    /**
     * Lazy because requireContext only works once the fragment is attached; the first read happens
     * in initViews during onResume.
     */
    private val sharedPreferenceManager: SharedPreferenceManager by lazy {
        SharedPreferenceManager(requireContext())
    }

    private lateinit var adapter: FragmentTabFragmentAdapter
    private var initialViewPos: PlaybackTab = PlaybackTab.LIVE
    /**
     * Live stream responses. Their count decides whether a Live tab is added (only when there are
     * more than one), and that in turn shifts the tab positions used by setViewingTab.
     */
    private var multiStreamResponses = mutableListOf<LiveResponse>()
    /**
     * When true, onResume hides the close button and adds a 60dp bottom margin to the player view;
     * when false, it shows the button and resets the margin to zero.
     */
    private var isBottomNav: Boolean = false

    companion object {
        /**
         * Sets the fields directly on the new instance. A null list leaves the empty default in
         * place, so the Live tab is not added and the play button has no live stream to start.
         */
        fun newInstance(
            multiStreamResponses: MutableList<LiveResponse>?,
            initialScreen: PlaybackTab,
            isBottomNav: Boolean
        ): PlayBackExpandedFragment {
            val playBackFrag = PlayBackExpandedFragment()
            multiStreamResponses?.let {
                playBackFrag.multiStreamResponses = it
            }
            playBackFrag.initialViewPos = initialScreen
            playBackFrag.isBottomNav = isBottomNav
            return playBackFrag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaybackExpandedNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here, before onResume runs; it supplies the saved stream id for the play button
        // and the logged-in user that setupViewPager checks.
        settingsHelper = SettingsHelper(applicationContext, Gson())
    }

    private fun initViews() {
        // Uses the activity's PlaybackFragment registered under the tag "PlaybackFragment". If
        // there is none, a new, unattached PlaybackFragment is created in its place.
        playbackFragment =
            (requireActivity() as HomeActivity).supportFragmentManager.findFragmentByTag("PlaybackFragment") as PlaybackFragment?
                ?: PlaybackFragment()

        binding.tvAudioTitle.text = playbackFragment.streamInfo

        // Restores the highlighted look of the repeat and shuffle buttons from the saved
        // preference flags. An unset flag leaves the layout's default look.
        if (sharedPreferenceManager.getBoolean("PLAYLIST_REPEAT")) {
            setColorTint(binding.ibRepeat, R.color.text_color_primary)
        }

        if (sharedPreferenceManager.getBoolean("PLAYLIST_SHUFFLE")) {
            setColorTint(binding.ibShuffle, R.color.text_color_primary)
            binding.ibShuffle.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_shuffle_active))
        }

        // Matches the buttons to the current state. Seek, shuffle, repeat and forward are enabled
        // only for non-live content that is playing; when nothing plays, all four are disabled and
        // the seek bar is hidden.
        if (playbackFragment.isPlaying) {
            binding.ibPlayStop.setImageResource(R.drawable.ic_expand_stop)
            if ((RewindPlaybackState.getInstance().isLiveStream)) {
                disable(binding.ibRewind)
                disable(binding.ibShuffle)
                disable(binding.ibRepeat)
                disable(binding.ibForward)
            } else {
                enable(binding.ibRewind)
                enable(binding.ibShuffle)
                enable(binding.ibRepeat)
                enable(binding.ibForward)
            }
            // For a live stream, the seek bar's visibility is not changed here; onStartPlayback
            // hides it when a live stream starts.
            if (!RewindPlaybackState.getInstance().isLiveStream) {
                visible(binding.playerControlView)
            }
        } else {
            binding.ibPlayStop.setImageResource(R.drawable.ic_expand_play)
            gone(binding.playerControlView)
            disable(binding.ibRewind)
            disable(binding.ibShuffle)
            disable(binding.ibRepeat)
            disable(binding.ibForward)
        }

        binding.closeButton.setOnClickListener {
            (requireActivity() as HomeActivity).hideExpandedPlayer()
        }

        // Flips the PLAYLIST_REPEAT preference and tints the button to match. The next/previous
        // logic in this class does not read this flag.
        binding.ibRepeat.setOnClickListener {
            if (sharedPreferenceManager.getBoolean("PLAYLIST_REPEAT")) {
                sharedPreferenceManager.setBoolean("PLAYLIST_REPEAT", false)
                setColorTint(binding.ibRepeat, R.color.button_text_color)
            } else {
                sharedPreferenceManager.setBoolean("PLAYLIST_REPEAT", true)
                setColorTint(binding.ibRepeat, R.color.text_color_primary)
            }
        }

        binding.ibShuffle.setOnClickListener {
            if (sharedPreferenceManager.getBoolean("PLAYLIST_SHUFFLE")) {
                sharedPreferenceManager.setBoolean("PLAYLIST_SHUFFLE", false)
                binding.ibShuffle.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_shuffle_inactive))
                setColorTint(binding.ibShuffle, R.color.button_text_color)
            } else {
                // Builds the shuffle order before the flag is set, so
                // getNext/PrevAudioFromShuffleList have a list to read once shuffle is on.
                createShuffleAudioList(requireContext())
                sharedPreferenceManager.setBoolean("PLAYLIST_SHUFFLE", true)
                setColorTint(binding.ibShuffle, R.color.text_color_primary)
                binding.ibShuffle.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_shuffle_active))

            }
        }

        // Stops playback if something is playing. Otherwise it resumes, or starts a live stream,
        // provided the media is local or the device is online.
        binding.ibPlayStop.setOnClickListener {
            if (playbackFragment.isPlaying) {
                //stop playback
                playbackFragment.stopPlayback()
            } else {
                if (!playbackFragment.isLocalMedia && !NetworkUtils.isOnline(applicationContext)) {
                    showToast(R.string.network_connectivity_error)
                } else {
                    //resume live stream or start podcast
                    if (RewindPlaybackState.getInstance().streamState == RewindPlaybackState.State.PAUSED) {
                        playbackFragment.resumePodcastPlayback()
                    } else if (multiStreamResponses?.isNotEmpty() == true) {
                        // With no saved stream id, the first response's streams are played. For
                        // example, with responses [A, B] and no saved id, A starts; with saved id
                        // "B", the loop below starts B.
                        if (settingsHelper?.savedStreamId.isNullOrEmpty()) {
                            playbackFragment.setLiveStreamResponses(multiStreamResponses?.get(0)?.streams)
                            playbackFragment.startPlayback(
                                multiStreamResponses?.get(0)?.streams,
                                true,
                                0
                            )
                        } else {
                            // Plays the first response whose id equals the saved stream id and
                            // then leaves the click handler. If no id matches, nothing starts and
                            // no message is shown.
                            for (i in 0 until multiStreamResponses.size) {
                                if (multiStreamResponses.get(i).id == settingsHelper?.savedStreamId) {
                                    playbackFragment.setLiveStreamResponses(
                                        multiStreamResponses.get(
                                            i
                                        ).streams
                                    )
                                    playbackFragment.startPlayback(
                                        multiStreamResponses.get(i).streams,
                                        true,
                                        0
                                    )
                                    return@setOnClickListener
                                }
                            }
                        }
                    }
                }
            }
        }

        // Skipping is ignored while nothing is playing, because playNextAudio and playPrevAudio
        // find their position from the item that is currently playing.
        binding.ibNext.setOnClickListener {
            if (playbackFragment.isPlaying) {
                playNextAudio()
            }
        }

        binding.ibPrev.setOnClickListener {
            if (playbackFragment.isPlaying) {
                playPrevAudio()
            }
        }

        binding.ibForward.setOnClickListener {
            if (playbackFragment.isPlaying) {
                forwardPlayBack()
            }
        }

        binding.ibRewind.setOnClickListener {
            if (playbackFragment.isPlaying) {
                rewindPlayBack()
            }
        }

        // When nothing is playing, both skip buttons are disabled; otherwise setPrevNextButtons
        // decides from the item's place in the playlist or queue.
        if (playbackFragment.isPlaying) {
            setPrevNextButtons()
        } else {
            disable(binding.ibNext)
            disable(binding.ibPrev)
        }
    }

    /**
     * Rebuilds the pager on every resume, so the Live and My Playlist tabs reflect the current
     * stream count and login state.
     */
    private fun setupViewPager() {

        binding.tlLivePlaylist.tabGravity = TabLayout.GRAVITY_FILL

        adapter = FragmentTabFragmentAdapter(this)
        // Tab order is Now Playing, then Live (only if there is more than one response), then My
        // Playlist. setViewingTab relies on this order.
        adapter.addFragment(NowPlayingFragment.newInstance(MixedTabSettings()), getString(R.string.now_playing))
        if (multiStreamResponses?.isNotEmpty() == true && multiStreamResponses.size > 1)
            adapter.addFragment(LiveStreamListFragment.newInstance(multiStreamResponses), getString(
                R.string.Live))

        // When the tenant requires login for playlists, the My Playlist tab appears only if a user
        // is saved; otherwise it is always added.
        if (TenantConfig.requireLoginPlaylist) {
            if (settingsHelper?.applicationUser != null) {
                adapter.addFragment(
                    MyPlayListFragment.newInstance(MixedTabSettings()), getString(
                        R.string.My_Playlist
                    )
                )
            }
        }else{
            adapter.addFragment(
                MyPlayListFragment.newInstance(MixedTabSettings()), getString(
                    R.string.My_Playlist
                )
            )
        }

        // Swiping is turned off, so pages change only through tab selection. A page limit of 3
        // keeps all (at most three) pages alive.
        binding.vpExpandedPlayer.isUserInputEnabled = false
        binding.vpExpandedPlayer.adapter = adapter
        binding.vpExpandedPlayer.offscreenPageLimit = 3
        // Removes the listener from the previous resume so that a tab selection sets the pager
        // position only once.
        tabSelectedListener?.let { binding.tlLivePlaylist.removeOnTabSelectedListener(it) }
        binding.tlLivePlaylist.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.vpExpandedPlayer.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }.also { tabSelectedListener = it })

        tabLayoutMediator?.detach()
        // The mediator titles each tab from the adapter at the same position, so tab labels and
        // pages stay paired.
        tabLayoutMediator = TabLayoutMediator(binding.tlLivePlaylist, binding.vpExpandedPlayer) { tab, position ->
            tab.text = adapter.getTabTitle(position)
        }
        tabLayoutMediator?.attach()

    }

    /**
     * Maps a tab to its pager position. With three live responses, PLAYLIST becomes 2; with one or
     * none, the Live tab is absent, so PLAYLIST becomes 1 and LIVE falls back to 0.
     */
    fun setViewingTab(tab: PlaybackTab) {
        // tab positions depend on whether the live tab is shown
        val pageNumber = if(multiStreamResponses.isEmpty() || multiStreamResponses.size <= 1) {
            when (tab) {
                PlaybackTab.NOW -> 0
                PlaybackTab.PLAYLIST -> 1
                PlaybackTab.LIVE,
                PlaybackTab.NONE -> 0
            }
        } else {
            when (tab) {
                PlaybackTab.NOW -> 0
                PlaybackTab.LIVE -> 1
                PlaybackTab.PLAYLIST -> 2
                PlaybackTab.NONE -> 0
            }
        }
        // Select the tab after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs 100 ms later on the main thread and clicks the tab's view, which goes through
            // the tab listener. If the position has no tab (for example, My Playlist hidden by
            // login), getTabAt returns null and nothing happens.
            binding.tlLivePlaylist.getTabAt(pageNumber)?.view?.performClick()
        }, 100)
    }

    fun setPlaybackFragment(playbackFragment: PlaybackFragment) {
        this.playbackFragment = playbackFragment
    }

    fun setMultiStreamResponses(multiStreamResponses: MutableList<LiveResponse>) {
        this.multiStreamResponses = multiStreamResponses
    }

    /**
     * Binds the control view to the shared ExoPlayer, if one exists, and sets up scrubbing. It is
     * called on resume and again on every onStartPlayback.
     */
    private fun initialiseScrubber() {
        defaultTimeBar = binding.playerControlView.findViewById(R.id.exo_progress)

        RewindMediaPlayerJ.getInstance().exoPlayer?.let {
            binding.playerControlView.player = (it)
        }

        if (defaultTimeBar != null) {
            // During an advert, touches on the seek bar are consumed so it cannot be dragged, and
            // no scrub listener is added.
            if (RewindPlaybackState.getInstance().streamType == RewindPlaybackState.StreamType.ADVERT) {
                setPlaybackControlsClickable(false)
            } else {
                setPlaybackControlsClickable(true)
                scrubListener?.let { defaultTimeBar?.removeListener(it) }
                defaultTimeBar?.addListener(object : TimeBar.OnScrubListener {
                    override fun onScrubStart(timeBar: TimeBar, position: Long) {

                    }

                    // When scrubbing ends, the seek bar is shown again and the playing animation
                    // restarts. For a podcast, only the stored content position is updated; for
                    // other stream types, the service restarts playback from the shared
                    // RewindPlaybackState.
                    override fun onScrubStop(
                        timeBar: TimeBar,
                        position: Long,
                        canceled: Boolean
                    ) {
                        visible(binding.playerControlView)
                        playbackFragment.startPlayingAnimation()
                        if (RewindPlaybackState.getInstance().streamType == RewindPlaybackState.StreamType.PODCAST) {
                            RewindPlaybackState.getInstance().contentPosition = position
                        } else {
                            playbackFragment.getRewindMediaPlayerService()
                                .startPlayback(RewindPlaybackState.getInstance())
                        }
                    }

                    override fun onScrubMove(timeBar: TimeBar, position: Long) {

                    }
                }.also { scrubListener = it })
            }
        }
    }

    /**
     * Makes the control view's layouts transparent, restyles its text, and hides the container
     * that holds the exo_prev button.
     */
    private fun setupPlayerControlView() {
        setPlayerControlViewBackground(binding.playerControlView)
        setupPlayerControlViewTextView(binding.playerControlView)
        binding.playerControlView.findViewById<ImageView>(R.id.exo_prev).parent.let {
            (it as ViewGroup).visibility = View.GONE
        }
    }

    /**
     * initViews must run before initialiseScrubber, because the scrub listener and the button
     * handlers use the playbackFragment that initViews resolves.
     */
    override fun onResume() {
        super.onResume()
        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this, "expanded", false)
        registerReceiver(broadcastReceiver, IntentFilter().also {
            it.addAction("fm.fabrik.votc_sw.action.ACTION_PLAYING_AUDIO_TITLE_CHANGE")
        })
        initViews()
        setupViewPager()
        initialiseScrubber()
        setupPlayerControlView()
        if(isBottomNav) {
            binding.closeButton.visibility = View.GONE
            val layoutParams = binding.playerView.layoutParams as ViewGroup.MarginLayoutParams
            // Converts 60dp to pixels for the current screen density; on a density of 2.0 this is
            // a bottom margin of 120 pixels.
            layoutParams.setMargins(0, 0, 0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60f, resources.displayMetrics).toInt())
            binding.playerView.layoutParams = layoutParams
            binding.root.requestLayout()
        } else {
            binding.closeButton.visibility = View.VISIBLE
            val layoutParams = binding.playerView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            binding.playerView.layoutParams = layoutParams
            binding.root.requestLayout()
        }
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // that exception is caught and printed so that onPause finishes normally.
        try {
            RewindMediaPlayerJ.getInstance().removePodcastPlayerStateListener(this)
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Seeks back 10 seconds for non-live content. At 25000 ms the player moves to 15000 ms; at
     * 8000 ms, which is not above 10000, it jumps to 1000 ms instead.
     */
    private fun rewindPlayBack() {
        if (!RewindPlaybackState.getInstance().isLiveStream) {
            if (binding.playerControlView.player?.currentPosition!! > 10000) {
                binding.playerControlView.player
                    ?.seekTo(binding.playerControlView.player?.currentPosition!! - 10000)
            } else {
                binding.playerControlView.player?.seekTo(1000)
            }
        }
    }

    /**
     * Seeks forward 10 seconds only if the result stays before the end. With a duration of 60000
     * ms, 45000 moves to 55000, while 52000 does nothing because 62000 is not less than 60000.
     */
    private fun forwardPlayBack() {
        if (!RewindPlaybackState.getInstance().isLiveStream) {
            if (binding.playerControlView.player?.duration!! > binding.playerControlView.player?.currentPosition!! + 10000) {
                binding.playerControlView.player?.seekTo(
                    binding.playerControlView.player?.currentPosition!! + 10000
                )
            }
        }
    }

    /**
     * Plays the previous item. For a playlist item it uses the sorted list or the shuffle order;
     * for other sources it hands the request to the queue or live-stream handlers.
     */
    private fun playPrevAudio() {
        val playListSorted = getPlayListSorted(requireContext())
        if (!isAudioNotPlayingFromThisScreen(requireContext(), "playlist")) {
            if (!playListSorted.isNullOrEmpty()) {
                // forEachIndexed is inline, so each bare return here exits playPrevAudio itself.
                // Only the first item whose first content id matches podcastId is acted on.
                playListSorted.forEachIndexed { prevIndex, mixContentModel ->
                    if (mixContentModel.meta!!.content!![0].id!! == playbackFragment.podcastId) {
                        var prevMixModel = MixContentModel()

                        // With shuffle on, the previous item comes from the stored shuffle order
                        // rather than from the sorted position.
                        if (sharedPreferenceManager.getBoolean("PLAYLIST_SHUFFLE")) {
                            if (getPrevAudioFromShuffleList(
                                    requireContext(), playbackFragment.podcastId
                                ) != null
                            ) {
                                prevMixModel = getPrevAudioFromShuffleList(
                                    requireContext(),
                                    playbackFragment.podcastId
                                )!!
                            }
                        } else {
                            // Without shuffle, the first item has no previous item, so the method
                            // returns and the current item keeps playing.
                            if (prevIndex != 0) {
                                prevMixModel = playListSorted[prevIndex - 1]
                            } else
                                return
                        }
                        // The current item is stopped before the network check, so a failed check
                        // leaves playback stopped and shows the connectivity message.
                        if (playbackFragment.isPlaying) {
                            playbackFragment.stopPlayback()
                        }

                        val isDownloaded = MixDownloadUtil.isDownloaded(prevMixModel)

                        if (!isDownloaded && !NetworkUtils.isOnline(applicationContext)) {
                            Toast.makeText(
                                applicationContext,
                                R.string.network_connectivity_error,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }

                        // Tells other screens which item is now playing and asks for the playback
                        // bar to be shown, before playback of the new item starts.
                        sendBroadcast(Intent("fm.fabrik.votc_sw.action.UPDATE_MIX_PLAYING_ITEM_ID").apply {
                            putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", prevMixModel.meta?.content!![0].id)
                        })

                        sendBroadcast(Intent("fm.fabrik.votc_sw.action.UPDATE_PLAYBACK_BAR_VISIBILITY").apply {
                            putExtra("za.co.immedia.alchemy.extra.SHOW_PLAYBACK_BAR", true)
                        })

                        // podcastId is updated before playback starts, so the next skip and
                        // setPrevNextButtons find this item as the current one.
                        playbackFragment.podcastId = prevMixModel.meta!!.content?.get(0)?.id
                        (playbackFragment).setPlayingItemFragment(TelemetryOrigin.MyPlayList.toString())

                        val streamResponses: List<Stream> = buildStreamResponseList(prevMixModel)

                        playbackFragment.setAudioStreamResponseList(streamResponses)

                        val mTabSettings = MixedTabSettings().apply {
                            feed = prevMixModel.feedId
                            telemetry = prevMixModel.rewindTelemetry
                            ui = prevMixModel.UI ?: MixUI.REWIND
                        }

                        playbackFragment.setMixTab(mTabSettings)
                        // Starts the built stream list from position 0. The isDownloaded flag
                        // tells the player whether the item is available offline.
                        playbackFragment.startPlayback(streamResponses, false, isDownloaded, 0)
                        return
                    }
                }
            }
        } else {
            // When the audio came from the queue, the queue's own previous step is used;
            // otherwise, live-stream items step back only if the live-stream screen owns the
            // playback.
            if (!isAudioNotPlayingFromThisScreen(requireContext(), "queue")) {
                playbackFragment.playPreviousSongFromQueue()
            } else {
                if (!isAudioNotPlayingFromThisScreen(requireContext(), "live_stream")) {
                    playbackFragment.onPrevLiveAudioItemClick()
                }
            }
        }
    }

    /**
     * The same flow as playPrevAudio, but moving forward through the sorted playlist or the
     * shuffle order.
     */
    private fun playNextAudio() {
        val playListSorted = getPlayListSorted(requireContext())
        if (!isAudioNotPlayingFromThisScreen(requireContext(), "playlist")) {
            if (!playListSorted.isNullOrEmpty()) {
                playListSorted.forEachIndexed { nextIndex, mixModel ->
                    if (mixModel.meta!!.content!![0].id!! == playbackFragment.podcastId) {
                        var nextMixModel = MixContentModel()

                        if (sharedPreferenceManager.getBoolean("PLAYLIST_SHUFFLE")) {
                            if (getNextAudioFromShuffleList(
                                    requireContext(), playbackFragment.podcastId
                                ) != null
                            ) {
                                nextMixModel = getNextAudioFromShuffleList(
                                    requireContext(),
                                    playbackFragment.podcastId
                                )!!
                            }
                        } else {
                            // Moves forward only if a later item exists. With 4 items, index 2
                            // moves to index 3, while index 3 returns and the current item keeps
                            // playing.
                            if (playListSorted.size - 1 > nextIndex) {
                                nextMixModel = playListSorted[nextIndex + 1]
                            } else
                                return
                        }
                        if (playbackFragment.isPlaying) {
                            playbackFragment.stopPlayback()
                        }

                        val isDownloaded = MixDownloadUtil.isDownloaded(nextMixModel)

                        if (!isDownloaded && !NetworkUtils.isOnline(applicationContext)) {
                            Toast.makeText(
                                applicationContext,
                                R.string.network_connectivity_error,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }

                        sendBroadcast(Intent("fm.fabrik.votc_sw.action.UPDATE_MIX_PLAYING_ITEM_ID").apply {
                            putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", nextMixModel.meta?.content!![0].id)
                        })

                        sendBroadcast(Intent("fm.fabrik.votc_sw.action.UPDATE_PLAYBACK_BAR_VISIBILITY").apply {
                            putExtra("za.co.immedia.alchemy.extra.SHOW_PLAYBACK_BAR", true)
                        })

                        playbackFragment.podcastId = nextMixModel.meta!!.content?.get(0)?.id
                        (playbackFragment).setPlayingItemFragment(TelemetryOrigin.MyPlayList.toString())

                        val streamResponses: List<Stream> = buildStreamResponseList(nextMixModel)

                        playbackFragment.setAudioStreamResponseList(streamResponses)

                        val mTabSettings = MixedTabSettings().apply {
                            feed = nextMixModel.feedId
                            telemetry = nextMixModel.rewindTelemetry
                            ui = nextMixModel.UI ?: MixUI.REWIND
                        }

                        playbackFragment.setMixTab(mTabSettings)
                        playbackFragment.startPlayback(streamResponses, false, isDownloaded, 0)
                        return
                    }
                }
            }
        } else {
            // Hands the request to the queue first, then to the live-stream list, depending on
            // which screen started the current audio.
            if (!isAudioNotPlayingFromThisScreen(requireContext(), "queue")) {
                playbackFragment.playNextSongFromQueue()
            } else if (!isAudioNotPlayingFromThisScreen(
                    requireContext(),
                    "live_stream"
                )
            ) {
                playbackFragment.onNextLiveAudioItemClick()
            }

        }
    }

    /**
     * Returns false for every stream type.
     */
    override fun checkForStreamData(streamType: RewindPlaybackState.StreamType): Boolean {
        return false
    }

    /**
     * Called when any item starts. It shows the seek bar only for non-live content, enables
     * play/stop, and enables seek, shuffle and repeat for non-live content only.
     */
    override fun onStartPlayback() {
        if (!RewindPlaybackState.getInstance().isLiveStream) {
            visible(binding.playerControlView)
        } else {
            gone(binding.playerControlView)
        }
        binding.ibPlayStop.setImageResource(R.drawable.ic_expand_stop)
        enable(binding.ibPlayStop)
        if (RewindPlaybackState.getInstance().isLiveStream) {
            disable(binding.ibRewind)
            disable(binding.ibShuffle)
            disable(binding.ibRepeat)
            disable(binding.ibForward)
        } else {
            enable(binding.ibRewind)
            enable(binding.ibShuffle)
            enable(binding.ibRepeat)
            enable(binding.ibForward)
        }
        // Binds the scrubber again so the seek bar follows the item that just started and gets a
        // fresh scrub listener.
        initialiseScrubber()
        binding.tvAudioTitle.text = playbackFragment.streamInfo
        setPrevNextButtons()
    }

    /**
     * Enables or disables the skip buttons based on where the current item sits in the playlist or
     * the queue. Live streams are left unchanged here.
     */
    private fun setPrevNextButtons() {
        val playListSorted = getPlayListSorted(requireContext())

        if (playbackFragment.isPlaying
            && !RewindPlaybackState.getInstance().isLiveStream
            && !isAudioNotPlayingFromThisScreen(requireContext(), "playlist")
        ) {
            if (!playListSorted.isNullOrEmpty()) {
                // Items that do not match the current one enable both buttons, and the first
                // matching branch returns. For example, with 3 items, current at index 2 and
                // shuffle off, both buttons are enabled at indexes 0 and 1, then Next is disabled
                // at index 2.
                playListSorted.forEachIndexed { index, mixModel ->
                    if (index == 0 && playListSorted.size == 1) {
                        // A one-item playlist that holds the current item disables both buttons,
                        // whatever the shuffle setting is.
                        if ((mixModel.meta!!.content!![0].id!! == playbackFragment.podcastId)) {
                            disable(binding.ibPrev)
                            disable(binding.ibNext)
                            return

                        }
                    }
                    if (index == 0) {
                        if ((mixModel.meta!!.content!![0].id!! == playbackFragment.podcastId)) {
                            // With shuffle on, Previous stays enabled even on the first item,
                            // because the shuffle order can provide a previous item.
                            if (!sharedPreferenceManager.getBoolean("PLAYLIST_SHUFFLE")) {
                                disable(binding.ibPrev)
                            }else{
                                enable(binding.ibPrev)
                            }
                            enable(binding.ibNext)
                            return
                        }
                    }
                    if (index == playListSorted.size - 1) {
                        if ((mixModel.meta!!.content!![0].id!! == playbackFragment.podcastId)) {
                            if (!sharedPreferenceManager.getBoolean("PLAYLIST_SHUFFLE")) {
                                disable(binding.ibNext)
                            }else{
                                enable(binding.ibNext)
                            }
                            enable(binding.ibPrev)
                            return
                        }
                    }
                    enable(binding.ibNext)
                    enable(binding.ibPrev)
                }
            }
            return
        }
        if (playbackFragment.isPlaying && !RewindPlaybackState.getInstance().isLiveStream
            && !isAudioNotPlayingFromThisScreen(requireContext(), "queue")
        ) {
            when {
                // The last queue index is checked first, and it enables both buttons. A
                // single-item queue therefore matches this case before the index-0 case can
                // disable Previous.
                playbackFragment.getPlaybackQueueIndex() == playbackFragment.getPlaybackQueueList().size - 1 -> {
                    enable(binding.ibNext)
                    enable(binding.ibPrev)
                }
                playbackFragment.getPlaybackQueueIndex() == 0 -> {
                    enable(binding.ibNext)
                    disable(binding.ibPrev)
                }
                else -> {
                    enable(binding.ibNext)
                    enable(binding.ibPrev)
                }
            }
        }
    }

    /**
     * Disables all transport controls and shows the play icon. Play/stop stays usable after a live
     * stream, or after other content when live responses exist to start.
     */
    override fun onStopPlayback() {
        if (RewindPlaybackState.getInstance().streamType != RewindPlaybackState.StreamType.LIVESTREAM) {

            // With no live responses to fall back on, the title is cleared and play is disabled,
            // because the play handler would have nothing to start.
            if (playbackFragment.multiStreamResponses.isNullOrEmpty()) {
                playbackFragment.streamInfo = ""
                binding.tvAudioTitle.text = ""
                disable(binding.ibPlayStop)
            } else {
                enable(binding.ibPlayStop)
            }
        } else {
            enable(binding.ibPlayStop)
        }
        binding.ibPlayStop.setImageResource(R.drawable.ic_expand_play)
        gone(binding.playerControlView)
        disable(binding.ibForward)
        disable(binding.ibRewind)
        disable(binding.ibShuffle)
        disable(binding.ibRepeat)
        disable(binding.ibNext)
        disable(binding.ibPrev)
    }

    /**
     * Restores the stop icon and applies the same live/non-live enabling as onStartPlayback,
     * without touching the seek bar or the title.
     */
    override fun onResumePlayback() {
        binding.ibPlayStop.setImageResource(R.drawable.ic_expand_stop)
        enable(binding.ibPlayStop)
        if (RewindPlaybackState.getInstance().isLiveStream) {
            disable(binding.ibRewind)
            disable(binding.ibShuffle)
            disable(binding.ibRepeat)
            disable(binding.ibForward)
        } else {
            enable(binding.ibRewind)
            enable(binding.ibShuffle)
            enable(binding.ibRepeat)
            enable(binding.ibForward)
        }

    }

    /**
     * Only the icon changes; the buttons keep their enabled state so playback can be resumed.
     */
    override fun onPausePlayback() {
        binding.ibPlayStop.setImageResource(R.drawable.ic_expand_play)
    }

    /**
     * Shows the play icon after an error; the enabled states are left as they were.
     */
    override fun onPlaybackError() {
        binding.ibPlayStop.setImageResource(R.drawable.ic_expand_play)
    }

    /**
     * Refreshes the title when the title-change action arrives. It is registered in onResume and
     * unregistered in onPause.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.action?.let {
                if (it == "fm.fabrik.votc_sw.action.ACTION_PLAYING_AUDIO_TITLE_CHANGE") {
                    // isAdded guards the update so a broadcast that arrives after the fragment is
                    // detached does not touch its views.
                    if (isAdded) {
                        binding.tvAudioTitle.text = playbackFragment.streamInfo
                    }
                }
            }
        }
    }

    private fun setPlaybackControlsClickable(isEnabled: Boolean) {
        // Returning true from the touch listener consumes each touch, so passing false blocks
        // dragging. The !! requires initialiseScrubber to have found the time bar first.
        defaultTimeBar!!.setOnTouchListener { _: View, _: MotionEvent -> !isEnabled }
    }

    /**
     * Walks the view tree recursively and gives each LinearLayout, FrameLayout, RelativeLayout or
     * ConstraintLayout a transparent background. Any other view, including other ViewGroup types,
     * ends the walk on that branch.
     */
    private fun setPlayerControlViewBackground(view: View) {
        var viewGroup: ViewGroup? = null
        if ((view is LinearLayout) || (view is FrameLayout) || (view is RelativeLayout) || (view is ConstraintLayout)) {
            viewGroup = view as ViewGroup
        } else {
            return
        }
        viewGroup.background = ColorDrawable(Color.TRANSPARENT)
        for (j in 0 until viewGroup.childCount) {
            val childView = viewGroup.getChildAt(j)
            setPlayerControlViewBackground(childView)
        }
    }

    /**
     * Uses the same walk as above to set every reachable TextView to the regular typeface, white
     * text and size 12. TextViews inside other kinds of group are not reached.
     */
    private fun setupPlayerControlViewTextView(view: View?) {
        var viewGroup: ViewGroup? = null
        if ((view is LinearLayout) || (view is FrameLayout) || (view is RelativeLayout) || (view is ConstraintLayout)) {
            viewGroup = view as ViewGroup
        } else {
            if (view is TextView) {
                view.typeface = TypefaceUtil.getTypeface(FontType.REGULAR)
                view.setTextColor(Color.WHITE)
                // TextView.setTextSize(float) treats the value as sp, so the text follows the
                // user's font scale.
                view.textSize = 12f
            }
            return
        }

        for (j in 0 until viewGroup.childCount) {
            val childView = viewGroup.getChildAt(j)
            setupPlayerControlViewTextView(childView)
        }
    }

    /**
     * Builds the player input for one playlist item: an optional advert stream first, then a
     * single podcast stream.
     */
    private fun buildStreamResponseList(mixModel: MixContentModel): List<Stream> {
        val localOfflineData: OfflineContent? = OfflineContentDbCache.getInstance().getSingle(mixModel.id)
        val isDownloaded = localOfflineData != null
        val streamResponses: MutableList<Stream> = mutableListOf()
        // The advert is added only when the device is online and the shared advert from
        // MyPlayListFragment is present and active.
        if (NetworkUtils.isOnline(applicationContext) && MyPlayListFragment.mixAdvert != null && MyPlayListFragment.mixAdvert.active!!)
            streamResponses.add(MixContentUtil.getAdvertStream(MyPlayListFragment.mixAdvert))

        val podcastStreamItem = PodcastStreamItem()
        // If the item has no content, an empty list is returned, and any advert added above is
        // dropped with it.
        val content = MixContentUtil.getContent(mixModel) ?: return emptyList()
        podcastStreamItem.title = content.title
        podcastStreamItem.author = content.author
        podcastStreamItem.length = content.length.toString()
        // A downloaded item plays from its decrypted local path and is typed "Local"; otherwise it
        // uses the HLS URL, falling back to the plain URL, and is typed "HLS".
        podcastStreamItem.hlsUrl = if (localOfflineData != null) localOfflineData.decryptedPath else content.hlsUrl ?: content.url
        podcastStreamItem.type = if (isDownloaded) "Local" else "HLS"
        val streamMetaData = StreamMetadata()
        streamMetaData.description = content.description
        streamMetaData.image = content.image?.thumbnail
        podcastStreamItem.metadata = streamMetaData
        streamResponses.add(podcastStreamItem)

        return streamResponses
    }
}
