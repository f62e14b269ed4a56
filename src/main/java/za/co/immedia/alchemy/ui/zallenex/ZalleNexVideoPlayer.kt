package za.co.immedia.alchemy.ui.zallenex

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import za.co.immedia.alchemy.databinding.ActivityZalleNexPlayerBinding

/**
 * Plays one ZalleNex broadcast full screen. The list screens start it with the extras broadcast
 * (FabrikBroadcast), broadcast_view (FabrikBroadcastView), broadcast_uri (the thumbnail) and
 * view_uri (the playlist).
 */
class ZalleNexVideoPlayer : AppCompatActivity() {

    private lateinit var binding: ActivityZalleNexPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZalleNexPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val broadcast = intent.getSerializableExtra("broadcast") as? FabrikBroadcast
        val view = intent.getSerializableExtra("broadcast_view") as? FabrikBroadcastView
        title = broadcast?.name
        // The playlist comes as a Uri extra; the broadcast view's copy is the fallback.
        val playlist = intent.getParcelableExtra<Uri>("view_uri") ?: view?.playlistUri?.let { Uri.parse(it) }
        if (playlist == null || playlist == Uri.EMPTY) {
            finish()
            return
        }
        binding.zallenexVideoView.play(playlist)
        binding.closeButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            binding.zallenexVideoView.release()
        }
        super.onDestroy()
    }
}
