/*
 * Lists related news articles with a title, a category label and a thumbnail, and reports a click
 * on a row together with its article and position. Every row uses one view-holder type that looks
 * up its views once at creation, and bind fills them from the article.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.remote.model.news.NewsDetailResponse
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.helperkit.helper.AnalyticsHelper

class NewsDetailRelatedArticleAdapter(
    private val itemList: List<NewsDetailResponse.Widget.Data.Article>,
    private val clickListener: (model: NewsDetailResponse.Widget.Data.Article, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = itemList[position]
        (holder as RegularTypeViewHolder).bind(model)

        holder.itemView.setOnClickListener {
            clickListener(model, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated with the context held by AnalyticsHelper rather than the parent's, so
        // their resources and theme come from that context.
        val inflater = LayoutInflater.from(AnalyticsHelper.context)
        return RegularTypeViewHolder(
            inflater.inflate(
                R.layout.list_item_cosmos_related_article,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = itemList.size

    class RegularTypeViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val parentItemTitle: TextView = itemView.findViewById(R.id.tv_news_title)
        private val tvCategory: TextView = itemView.findViewById(R.id.tv_category)
        private val ivNewsThumb: ImageView = itemView.findViewById(R.id.iv_news_thumb)
        fun bind(parentItem: NewsDetailResponse.Widget.Data.Article) {
            parentItemTitle.text = parentItem.title
            // A non-null subsection wins, even if its name is null. The section name is used only
            // when it is non-empty. If neither applies, the text is cleared.
            if (parentItem.subsection != null) tvCategory.text =
                parentItem.subsection?.name else if (parentItem.section != null && parentItem.section?.name.isNullOrEmpty()
                    .not()
            ) tvCategory.text = parentItem.section?.name else tvCategory.text = null
            // The filepath gets only the scheme prefix, so it must already begin with the host
            // part. A null or empty path passes null to loadImage instead of building a URL from
            // the prefix alone.
            if (parentItem.image.filepath.isNullOrEmpty().not()) {
                ivNewsThumb.loadImage("https:" + parentItem.image.filepath)
            } else {
                ivNewsThumb.loadImage(null)
            }
        }
    }
}
