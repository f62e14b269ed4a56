package za.co.immedia.alchemy.ui

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * A chat message's pictures to swipe through: "za.co.immedia.alchemy.extra.PHOTO_URLS" holds their
 * addresses, TITLE (the sender), SUBTITLE (the time) and DESCRIPTION (the message) name them.
 */
class ImagePagerActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TITLE = "za.co.immedia.alchemy.extra.TITLE"
        const val EXTRA_SUBTITLE = "za.co.immedia.alchemy.extra.SUBTITLE"
        const val EXTRA_DESCRIPTION = "za.co.immedia.alchemy.extra.DESCRIPTION"
        const val EXTRA_PHOTO_URLS = "za.co.immedia.alchemy.extra.PHOTO_URLS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urls = intent.getStringArrayExtra(EXTRA_PHOTO_URLS).orEmpty().filterNotNull()
        title = intent.getStringExtra(EXTRA_TITLE)
        val pager = ViewPager2(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.contentDescription = intent.getStringExtra(EXTRA_DESCRIPTION)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(urls[position]).into(holder.itemView as ImageView)
            }

            override fun getItemCount() = urls.size
        }
        setContentView(pager)
    }
}
