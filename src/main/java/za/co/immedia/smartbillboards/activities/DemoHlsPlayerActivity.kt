/*
 * Creates an ExoPlayer in onCreate, attaches it to the view, and queues one source built from the
 * intent's data URI, starting playback once it is prepared; onDestroy stops and releases it. Every
 * HTTP request the source makes carries a user agent built from app and device details. A separate
 * helper copies a remote playlist to a local file with a blocking OkHttp call.
 */
package za.co.immedia.smartbillboards.activities

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import java.io.FileOutputStream
import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.databinding.ActivityDemoHlsPlayerBinding

/**
 * Plays a single stream in ExoPlayer and picks the source type from the URI's last path segment.
 * Opened for a VIEW of an HLS playlist address.
 */
class DemoHlsPlayerActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call.
     */
    private val binding by lazy { ActivityDemoHlsPlayerBinding.inflate(layoutInflater) }
    /**
     * Null before onCreate and after releasePlayer.
     */
    private var player: ExoPlayer? = null
    private var model: SmartBillboardModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnOnline.setOnClickListener { }
        binding.btnOffline.setOnClickListener { }

        // Initialize the player
        player = SimpleExoPlayer.Builder(this).build()
        binding.playerView.player = player
        // The stream to play is the address the activity was opened with (a VIEW of an HLS playlist).
        val url = intent.dataString ?: ""

        // Create a media source

        val uri = Uri.parse(url)
        val mediaSource = buildMediaSource(uri)
        // The source is added before prepare() so that preparation loads it.
        player?.addMediaSource(mediaSource)
        player?.prepare()
        // Starts playback as soon as enough media is buffered.
        player?.playWhenReady = true

    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's decoders and network connections when the activity goes away.
        releasePlayer()
    }



    private fun releasePlayer() {
        player?.stop()
        player?.release()
        // Cleared so any later player?. call does nothing.
        player = null
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        var mediaSource: MediaSource? = null
        val userAgent: String

        // User agent built from app name, version, device, OS version and tenant id
        val versionName: String = try {
            val packageName = packageName
            val info = packageManager.getPackageInfo(packageName, 0)
            info.versionName
        } catch(e: PackageManager.NameNotFoundException) {
            "?"
        }

        val appName = resources.getString(za.co.immedia.commonresourcekit.R.string.app_name)
        val deviceBrand = Build.BRAND
        val deviceModel = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val tenantId = resources.getString(za.co.immedia.commonresourcekit.R.string.tenant_id)

        // Brand and model are joined with no space; for example, App, 1.0, Brand, X1, 12 and t1
        // give "App/1.0; (BrandX1; Android 12) t1".
        userAgent = "$appName/$versionName; (${deviceBrand}${deviceModel}; Android $osVersion) $tenantId"

        // These are substring tests checked in order, so a segment containing both "mp4" and
        // "m3u8" goes to the progressive source. "index.m3u8" goes to HLS, and anything else, such
        // as "manifest.mpd", goes to DASH.
        if(uri.lastPathSegment!!.contains("mp3") || uri.lastPathSegment!!.contains("mp4")) {
            mediaSource = ProgressiveMediaSource.Factory(
                DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
            )
                .createMediaSource(MediaItem.fromUri(uri))
        } else if(uri.lastPathSegment!!.contains("m3u8")) {
            mediaSource = HlsMediaSource.Factory(
                DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
            )
                .createMediaSource(MediaItem.fromUri(uri))
        } else {
            // DASH takes two factories: one for the media chunks and one for the manifest, each
            // with the same user agent.
            mediaSource = DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(
                    DefaultHttpDataSource.Factory()
                        .setUserAgent(userAgent)),
                DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
            ).createMediaSource(MediaItem.fromUri(uri))
        }
        return mediaSource
    }

    /**
     * execute() blocks the calling thread, so this must run off the main thread.
     */
    private fun downloadM3U8File(url: String, destinationPath: String) {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()

        try {
            val response: Response = client.newCall(request).execute()

            // A non-success response writes nothing and creates no file.
            if (response.isSuccessful) {
                val inputStream = response.body?.byteStream()
                val outputStream = FileOutputStream(destinationPath)

                val buffer = ByteArray(4096)
                var bytesRead: Int

                // The also block stores the read count before it is compared with -1, which marks
                // end of stream; each pass copies up to 4096 bytes.
                while (inputStream?.read(buffer).also { bytesRead = it!! } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }

                outputStream.flush()
                outputStream.close()
                inputStream?.close()
            }
        } catch (e: IOException) {

        }
    }
}
