/*
 * Plays a local video file whose path and title arrive as intent extras, reading it through an
 * encrypted-file data source. onCreate inflates the layout, sets the toolbar title and close icon,
 * then passes the file to playFromFile. playFromFile builds that data source from the provider's
 * cipher, key and IV specs and wraps it in a progressive media source. play attaches the player to
 * the view, links the action bar to the playback controls and starts playback. The only reference
 * to the player is on the view: onBackPressed stops it, and onDestroy removes this listener,
 * releases the player and clears the reference.
 */
package za.co.immedia.alchemy.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import java.io.File
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityVideoPlayerV2Binding
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.telemetry.viewmodels.TelemetryViewModelV2
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.commonresourcekit.utils.security.EncryptedFileDataSourceFactory
import za.co.immedia.commonresourcekit.utils.security.FileEncryptionProvider

class VideoPlayerActivityV2 : BaseActivity(), Player.Listener {

    private lateinit var binding: ActivityVideoPlayerV2Binding

    private lateinit var telemetryViewModelV2: TelemetryViewModelV2

    /**
     * Custom bind live data for this activity
     */
    override fun onBindLiveData() {
        super.onBindLiveData()

        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes and is cleared when the activity finishes.
        telemetryViewModelV2 = ViewModelProvider(this)[TelemetryViewModelV2::class.java]
    }

    override fun onDestroy() {
        // The listener is removed and the player released before super.onDestroy. Nulling the
        // reference leaves the view holding no released player.
        binding.playerView.player?.removeListener(this)
        binding.playerView.player?.release()
        binding.playerView.player = null
        super.onDestroy()
    }

    override fun setupComponent(appComponent: AlchemyComponent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVideoPlayerV2Binding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Without extras the activity throws at once. A missing title falls back to the untitled
        // string, but the file path has no default.
        val extras = intent.extras ?: throw RuntimeException("Missing intent extras")
        val filePath = extras.getString("za.co.immedia.alchemy.extra.FILE_PATH", null)
        val videoTitle = extras.getString("za.co.immedia.alchemy.extra.TITLE", getString(R.string.untitled))

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val actionBar = supportActionBar
        if (actionBar != null) {
            // Setup actionbar
            actionBar.title = videoTitle
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_24dp))
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // If the path extra is absent, filePath is null and the !! throws NullPointerException
        // before any player is built.
        playFromFile(File(filePath!!))
    }

    private fun playFromFile(videoFile: File) {
        // Extract the video in real time from encrypted rendition
        val uri = Uri.fromFile(videoFile)

        val context = this

        // The cipher, key spec and IV spec all come from FileEncryptionProvider.getInstance for
        // this context, and the factory below receives all three together with the bandwidth
        // meter.
        val cipher = FileEncryptionProvider.getInstance(context).decryptionCipher
        val secretKeySpec = FileEncryptionProvider.getInstance(context).secretKeySpec
        val ivParameterSpec = FileEncryptionProvider.getInstance(context).ivParameterSpec

        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()


        val factory: DataSource.Factory = EncryptedFileDataSourceFactory(
            cipher,
            secretKeySpec,
            ivParameterSpec,
            bandwidthMeter
        )

        val source: ProgressiveMediaSource = ProgressiveMediaSource.Factory(factory)
            .createMediaSource(MediaItem.fromUri(uri))

        // Create fixed loader and track selector
        val trackSelector = DefaultTrackSelector(context)
        // DefaultLoadControl applies ExoPlayer's default buffering thresholds.
        val loadControl = DefaultLoadControl()

        // Ready the player
        val player = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        // Start playing
        play(player, source)
    }


    private fun play(player: ExoPlayer, mediaSource: ProgressiveMediaSource) {
        player.addListener(this)

        // Setup player view
        binding.playerView.player = player
        // RESIZE_MODE_FIXED_HEIGHT keeps the view's height and derives the width from the video's
        // aspect ratio.
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT

        // Hide the toolbar when the exoplayer controls are hidden
        binding.playerView.controllerHideOnTouch = true
        // The action bar is shown when the controller appears and hidden when it disappears, so
        // one tap toggles the toolbar and the controls together.
        binding.playerView.setControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                supportActionBar?.show()
            } else {
                supportActionBar?.hide()
            }
        }

        // Prepare player with source
        try {
            player.setMediaSource(mediaSource)
            player.prepare()
            player.playWhenReady = true
        } catch (e: Exception) {
            // Exceptions thrown while setting the source or preparing are only logged, and the
            // activity stays open with an idle player. Errors reported later during playback
            // arrive through Player.Listener callbacks, not this catch.
            FileLog.e("Failed to play video", e)
        }
    }

    override fun onBackPressed() {
        // Playback stops before the activity finishes, while the player is released only later in
        // onDestroy.
        binding.playerView.player?.stop()
        super.onBackPressed()
    }
}
