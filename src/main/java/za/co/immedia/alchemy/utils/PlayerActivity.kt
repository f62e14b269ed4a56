/*
 * Shows a full-screen player view and fills it with a playlist read from the launching intent. If
 * no playable URI is found, it shows a toast and closes without building a player. The player is
 * created in onCreate, paused in onStop and released in onDestroy, so player stays null whenever
 * the activity closed early.
 */
package za.co.immedia.alchemy.utils

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import za.co.immedia.alchemy.R

/**
 * Plays a list of video or audio URIs full screen, one after the other: started with the action
 * ACTION_VIEW_LIST and the URIs in the string array extra "uri_list".
 */
class PlayerActivity : AppCompatActivity() {

    companion object {
        const val ACTION_VIEW_LIST = "com.google.android.exoplayer.demo.action.VIEW_LIST"
        const val URI_LIST_EXTRA = "uri_list"
    }

    private var player: ExoPlayer? = null
    private lateinit var playerView: StyledPlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        playerView = StyledPlayerView(this)
        playerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(playerView)

        // With the list action, null or blank entries are dropped, so ["a.mp4", " ", "b.mp4"]
        // plays two items; any other action uses the intent's single data URI, if there is one.
        val uris = if (intent.action == ACTION_VIEW_LIST) {
            intent.getStringArrayExtra(URI_LIST_EXTRA)?.filter { !it.isNullOrBlank() } ?: emptyList()
        } else {
            listOfNotNull(intent.dataString)
        }
        if (uris.isEmpty()) {
            Toast.makeText(this, R.string.toast_unable_to_open_content, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // playWhenReady is set before prepare, so the first item starts as soon as it has
        // buffered.
        player = ExoPlayer.Builder(this).build().also {
            it.setMediaItems(uris.map { uri -> MediaItem.fromUri(Uri.parse(uri)) })
            it.playWhenReady = true
            it.prepare()
        }
        playerView.player = player
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // playerView is assigned before the early return in onCreate, so this line also runs after
        // finish(); in that case player is null and release is skipped.
        playerView.player = null
        player?.release()
        player = null
    }
}
