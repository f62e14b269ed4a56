/*
 * Chooses a view type per position: advert placeholders first, then position 0 as the featured
 * card, and every other article as a standard card. Both card types go through bindCard, which
 * sets the title, category label, thumbnail, lock icon and video icon from the item. Advert rows
 * get an empty FrameLayout and no click listener. The list is the caller's ArrayList, shared with
 * the caller and changed in place by addItems and clear.
 */
package za.co.immedia.alchemy.cosmos.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.databinding.CosmosFeaturedNewsCardItemBinding
import za.co.immedia.alchemy.databinding.CosmosNewsCardItemBinding
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse.NewsGetAllResponseItem
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.alchemy.utils.visible

/**
 * Article cards: the first article large, the others small, and an empty slot for each advert
 * placeholder (no ad loads into it). A tap on an article passes it and its position to listener.
 */
class ArticleListAdapter(
    private val mList: ArrayList<NewsGetAllResponseItem>,
    private val listener: (item: NewsGetAllResponseItem, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int = when {
        // The advert check comes first, so an advert at position 0 takes that slot and no article
        // is featured.
        mList[position].isAdvert -> ADVERT
        position == 0 -> FEATURED
        else -> ARTICLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            FEATURED -> FeaturedHolder(CosmosFeaturedNewsCardItemBinding.inflate(inflater, parent, false))
            ARTICLE -> ArticleHolder(CosmosNewsCardItemBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        when (holder) {
            is FeaturedHolder -> with(holder.binding) {
                bindCard(item, ivNewsThumb, tvCategory, tvNewsTitle, ivLockIcon, ivVideoIcon)
            }
            is ArticleHolder -> with(holder.binding) {
                bindCard(item, ivNewsThumb, tvCategory, tvNewsTitle, ivLockIcon, ivVideoIcon)
                if (item.sponsor != null) tvSponsored.visible() else tvSponsored.gone()
            }
            else -> return
        }
        holder.itemView.setOnClickListener {
            // The position is read when tapped, not when bound, so it follows later changes to the
            // list; NO_POSITION, during a removal or layout pass, is ignored.
            val at = holder.adapterPosition
            if (at != RecyclerView.NO_POSITION) listener(mList[at], at)
        }
    }

    private fun bindCard(
        item: NewsGetAllResponseItem, thumb: android.widget.ImageView, category: android.widget.TextView,
        title: android.widget.TextView, lock: View, video: View
    ) {
        title.text = item.title
        // Takes the first non-empty name among the subsection and the first of sections, then
        // falls back to the section's name, even if empty. For example, subsection "" and sections
        // [Sport] give "Sport".
        val categoryName = item.subsection?.name?.takeIf { it.isNotEmpty() }
            ?: item.sections?.firstOrNull()?.name?.takeIf { it.isNotEmpty() }
            ?: item.section?.name
        category.text = categoryName
        if (categoryName.isNullOrEmpty()) category.gone() else category.visible()
        // The first of images wins; without one, it falls back to image's filepath. Paths are
        // scheme-relative, so "https:" is prefixed.
        val filepath = item.images?.firstOrNull()?.filepath ?: item.image.filepath
        if (filepath.isNullOrEmpty()) thumb.gone() else {
            thumb.visible()
            thumb.loadImage("https:$filepath")
        }
        // The lock shows only when access is false.
        if (item.access) lock.gone() else lock.visible()
        // A null video count counts as zero, which hides the video icon.
        if ((item.count_video ?: 0) > 0) video.visible() else video.gone()
    }

    override fun getItemCount(): Int = mList.size

    fun addItems(items: List<NewsGetAllResponseItem>) {
        val start = mList.size
        mList.addAll(items)
        // Only the appended range is announced, so rows already on screen keep their binding; when
        // the list was empty, the first new item becomes the featured card.
        notifyItemRangeInserted(start, items.size)
    }

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    class FeaturedHolder(val binding: CosmosFeaturedNewsCardItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ArticleHolder(val binding: CosmosNewsCardItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val FEATURED = 0
        const val ARTICLE = 1
        const val ADVERT = 2
    }
}
