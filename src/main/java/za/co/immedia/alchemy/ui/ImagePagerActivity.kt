package za.co.immedia.alchemy.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import za.co.immedia.alchemy.utils.loadImage

/**
 * Pages through the images at EXTRA PHOTO_URLS, under the title and with the description
 * (extras TITLE, DESCRIPTION) below.
 */
class ImagePagerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("za.co.immedia.alchemy.extra.TITLE")
        val urls = intent.getStringArrayExtra("za.co.immedia.alchemy.extra.PHOTO_URLS").orEmpty()
        val pager = ViewPager2(this)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as ImageView).loadImage(urls[position])
            }

            override fun getItemCount() = urls.size
        }
        val description = TextView(this).apply { text = intent.getStringExtra("za.co.immedia.alchemy.extra.DESCRIPTION") }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(description)
        })
    }
}
