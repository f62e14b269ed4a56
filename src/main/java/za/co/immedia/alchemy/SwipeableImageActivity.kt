/*
 * Shows a ViewPager2 on black whose adapter makes one full-size fit-centre ImageView per path and
 * loads each with "https:" prefixed. Once the adapter is set, the pager jumps without animation to
 * the requested start position.
 */
package za.co.immedia.alchemy

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import za.co.immedia.alchemy.utils.loadImage

/**
 * A gallery to swipe through: extra "ImageList" holds the images' scheme-relative file paths and
 * "ImagePosition" the one shown first.
 */
class SwipeableImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val paths = (intent.getSerializableExtra("ImageList") as? List<String?>).orEmpty()
        val pager = ViewPager2(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as ImageView).loadImage(paths[position]?.let { "https:$it" })
            }

            override fun getItemCount() = paths.size
        }
        setContentView(pager)
        // Runs after the adapter is set; ViewPager2 clamps a position past the end to the last
        // page, and false skips the scroll animation.
        pager.setCurrentItem(intent.getIntExtra("ImagePosition", 0), false)
    }
}
