/*
 * Plays a list of on-demand videos in an ExoPlayer view and keeps the programme list, title,
 * description, tags and the download and share buttons in step with the item now playing. onCreate
 * reads the segments, search text and feed id from the intent and builds two tabs: a programme
 * list and a description. addVideosToList appends models and their URIs to parallel lists and
 * rebuilds the player with one media source per URI. loadVideo then hands those sources to the
 * player on first use and seeks to the chosen index. Track changes reported to this class as
 * Player.Listener move playingIndex and refresh the views. Fullscreen switches between a 200dp
 * portrait player and a landscape full-window player, and back or up leaves fullscreen before
 * leaving the activity.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashChunkSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayoutMediator
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityMixItemVideoBinding
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.ui.adapters.OnDemandTagAdapter
import za.co.immedia.alchemy.mix.ui.views.ItemCategoryInformation
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.mix.utils.MixDownloadUtil
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.ui.adapters.DynamicTabAdapter
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.alchemy.utils.visible


class MixItemVideoActivity : BaseActivity(), Player.Listener {

    private lateinit var binding: ActivityMixItemVideoBinding
    /**
     * Tab 0 is always the programme list and tab 1 the description. The casts to
     * OnDemandVideoProgramListFragment elsewhere depend on that order.
     */
    private lateinit var tabAdapter: DynamicTabAdapter<BaseFragment>

    private lateinit var feedId: String
    /**
     * Read from the "child" and "parent" Serializable extras. The casts throw if an extra is
     * missing or has another type.
     */
    private lateinit var child: MixFeedMenuModel.Segment.ChildSegment
    private lateinit var parent: MixFeedMenuModel.Segment
    private lateinit var searchedQuery: String
    /**
     * Stays null until addVideosToList runs initPlayer, and is null again after releasePlayer.
     * Every use goes through a safe call, so calls made before then do nothing to playback.
     */
    private var simpleExoPlayer: ExoPlayer? = null

    /**
     * videoDetailList, videoURIList and mediaSourceList share one index. Entry i of each comes
     * from the same model, so a player item index can be used directly in videoDetailList.
     */
    private val videoDetailList = ArrayList<MixContentModel>()
    private val videoURIList = ArrayList<Uri>()
    private val mediaSourceList = ArrayList<MediaSource>()

    private var fullscreen = false
    private lateinit var adapter: OnDemandTagAdapter

    /**
     * Index into videoDetailList of the item on screen, read by the download and share buttons. It
     * is set by playVideo and by onTracksChanged.
     */
    private var playingIndex = 0

    override fun setupComponent(appComponent: AlchemyComponent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        child = intent.getSerializableExtra("child") as MixFeedMenuModel.Segment.ChildSegment
        parent = intent.getSerializableExtra("parent") as MixFeedMenuModel.Segment
        // The !! throws if the "search" or "feed" extra is absent.
        searchedQuery = intent.getStringExtra("search")!!
        feedId = intent.getStringExtra("feed")!!
        supportActionBar?.title = child.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding = ActivityMixItemVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These controls are looked up inside the player view's own layout, not the activity
        // layout.
        val switchFullScreen =
            binding.exoplayerView.findViewById<LinearLayout>(R.id.fullscreen_button)
        val downloadButton = binding.exoplayerView.findViewById<LinearLayout>(R.id.download_button)
        val shareButton = binding.exoplayerView.findViewById<LinearLayout>(R.id.share_button)
        val brightnessSlider = binding.exoplayerView.findViewById<Slider>(R.id.brightness_slider)

        switchFullScreen.setOnClickListener {
            switchFullScreen()
        }

        // The programme list is always tab 0, whichever tab is selected. The view holder is looked
        // up by the same index as the playing item.
        downloadButton.setOnClickListener {
            (tabAdapter.getFragment(0) as OnDemandVideoProgramListFragment).optionButtonClick(
                videoDetailList[playingIndex],
                (tabAdapter.getFragment(0) as OnDemandVideoProgramListFragment).getAdapterViewHolder(
                    playingIndex
                )
            )
        }
        shareButton.setOnClickListener {
            (MixContentUtil.share(this, videoDetailList[playingIndex]))
        }

        // Only user drags change brightness. The value is divided by 10, so a slider value of 5
        // sets window brightness to 0.5.
        brightnessSlider.addOnChangeListener { slider, value, fromUser ->
            if (!fromUser) return@addOnChangeListener
            val layoutParams = window.attributes
            layoutParams.screenBrightness =  value / 10
            window.attributes = layoutParams
        }
        tabAdapter = DynamicTabAdapter(this)
        // Segment type 0 loads the programme list by the child's category id. Any other type loads
        // it by the feed id.
        if (child.segmentType == 0)
            tabAdapter.addFragment(
                OnDemandVideoProgramListFragment.getInstance(
                    child.childSegmentCategoryId,
                    searchedQuery
                ), getString(R.string.programme)
            )
        else
            tabAdapter.addFragment(
                OnDemandVideoProgramListFragment.getInstance(
                    feedId,
                    searchedQuery
                ), getString(R.string.programme)
            )
        tabAdapter.addFragment(
            ItemCategoryInformation.getInstance(parent),
            getString(R.string.description)
        )

        binding.ivHeaderOnDemand.loadImage(parent.image)
        val manager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHashTag.layoutManager = manager
        binding.viewPager.adapter = tabAdapter
        // Tab labels come from the titles registered with the adapter, in position order.
        TabLayoutMediator(binding.ondemandItemTabs, binding.viewPager) { tab, position ->
            tab.text = tabAdapter.getTitle(position)
        }.attach()

        switchFullScreen.setOnClickListener {
            switchFullScreen()
        }

        initHashtags()
    }

    private fun initHashtags() {
        val manager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHashTag.layoutManager = manager
    }

    /**
     * Shows the description of the first content entry. get(0) throws if that list is empty. When
     * meta or tags is null, the tag adapter is left as it was.
     */
    private fun updateHashtags(itemIndex: Int) {
        binding.tvDescription.text =
            videoDetailList[itemIndex].meta?.content?.get(0)?.description
        videoDetailList[itemIndex].meta?.let {
            it.tags?.let {
                adapter = OnDemandTagAdapter(it)
                binding.rvHashTag.adapter = adapter
            }
        }
        val downloadButton = binding.exoplayerView.findViewById<LinearLayout>(R.id.download_button)
        val shareButton = binding.exoplayerView.findViewById<LinearLayout>(R.id.share_button)
        // Download is enabled only when MixDownloadUtil allows it and the item is not already in
        // the offline cache.
        downloadButton.isEnabled =
            isDownloadEnable(videoDetailList[itemIndex])

        shareButton.isEnabled =
            canBeShared(videoDetailList[itemIndex])
    }

    /**
     * A player with zero items has never received its sources, so the whole list is set first and
     * then item itemIndex is sought. For example, a first call with 3 sets every source, jumps to
     * item 3 and prepares. Later calls only seek. With no player, both branches do nothing, but
     * the title and playingIndex still change.
     */
    private fun playVideo(itemIndex: Int) {
        if (simpleExoPlayer?.mediaItemCount == 0) {
            simpleExoPlayer?.playWhenReady = true
            simpleExoPlayer?.setMediaSources(mediaSourceList)
            simpleExoPlayer?.seekToDefaultPosition(itemIndex)
            simpleExoPlayer?.prepare()
        } else {
            simpleExoPlayer?.playWhenReady = true
            simpleExoPlayer?.seekToDefaultPosition(itemIndex)
            simpleExoPlayer?.prepare()
        }
        binding.exoplayerView.findViewById<TextView>(R.id.video_title).text =
            videoDetailList[itemIndex].meta?.content?.get(0)?.title
        updateHashtags(itemIndex)
        playingIndex = itemIndex
    }

    /**
     * Any previous player is released before a new one is built, so only one instance holds
     * resources. The new player starts with zero items, so the next playVideo hands it the freshly
     * rebuilt mediaSourceList.
     */
    private fun initPlayer() {
        simpleExoPlayer?.release()
        simpleExoPlayer = null
        simpleExoPlayer = ExoPlayer.Builder(this)
            .build()
        simpleExoPlayer?.addListener(this)
        binding.exoplayerView.player = simpleExoPlayer
        mediaSourceList.clear()
        videoURIList.forEach {
            mediaSourceList.add(
                buildMediaSource(it)
            )
        }
    }

    /**
     * Each call flips between two states, and the fullscreen flag records which one applies next.
     */
    private fun switchFullScreen() {
        val fullscreenButton = binding.exoplayerView.findViewById<ImageView>(R.id.iv_fullscreen)
        if (fullscreen) {
            supportActionBar?.show()
            fullscreenButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_fullscreen
                )
            )
            // Restores layout inside the system bars and shows them again.
            WindowCompat.setDecorFitsSystemWindows(window, true)
            WindowInsetsControllerCompat(
                window,
                binding.root
            ).show(WindowInsetsCompat.Type.systemBars())
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            val params = binding.exoplayerView.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // 200dp converted to pixels. At density 2.0 this gives a height of 400px.
            params.height =
                (200 * applicationContext.resources.displayMetrics.density).toInt()
            binding.exoplayerView.layoutParams = params
            fullscreen = false
        } else {
            supportActionBar?.hide()
            fullscreenButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.fullscreen_hdpi
                )
            )
            // Hides status and navigation bars. A swipe shows them briefly.
            WindowCompat.getInsetsController(window, binding.root)?.apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.systemBars())
            }
            requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            val params = binding.exoplayerView.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.exoplayerView.layoutParams = params
            fullscreen = true
        }
    }

    /**
     * In fullscreen, the first back press only leaves fullscreen.
     */
    override fun onBackPressed() {
        if (fullscreen) {
            switchFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only logs the new orientation. Layout changes are made in switchFullScreen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FileLog.d("Screen rotation: Landscape")
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            FileLog.d("Screen rotation: Portrait")
        }
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    private fun releasePlayer() {
        simpleExoPlayer?.release()
        simpleExoPlayer = null
    }

    /**
     * Pauses without releasing, so the player and its position survive until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        if (simpleExoPlayer != null) {
            if (simpleExoPlayer!!.isPlaying) {
                simpleExoPlayer!!.pause()
            }
        }
    }

    /**
     * The up arrow takes the same path as back, so it also leaves fullscreen first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the header image and shows the player before starting the item.
     */
    fun loadVideo(itemIndex: Int) {
        binding.ivHeaderOnDemand.gone()
        binding.exoplayerView.visible()
        playVideo(itemIndex)
    }

    /**
     * Every HTTP request carries a user agent of the form "<app name>/<version>; (<brand><model>;
     * Android <release>) <tenant id>". Brand and model are joined with no space between them.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val packageName = packageName
        // Falls back to "?" when the app's own package info cannot be read.
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }
        val appName = resources.getString(R.string.app_name)
        val brand = Build.BRAND
        val device = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val tenantId = resources.getString(R.string.tenant_id)
        val userAgent = "$appName/$versionName; ($brand$device; Android $osVersion) $tenantId"
        // The !! throws for a URI with no path segments.
        val lastPathSegment = uri.lastPathSegment!!
        // The media source type is picked from the file name: progressive, HLS, otherwise DASH
        return if (lastPathSegment.contains("mp3") || lastPathSegment.contains("mp4")) {
            // The match is on substrings and runs in this order. A name containing both "mp4" and
            // "m3u8" is therefore treated as progressive.
            ProgressiveMediaSource.Factory(
                DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
            ).createMediaSource(MediaItem.fromUri(uri))
        } else if (lastPathSegment.contains("m3u8")) {
            HlsMediaSource.Factory(
                DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
            )
                .createMediaSource(MediaItem.fromUri(uri))
        } else {
            // DASH uses separate factories for media chunks and for the manifest, and both send
            // the same user agent.
            val dashChunkSourceFactory: DashChunkSource.Factory = DefaultDashChunkSource.Factory(
                DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
            )
            val manifestDataSourceFactory: DataSource.Factory =
                DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
            DashMediaSource.Factory(dashChunkSourceFactory, manifestDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
        }
    }

    /**
     * Items are appended rather than replacing the lists. Every URI comes from the first content
     * entry's hlsUrl, whatever its format, and the source type is chosen later from its file name.
     */
    fun addVideosToList(children: List<MixContentModel>) {
        children.forEach {
            videoDetailList.add(it)
            videoURIList.add(Uri.parse(it.meta?.content?.get(0)?.hlsUrl))
        }
        // The player is rebuilt on every call, so anything playing is stopped and the new player
        // starts empty.
        initPlayer()
    }

    /**
     * Also fires when the playlist moves on by itself. For example, when item 2 ends and item 3
     * starts, the list highlight, description, buttons and playingIndex all move to 3. This
     * happens only while the programme tab is selected. Otherwise playingIndex is left unchanged.
     */
    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        val currentIndex = simpleExoPlayer?.currentWindowIndex
        if (binding.ondemandItemTabs.selectedTabPosition == 0 && currentIndex != null) {
            (tabAdapter.getFragment(binding.ondemandItemTabs.selectedTabPosition) as OnDemandVideoProgramListFragment).changePlayingStateForList(
                currentIndex
            )
            updateHashtags(currentIndex)
            playingIndex = currentIndex
        }
    }

    /**
     * Playback errors are shown to the user as a long toast with the exception message.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        showLongToast(error.message)
    }

    private fun isDownloadEnable(mixModel: MixContentModel): Boolean {
        // A null result means the item has no offline copy yet.
        val single = OfflineContentDbCache.getInstance()
            .getSingle(mixModel.id)
        return MixDownloadUtil.isDownloadable(mixModel)
                && single == null
    }

    private fun canBeShared(mixModel: MixContentModel): Boolean {
        return MixContentUtil.canBeShared(mixModel)
    }
}
