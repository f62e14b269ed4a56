package za.co.immedia.alchemy.utils

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import za.co.immedia.alchemy.databinding.PlayerActivityBinding

/** Plays the media at the "uri_list" extra, one after the other. */
class PlayerActivity : AppCompatActivity() {

    private lateinit var binding: PlayerActivityBinding
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val uris = intent.getStringArrayExtra("uri_list").orEmpty().filterNotNull()
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.setMediaItems(uris.map { uri -> MediaItem.fromUri(Uri.parse(uri)) })
            it.playWhenReady = true
            it.prepare()
        }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }
}
