/*
 * Plays a video passed in by intent with ExoPlayer in landscape, optionally preceded by a queue of
 * advert streams, and posts playback telemetry. onCreate reads the extras and sets up telemetry
 * and the black player view. Each onResume builds a player through initializePlayer, which has
 * preparePlayer queue advert sources from buildMediaAdSource and then the main source from
 * buildMediaSource. onStop releases the player and keeps its position for the next resume. The
 * activity is its own player listener: state, item-transition and play/pause callbacks drive the
 * progress bar, advert label, controller and telemetry, and a finished YouTube URL hands over to
 * YouTubeVideoPlaybackActivity.
 */
package za.co.immedia.commonresourcekit.playback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import java.util.HashMap
import java.util.UUID

import za.co.immedia.commonresourcekit.R
import za.co.immedia.commonresourcekit.databinding.ActivityVideoplayerBinding
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.helper.BuildConfigHelper
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.model.AdvertModel
import za.co.immedia.helperkit.telemetry.models.TelemetryModel
import za.co.immedia.helperkit.telemetry.viemodel.TelemetryViewModel
import za.co.immedia.helperkit.utils.YouTubeHelper

class VideoPlayerActivity : Activity(), Player.Listener {

    private lateinit var binding: ActivityVideoplayerBinding
    /**
     * Non-null only between initializePlayer and releasePlayer, and its null check keeps a
     * repeated resume from building a second player.
     */
    private var simpleExoplayer: ExoPlayer? = null
    /**
     * Saved by releasePlayer and passed to seekTo on the next initializePlayer, so playback
     * resumes where it stopped; starts at 0.
     */
    private var playbackPosition: Long = 0
    /**
     * When true, the main URL is never queued as a media source, and the end of playback hands
     * over to the YouTube activity instead.
     */
    private var isYouTubeVideo = false
    private var mDeviceID: String? = null
    private var mTelemetryViewModel: TelemetryViewModel? = null
    /**
     * True whenever a "video_id" extra is present; postTelemetry sends nothing while it is false.
     */
    private var videoFromMix = false
    private var mixAdvertUrl = ""
    /**
     * Each element's hlsUrl becomes one advert source ahead of the main video; filled only when
     * the "video_advert" extra is present.
     */
    private var mixAdvertList: List<AdvertModel> = arrayListOf()
    /**
     * The initial true is overwritten in onCreate by "show_video_advert", which defaults to false.
     * It is cleared on the first READY or ENDED state, so the advert UI setup runs once per
     * activity.
     */
    private var isAdvert = true
    /**
     * Stays empty when no "video_url" extra is given, and onResume then shows a toast instead of
     * building a player.
     */
    private var videoURL = ""
    /**
     * Sent as the origin ID of every telemetry event; empty when there is no "video_id" extra.
     */
    private var videoID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        binding = ActivityVideoplayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            intent?.let {
                if (it.getStringExtra("video_url") != null) {
                    videoURL = it.getStringExtra("video_url").toString()
                }

                if (it.getStringExtra("video_id") != null) {
                    videoID = it.getStringExtra("video_id").toString()
                }

                if (it.getStringExtra("video_id") != null) {
                    videoFromMix = true
                }

                isAdvert = it.getBooleanExtra("show_video_advert", false)
                if (it.hasExtra("video_advert")) {
                    mixAdvertUrl = it.getStringExtra("video_advert").toString()

                    // The cast does not check the element type at runtime, so a list holding other
                    // objects only fails later, when preparePlayer reads hlsUrl.
                    mixAdvertList = (intent.getSerializableExtra("video_advert_list") as List<AdvertModel>)
                }

            }
        }catch (e: TypeCastException){
            Log.d("Video", "Unable to cast to Video")
        }

        isYouTubeVideo = YouTubeHelper.isYoutubeUrl(videoURL)
        // The build-config value must be a String, or this cast throws outside the try block
        // above.
        var baseURL : String = BuildConfigHelper.getBuildConfigValue(this, "FABRIK_APP_BASE_URL") as String

        @SuppressLint("HardwareIds")
        mDeviceID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val tenantId = this.getString(R.string.tenant_id)
        mTelemetryViewModel = TelemetryViewModel(this, baseURL, tenantId)

        //Set player background to black
        binding.exoplayerView.background = ColorDrawable(Color.BLACK)
        // Starting at depth 0 leaves the root's black background in place and clears only nested
        // layouts.
        removeChildViewsBackground(binding.exoplayerView)
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume too, so this is where playback first starts.
        if (!TextUtils.isEmpty(videoURL)) {
            initializePlayer(videoURL)
        } else {
            Toast.makeText(applicationContext, R.string.invalid_video_url, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Recursively clears the backgrounds of nested LinearLayout, FrameLayout, RelativeLayout and
     * ConstraintLayout views so the root's black shows through. For example, a FrameLayout at
     * depth 1 and a LinearLayout inside it at depth 2 both lose their backgrounds. The controller
     * view keeps its own background, but its children are still visited. Other ViewGroup types are
     * not descended into.
     */
    private fun removeChildViewsBackground(viewGroup: ViewGroup, childIndex: Int = 0) {
        if (childIndex > 0 && viewGroup.id != com.google.android.exoplayer2.ui.R.id.exo_controller) {
            viewGroup.background = null
        }

        for (i in 0 until viewGroup.childCount) {
            val childView = viewGroup.getChildAt(i)
            if (childView is LinearLayout || childView is FrameLayout || childView is RelativeLayout || childView is ConstraintLayout) {
                removeChildViewsBackground(childView as ViewGroup, childIndex + 1)
            }
        }
    }

    private fun initializePlayer(url: String?) {
        try {
            // A player is built on resume only when none exists, since onStop releases the previous one.
            // The source is queued before the view is attached.
            if (simpleExoplayer != null) return
            simpleExoplayer = ExoPlayer.Builder(this).build()
            simpleExoplayer?.addListener(this)
            preparePlayer(url)
            binding.exoplayerView.player = simpleExoplayer
            // Seeks within the first queued item, which is an advert whenever adverts were queued.
            simpleExoplayer?.seekTo(playbackPosition)
            simpleExoplayer?.playWhenReady = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The version name falls back to "?". The user agent joins the app name, version, brand and
     * model with no separator, the Android release and the tenant ID, for example "Name/1.0;
     * (BrandModel; Android 13) tenant".
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        // Produces DataSource instances through which media data is loaded.
        var pkgVersionName: String

        try {
            pkgVersionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).versionName
            } else {
                packageManager.getPackageInfo(packageName, 0).versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            pkgVersionName = "?"
        }
        val userAgent =
            resources.getString(R.string.app_name) + "/" + pkgVersionName + "; (" + Build.BRAND + Build.MODEL + "; Android " + Build.VERSION.RELEASE + ") " + resources.getString(
                R.string.tenant_id
            )


        val defaultHttpDataSourceFactory =
            DefaultHttpDataSource.Factory().setUserAgent(userAgent)

        // When a user is signed in, its access token is sent as a default header on every request
        // made through this factory.
        val applicationUser = AppHelper.getInstance().getApplicationUser(this)
        if (applicationUser != null) {
            val headers = HashMap<String, String>()
            headers["FabrikToken"] = applicationUser.accessToken
            defaultHttpDataSourceFactory.setDefaultRequestProperties(headers)
        }

        // The source type is chosen by a substring of the last path segment: ".../song.mp3" is
        // progressive, ".../index.m3u8" is HLS, and anything else, such as ".../manifest.mpd", is
        // DASH. The !! throws when the URI has no path segment.
        return when {
            uri.lastPathSegment!!.contains("mp3") || uri.lastPathSegment!!.contains("mp4") -> {
                ProgressiveMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(
                    MediaItem.fromUri(uri)
                )
            }
            uri.lastPathSegment!!.contains("m3u8") -> {
                HlsMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(
                    MediaItem.fromUri(uri)
                )
            }
            else -> {
                // Segment chunks are loaded through a separate factory that carries only the user
                // agent, so the token header goes only with manifest requests.
                DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(DefaultHttpDataSource.Factory().setUserAgent(userAgent)),
                    defaultHttpDataSourceFactory
                ).createMediaSource(
                    MediaItem.fromUri(uri)
                )
            }
        }
    }

    /**
     * Uses the same type selection and user agent as buildMediaSource, but adds no token header.
     * Every item gets the media ID "Ads", which is how onMediaItemTransition tells adverts from
     * the main video.
     */
    private fun buildMediaAdSource(uri: Uri): MediaSource {
        // Produces DataSource instances through which media data is loaded.

        var pkgVersionName: String

        try {
            pkgVersionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).versionName
            } else {
                packageManager.getPackageInfo(packageName, 0).versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            pkgVersionName = "?"
        }
        val userAgent =
            resources.getString(R.string.app_name) + "/" + pkgVersionName + "; (" + Build.BRAND + Build.MODEL + "; Android " + Build.VERSION.RELEASE + ") " + resources.getString(
                R.string.tenant_id
            )

        return when {
            uri.lastPathSegment!!.contains("mp3") || uri.lastPathSegment!!.contains("mp4") -> {
                ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent(userAgent))
                    .createMediaSource(
                        MediaItem.Builder().setMediaId("Ads").setUri(uri).build()
                    )
            }
            uri.lastPathSegment!!.contains("m3u8") -> {
                HlsMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent(userAgent))
                    .createMediaSource(
                        MediaItem.Builder().setMediaId("Ads").setUri(uri).build()
                    )
            }
            else -> {
                DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(DefaultHttpDataSource.Factory().setUserAgent(userAgent)),
                    DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                )
                    .createMediaSource(
                        MediaItem.Builder().setMediaId("Ads").setUri(uri).build()
                    )
            }
        }

    }

    /**
     * Queues sources in playlist order: all adverts first, then the main video unless it is a
     * YouTube URL. prepare is called even when nothing was queued, as for a YouTube URL without
     * adverts.
     */
    private fun preparePlayer(videoUrl: String?) {

        if (isAdvert){
           mixAdvertList.forEach { advert ->
               val uri = Uri.parse(advert.hlsUrl)
               val mediaSource = buildMediaAdSource(uri)
               simpleExoplayer?.addMediaSource(mediaSource)
           }

            if (!isYouTubeVideo){
                val uri = Uri.parse(videoUrl)
                val mediaSource = buildMediaSource(uri)
                simpleExoplayer?.addMediaSource(mediaSource)
            }
        }

        // Covers the no-advert case, so a non-YouTube main video is queued exactly once on either
        // path.
        if (!isYouTubeVideo && !isAdvert){
            val uri = Uri.parse(videoUrl)
            val mediaSource = buildMediaSource(uri)
            simpleExoplayer?.addMediaSource(mediaSource)
        }

        simpleExoplayer?.prepare()
    }

    private fun releasePlayer() {
        simpleExoplayer?.let {
            // currentPosition is relative to the item that was playing, not to the whole playlist.
            playbackPosition = it.currentPosition
            it.release()
            simpleExoplayer = null
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            Player.STATE_IDLE -> {}

            Player.STATE_READY, Player.STATE_ENDED -> {
                binding.progressBar.visibility = View.INVISIBLE
                // isAdvert can be true with an empty advert list, in which case the label and
                // hidden controller apply to the main video until a transition restores them.
                if (isAdvert){
                    binding.tvAdvert.visibility = View.VISIBLE
                    binding.exoplayerView.useController = false
                    isAdvert = false
                }
            }
        }

        // ENDED means the whole playlist, adverts included, has finished.
        if (state == Player.STATE_ENDED) {
            postTelemetry(7, videoID)

            binding.tvAdvert.visibility = View.INVISIBLE

            if (isYouTubeVideo) {
                // redirect to YouTube Playback Activity
                val youtubeIntent = Intent(this, YouTubeVideoPlaybackActivity::class.java)
                youtubeIntent.putExtra("video_url", videoURL)
                youtubeIntent.putExtra("video_id", true)
                // CLEAR_TOP with SINGLE_TOP reuses an existing YouTube activity on the back stack
                // instead of stacking a new one.
                youtubeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(youtubeIntent)
                finish()
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)

        // A null item also enters this branch, since the safe call yields null and null does not
        // equal "Ads". With a queue [ad1, ad2, main], moving from ad1 to ad2 changes nothing;
        // reaching main removes ad1 at index 0 and restores the controller.
        if (!mediaItem?.mediaId.equals("Ads")){
            binding.tvAdvert.visibility = View.INVISIBLE
            simpleExoplayer?.removeMediaItem(0)
            binding.exoplayerView.useController = true
            binding.exoplayerView.showController()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Fires on every change, so buffering stalls and pauses both send code 5 and each restart
        // sends code 4.
        if (isPlaying)
            postTelemetry(4, videoID)
        else
            postTelemetry(5, videoID)
    }

    /**
     * Sends only when videoFromMix is set. Each event gets a fresh random UUID and a GMT
     * timestamp, while the second and fifth model values are fixed for every event. A null device
     * ID is sent as the text "null".
     */
    private fun postTelemetry(action: Int, originID: String) {
        if (videoFromMix) {
            val deviceId = mDeviceID.toString()
            val timeStamp = DateHelper.getGMTTImeStamp()
            val eventID = UUID.randomUUID().toString()

            val model = TelemetryModel(deviceId, 4, action, originID, 0, timeStamp, eventID)
            mTelemetryViewModel?.postTelemetry(model)
        }
    }
}
