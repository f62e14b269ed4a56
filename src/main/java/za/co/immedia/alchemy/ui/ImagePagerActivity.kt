/*
 * Full-screen image pager driven entirely by the Intent extras read in onCreate. The photo URL
 * array feeds PageAdapter, whose pages load each URL with Glide into a fitted ImageView. A
 * TabLayoutMediator links the tab strip to the pager. The description starts clamped, and a check
 * posted after layout decides whether the see-more control appears.
 */
package za.co.immedia.alchemy.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import za.co.immedia.alchemy.databinding.ActivityImagePagerBinding

/**
 * Shows one or more images full screen, one page each: TITLE and SUBTITLE in the toolbar,
 * PHOTO_URLS as the pages (with a dot per page when there are several) and DESCRIPTION below,
 * cut to a few lines until "see more" is tapped.
 */
class ImagePagerActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TITLE = "za.co.immedia.alchemy.extra.TITLE"
        const val EXTRA_SUBTITLE = "za.co.immedia.alchemy.extra.SUBTITLE"
        const val EXTRA_DESCRIPTION = "za.co.immedia.alchemy.extra.DESCRIPTION"
        const val EXTRA_PHOTO_URLS = "za.co.immedia.alchemy.extra.PHOTO_URLS"
        private const val COLLAPSED_LINES = 3
    }

    private lateinit var binding: ActivityImagePagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding's own toolbar takes the title, subtitle and back arrow, so the theme's
        // action bar is hidden.
        supportActionBar?.hide()

        binding.toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        binding.toolbar.subtitle = intent.getStringExtra(EXTRA_SUBTITLE)
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Null entries are dropped, and a missing extra gives an empty list, which leaves the
        // pager with no pages.
        val urls = intent.getStringArrayExtra(EXTRA_PHOTO_URLS)?.filterNotNull() ?: emptyList()
        binding.viewPager.adapter = PageAdapter(urls)
        // The empty configure lambda leaves each tab without text, giving one tab per page. With
        // zero or one URL the strip is hidden below.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.tabLayout.visibility = if (urls.size > 1) View.VISIBLE else View.GONE

        val description = intent.getStringExtra(EXTRA_DESCRIPTION)
        if (description.isNullOrBlank()) {
            binding.messageContainer.visibility = View.GONE
        } else {
            binding.messageTextView.text = description
            binding.messageTextView.maxLines = COLLAPSED_LINES
            // Posted because the TextView has no layout until it is measured, so reading the
            // layout directly in onCreate would find it null.
            binding.messageTextView.post {
                val layout = binding.messageTextView.layout
                // See more appears when the last laid-out line has ellipsized characters or the
                // text reports more lines than COLLAPSED_LINES. A description that fits within
                // three lines leaves it hidden.
                val cut = layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
                binding.seeMore.visibility = if (cut || binding.messageTextView.lineCount > COLLAPSED_LINES) View.VISIBLE else View.GONE
            }
            binding.seeMore.setOnClickListener {
                // Expanding is one-way: the line limit is lifted and the control hidden, with no
                // way back to the clamped view.
                binding.messageTextView.maxLines = Int.MAX_VALUE
                binding.seeMore.visibility = View.GONE
            }
        }
    }

    private class PageAdapter(private val urls: List<String>) : RecyclerView.Adapter<PageAdapter.Page>() {

        class Page(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
            val image = ImageView(parent.context)
            /**
             * Each page fills the pager, and FIT_CENTER shows the whole image scaled without
             * cropping.
             */
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return Page(image)
        }

        override fun onBindViewHolder(holder: Page, position: Int) {
            Glide.with(holder.image).load(urls[position]).into(holder.image)
        }

        override fun getItemCount() = urls.size
    }
}
