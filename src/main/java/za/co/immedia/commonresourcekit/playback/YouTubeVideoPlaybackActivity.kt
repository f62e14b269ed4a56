/*
 * Plays one YouTube video in an embedded player with a tab pager below it, and moves the screen
 * into picture-in-picture (PiP) when the user goes back, presses home or pauses the activity.
 * onCreate reads the video URL, live flag, title and description from the launching intent,
 * derives the video id, starts the player and builds the tabs; the player's onReady callback hands
 * back the YouTubePlayer that the play and pause handlers drive. isPlaying is shared by the player
 * state listener, the broadcast handlers and the PiP action builders, so the single button in the
 * PiP window follows the current state. Receivers are registered in onStart and unregistered in
 * onStop, so play, pause and finish broadcasts act only while the activity is started.
 */
package za.co.immedia.commonresourcekit.playback

import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import za.co.immedia.commonresourcekit.databinding.ActivityYoutubeVideoPlaybackBinding
import za.co.immedia.helperkit.utils.YouTubeHelper

class YouTubeVideoPlaybackActivity : AppCompatActivity() {

    companion object {
        /**
         * These two actions are used both in the PiP window's PendingIntents and in
         * playPauseReceiver's filter; changing one side without the other breaks the button round
         * trip.
         */
        const val ACTION_PLAY = "za.co.immedia.alchemy.action.ACTION_PLAY"
        const val ACTION_PAUSE = "za.co.immedia.alchemy.action.ACTION_PAUSE"
    }

    lateinit var binding: ActivityYoutubeVideoPlaybackBinding
    /**
     * Null until onReady fires; handlePlay and handlePause do nothing while it is null, so a PiP
     * tap before the player is ready changes neither playback nor isPlaying.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Decides whether a Live Chat tab is added and whether the tab strip is shown in portrait.
     */
    private var isLiveVideo = false
    private var liveChatUrl = ""
    private var videoUrl = ""
    /**
     * Stays empty when the intent has no URL or YouTubeHelper returns null, and is then passed to
     * loadVideo and the live chat URL as is.
     */
    private var videoId = ""
    private var title = ""
    private var description = ""
    /**
     * Starts true so that a PiP window opened before any player state change shows a Pause button.
     */
    private var isPlaying = true

    /**
     * Both receivers are created in onCreate and registered in onStart, which the lifecycle always
     * runs afterwards.
     */
    private lateinit var playPauseReceiver: BroadcastReceiver
    private lateinit var activityReceiver: BroadcastReceiver

    // Registering back pressed callback
    private val onBackPressedCallback = object  : OnBackPressedCallback(true) {

        // Because the callback is always enabled, the default back handling never runs. On API 26+
        // back enters PiP unless already in PiP or either check fails; for example, a back press
        // while already in PiP on API 30 finishes the activity.
        override fun handleOnBackPressed() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!isInPictureInPictureMode && isPiPModeSupported() && canEnterPipMode()) {
                    enterPipMode()
                } else {
                    finish() // Finish the activity normally
                }
            } else {
                finish() // Finish the activity normally
            }
        }
    }

    // Check function for PiP Mode for lower APIs
    fun isPiPModeSupported(): Boolean {
        // The PiP system feature can only be queried from API 24; below that PiP is treated as
        // unsupported.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        } else {
            false
        }
    }

    /**
     * Only MODE_ALLOWED counts, so MODE_IGNORED, MODE_ERRORED or MODE_DEFAULT from the app-op
     * check all give false. Below API 26 the answer is always false, since PiP params need API 26.
     */
    fun canEnterPipMode(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    android.os.Process.myUid(), packageName
                )
            } else {
                // No restricted PiP mode at runtime on < Q
                AppOpsManager.MODE_ALLOWED
            }
            mode == AppOpsManager.MODE_ALLOWED
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubeVideoPlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Added without a lifecycle owner, so it stays registered for the activity's whole life
        // and intercepts every back press.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // Observer the lifecycle of the YouTube player
        lifecycle.addObserver(binding.youtubeVideoPlayer)

        supportActionBar?.let {
            it.title = ""
            // The up arrow shown here is handled in onOptionsItemSelected with the same rule as
            // back.
            it.setDisplayHomeAsUpEnabled(true)
        }

        if (intent?.getStringExtra("video_url") != null) {
            try {
                // getStringExtra gives null when the extra is absent, and the elvis keeps videoUrl
                // as an empty string in that case.
                videoUrl = intent.getStringExtra("video_url") ?: ""
            } catch (e: TypeCastException) {
                Log.d("YouTubeVideo", "Unable to cast to Video")
            }
        }

        // A missing extra reads as false, which leaves only the Description tab.
        isLiveVideo = intent?.getBooleanExtra("is_live_video", false) ?: false

        // Size the player for portrait and landscape orientation
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Initial sizing only: landscape gives a full-height player with wrapped width,
            // portrait the reverse. The tabs and pager are hidden later only by
            // onConfigurationChanged or PiP changes.
            supportActionBar?.hide()
            binding.youtubeVideoPlayer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.youtubeVideoPlayer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            supportActionBar?.show()
            binding.youtubeVideoPlayer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.youtubeVideoPlayer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        if (intent?.getStringExtra("za.co.immedia.alchemy.extra.VIDEO_TITLE") != null) {
            title = intent.getStringExtra("za.co.immedia.alchemy.extra.VIDEO_TITLE") ?: ""
        }

        if (intent?.getStringExtra("za.co.immedia.alchemy.extra.VIDEO_DESCRIPTION") != null) {
            description = intent.getStringExtra("za.co.immedia.alchemy.extra.VIDEO_DESCRIPTION") ?: ""
        }

        // Must run before setupViewPager, which builds the live chat URL from videoId.
        videoId = YouTubeHelper.getVideoId(videoUrl) ?: ""

        // The second argument is the player's handle-network-events flag, and controls(1) shows
        // the player's own on-screen controls.
        binding.youtubeVideoPlayer.initialize(object : AbstractYouTubePlayerListener() {

            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Keeps the player for the broadcast handlers, then loads the video from 0
                // seconds.
                this@YouTubeVideoPlaybackActivity.youTubePlayer = youTubePlayer
                youTubePlayer.loadVideo(videoId, 0F)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                // ENDED closes the activity, including from the PiP window. States other than the
                // three tested, such as buffering, leave isPlaying unchanged; these updates do not
                // rebuild PiP actions, which are read again only on the next enterPipMode or
                // updatePipActions call.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    isPlaying = false
                    finish()
                } else if (state == PlayerConstants.PlayerState.PLAYING) {
                    isPlaying = true
                } else if (state == PlayerConstants.PlayerState.PAUSED) {
                    isPlaying = false
                }
            }

        }, true, IFramePlayerOptions.Builder().controls(1).build())

        playPauseReceiver = object : BroadcastReceiver() {

            // A null intent or any other action is ignored.
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    when (it.action) {
                        ACTION_PLAY -> {
                            handlePlay()
                        }
                        ACTION_PAUSE -> {
                            handlePause()
                        }
                    }
                }
            }
        }

        activityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    // Lets other code close this screen by broadcasting this action while the
                    // activity is started.
                    if (it.action == "za.co.immedia.alchemy.action.FINISH_ACTIVITY") {
                        finish() // Close the activity
                    }
                }
            }
        }

        // Runs last so title, description, isLiveVideo and videoId are already set.
        setupViewPager()
    }

    // Set up the tab pager below the player
    private fun setupViewPager() {
        binding.youtubeItemTabs.tabGravity = TabLayout.GRAVITY_FILL
        // For a video id of abc this gives the live_chat page with v=abc.
        liveChatUrl = "https://www.youtube.com/live_chat?v=${videoId}"
        // Description is always page 0; Live Chat becomes page 1 only for live videos, so non-live
        // videos get one page and a hidden tab strip.
        val adapter = TabFragmentAdapter(supportFragmentManager, lifecycle).apply {
            addFragment(YoutubeDescriptionFragment.newInstance(title, description), "Description")
            if (isLiveVideo) {
                addFragment(YoutubeLiveChatFragment.newInstance(false, liveChatUrl), "Live Chat")
                binding.youtubeItemTabs.visibility = View.VISIBLE
            } else {
                binding.youtubeItemTabs.visibility = View.GONE
            }
        }
        // Swiping is disabled, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = 0

        // Each tab takes its label from the adapter entry at the same position.
        TabLayoutMediator(binding.youtubeItemTabs, binding.viewPager) { tab, position ->
            tab.text = adapter.getTabTitle(position)
        }.attach()

        binding.youtubeItemTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    // Register receiver to the onStart LifeCycle method
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction(ACTION_PLAY)
            addAction(ACTION_PAUSE)
        }
        // From API 33 a runtime receiver must state whether it is exported; it is exported here so
        // the implicit broadcasts fired by the PiP window's actions reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(playPauseReceiver, filter, RECEIVER_EXPORTED)
            registerReceiver(activityReceiver, IntentFilter("za.co.immedia.alchemy.action.FINISH_ACTIVITY"), RECEIVER_EXPORTED)
        } else {
            registerReceiver(playPauseReceiver, filter)
            registerReceiver(activityReceiver, IntentFilter("za.co.immedia.alchemy.action.FINISH_ACTIVITY"))
        }
    }

    // Remove broadcast lister when activity is stopped
    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two must stay balanced.
        unregisterReceiver(playPauseReceiver)
        unregisterReceiver(activityReceiver)
        // Finish activity for API 24+ for PiP Mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A stop while in PiP, such as when the PiP window is dismissed, ends the activity
            // instead of leaving it stopped in the background.
            if (isInPictureInPictureMode) {
                finish()
            }
        }
    }

    // Handle change in the orientation
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val actionBar = supportActionBar
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // setLayoutParams takes height first: landscape gives a full-height player with
            // wrapped width, and the pager and tabs are hidden.
            setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, actionBar, true)
            binding.viewPager.visibility = View.GONE
            binding.youtubeItemTabs.visibility = View.GONE
        } else {
            setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, actionBar, false)
            binding.viewPager.visibility = View.VISIBLE
            // Tabs return only for live videos, matching setupViewPager.
            if (isLiveVideo) binding.youtubeItemTabs.visibility = View.VISIBLE
        }
    }

    // Set layout parameters for height and width and control the action bar visibility
    private fun setLayoutParams(height: Int, width: Int, ab: ActionBar?, hideActionBar: Boolean) {
        binding.youtubeVideoPlayer.layoutParams.height = height
        binding.youtubeVideoPlayer.layoutParams.width = width
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ab?.let {
                // isShowing equal to hideActionBar means the bar is in the wrong state, so it is
                // toggled only then. On API 24+ the toggle is skipped while in PiP, so a rotation
                // inside the PiP window does not show the bar.
                if (it.isShowing == hideActionBar && !isInPictureInPictureMode) {
                    if (hideActionBar) it.hide() else it.show()
                }
            }
        } else {
            ab?.let {
                if (it.isShowing == hideActionBar) {
                    if (hideActionBar) it.hide() else it.show()
                }
            }
        }
    }

    // Listener for default toolbar back button click
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Same rule as the back callback: PiP when possible, otherwise finish.
                if (!isInPictureInPictureMode && isPiPModeSupported() && canEnterPipMode()) {
                    enterPipMode()
                } else {
                    finish() // Finish the activity normally
                }
            } else {
                finish() // Finish the activity normally
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Set layout parameters on entering and exiting PiP Mode
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Three cases: entering PiP fills the window with the player alone; leaving PiP in
        // landscape restores the full-height player; leaving it in portrait restores the bar,
        // pager, tabs for live videos and a wrapped player.
        if (isInPictureInPictureMode) {
            // Set layout for entering PiP mode
            supportActionBar?.hide()
            binding.youtubeItemTabs.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.youtubeVideoPlayer.matchParent()
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Restore the landscape layout. The tabs and pager stay hidden.
            supportActionBar?.hide()
            binding.youtubeVideoPlayer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.youtubeVideoPlayer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.youtubeVideoPlayer.requestLayout()
        } else {
            // Reset original layout
            supportActionBar?.show()
            if (isLiveVideo) binding.youtubeItemTabs.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            binding.youtubeVideoPlayer.wrapContent()
        }
    }

    // Enter PiP Mode when the user leaves the activity
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and 25 this passes the checks but enterPipMode does nothing, since it
            // needs API 26.
            if (!isInPictureInPictureMode && isPiPModeSupported() && canEnterPipMode()) {
                enterPipMode()
            }
        }
    }

    // Enter PiP Mode when the activity is paused
    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // isFinishing keeps PiP from starting while the activity is closing, for example after
            // the video ended or back called finish.
            if (!isFinishing && !isInPictureInPictureMode && isPiPModeSupported() && canEnterPipMode()) {
                enterPipMode()
            }
        }
    }

    // Enter PiP Mode for API 26+
    private fun enterPipMode(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val aspectRatio = Rational(16, 9)
            // Both PendingIntents use request code 0, but their different actions make them
            // distinct, so neither replaces the other.
            val playIntent = PendingIntent.getBroadcast(this, 0, Intent(ACTION_PLAY), PendingIntent.FLAG_IMMUTABLE)
            val pauseIntent = PendingIntent.getBroadcast(this, 0, Intent(ACTION_PAUSE), PendingIntent.FLAG_IMMUTABLE)
            val playIcon = Icon.createWithResource(this, android.R.drawable.ic_media_play)
            val pauseIcon = Icon.createWithResource(this, android.R.drawable.ic_media_pause)
            val playAction = RemoteAction(playIcon, "Play", "Play", playIntent)
            val pauseAction = RemoteAction(pauseIcon, "Pause", "Pause", pauseIntent)
            // Exactly one button is shown, the opposite of the current state: playing shows Pause,
            // paused shows Play.
            val actions = if (isPlaying) {
                listOf(pauseAction)
            } else {
                listOf(playAction)
            }
            val pipBuilder = PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .setActions(actions)
            enterPictureInPictureMode(pipBuilder.build())
        }
    }

    // Update PiP window with play action button icon
    private fun handlePlay() {
        youTubePlayer?.let {
            // The state is set before updatePipActions so the rebuilt window shows the opposite
            // button. For example, tapping Pause sends ACTION_PAUSE, handlePause sets isPlaying
            // false, and the actions become the Play button.
            isPlaying = true // Update the playing state
            it.play()
            updatePipActions()
        }
    }

    // Update PiP window with pause action button icon
    private fun handlePause() {
        youTubePlayer?.let {
            isPlaying = false // Update the playing state
            it.pause()
            updatePipActions()
        }
    }

    // Update the play/pause state with pip window
    private fun updatePipActions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val aspectRatio = Rational(16, 9)
            val playIntent = PendingIntent.getBroadcast(this, 0, Intent(ACTION_PLAY), PendingIntent.FLAG_IMMUTABLE)
            val pauseIntent = PendingIntent.getBroadcast(this, 0, Intent(ACTION_PAUSE), PendingIntent.FLAG_IMMUTABLE)
            val playIcon = Icon.createWithResource(this, android.R.drawable.ic_media_play)
            val pauseIcon = Icon.createWithResource(this, android.R.drawable.ic_media_pause)
            val playAction = RemoteAction(playIcon, "Play", "Play", playIntent)
            val pauseAction = RemoteAction(pauseIcon, "Pause", "Pause", pauseIntent)
            val actions = if (isPlaying) {
                listOf(pauseAction) // Show pause action when playing
            } else {
                listOf(playAction) // Show play action when paused
            }
            val pipBuilder = PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .setActions(actions)
            // Updates the open PiP window in place without entering PiP again.
            setPictureInPictureParams(pipBuilder.build()) // Update PiP actions
        }
    }

}
