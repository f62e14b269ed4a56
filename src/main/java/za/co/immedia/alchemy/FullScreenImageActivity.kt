/*
 * Builds its only view in code, a black fit-centre ImageView that finishes the activity when
 * tapped, and passes the "ImageUrl" extra to loadImage unchanged, null included.
 */
package za.co.immedia.alchemy

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import za.co.immedia.alchemy.utils.loadImage

/** One image (extra "ImageUrl") across the whole screen; a tap closes it. */
class FullScreenImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { finish() }
        }
        setContentView(imageView)
        imageView.loadImage(intent.getStringExtra("ImageUrl"))
    }
}
