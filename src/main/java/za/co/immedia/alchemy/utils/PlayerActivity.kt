package za.co.immedia.alchemy.utils

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import za.co.immedia.alchemy.databinding.PlayerActivityBinding

/**
 * Plays the videos named by the "uri_list" extra (action ACTION_VIEW_LIST), one after another.
 */
class PlayerActivity : AppCompatActivity() {

    companion object {
        const val ACTION_VIEW_LIST = "com.google.android.exoplayer.demo.action.VIEW_LIST"
        const val URI_LIST_EXTRA = "uri_list"
    }

    private lateinit var binding: PlayerActivityBinding
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        val uris = intent.getStringArrayExtra(URI_LIST_EXTRA).orEmpty().filter { !it.isNullOrBlank() }
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.setMediaItems(uris.map { uri -> MediaItem.fromUri(Uri.parse(uri)) })
            it.prepare()
            it.playWhenReady = true
        }
    }

    override fun onStop() {
        super.onStop()
        binding.playerView.player = null
        player?.release()
        player = null
    }
}
