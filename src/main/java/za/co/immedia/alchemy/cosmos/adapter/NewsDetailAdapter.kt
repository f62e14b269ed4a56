/*
 * Renders an article's widget list as rows. getItemViewType turns each widget's type string into a
 * view type, onCreateViewHolder picks a holder and layout for it, and onBindViewHolder hands the
 * widget and the matching listeners to that holder. Text, quote, links and gallery share
 * TextHolder, which also applies the reader's text size and line spacing from shared preferences.
 * Rows for unlisted types load the widget into a WebView through renderWidget with newsKey and the
 * widget id. The widgets list is read by position and never changed here.
 */
package za.co.immedia.alchemy.cosmos.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.cosmos.adapter.widget.NoAccessViewHolder
import za.co.immedia.alchemy.cosmos.adapter.widget.PremiumNoAccessViewHolder
import za.co.immedia.alchemy.cosmos.adapter.widget.WidgetImageViewHolder
import za.co.immedia.alchemy.cosmos.adapter.widget.YouTubeViewHolder
import za.co.immedia.alchemy.databinding.NewsDetailWidgetImageBinding
import za.co.immedia.alchemy.databinding.NewsDetailWidgetNoAccessBinding
import za.co.immedia.alchemy.databinding.NewsDetailWidgetPremiumNoAccessBinding
import za.co.immedia.alchemy.databinding.NewsDetailWidgetRelatedArticleBinding
import za.co.immedia.alchemy.databinding.NewsDetailWidgetTextBinding
import za.co.immedia.alchemy.databinding.NewsDetailWidgetWebRenderBinding
import za.co.immedia.alchemy.databinding.NewsDetailWidgetYoutubeBinding
import za.co.immedia.alchemy.ondemand.adapter.NewsDetailRelatedArticleAdapter
import za.co.immedia.alchemy.remote.model.news.NewsDetailResponse.Widget
import za.co.immedia.alchemy.remote.model.news.NewsDetailResponse.Widget.Data.Article
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse.NewsGetAllResponseItem.Image
import za.co.immedia.alchemy.utils.cosmos_utils.renderWidget
import za.co.immedia.alchemy.utils.cosmos_utils.setArticleLineSpacing
import za.co.immedia.alchemy.utils.cosmos_utils.setArticleTextSize
import za.co.immedia.helperkit.utils.SharedPreferenceManager

/**
 * The widgets of an article, one row each: text, quote and links as text; image, YouTube, related
 * articles, the sign-in and premium gates; an empty slot for an advert; any other type is drawn
 * by the news server's render-widget page.
 */
class NewsDetailAdapter(
    private val publicationName: String,
    private val contentType: String,
    private val newsKey: String,
    private val widgets: ArrayList<Widget>,
    private val articleListener: (article: Article, position: Int) -> Unit,
    private val imageListener: (filePath: String) -> Unit,
    private val externalLinkListener: (url: String) -> Unit,
    private val videoListener: (url: String) -> Unit,
    private val socialLoginListener: () -> Unit,
    private val socialRegisterListener: () -> Unit,
    private val imagePagerListener: (list: List<Image>?, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any type string not listed falls to WEB. "gallery" gets its own view type even though it
     * shares TextHolder, so RecyclerView pools gallery and text rows apart.
     */
    override fun getItemViewType(position: Int): Int = when (widgets[position].type) {
        "text", "quote", "links" -> TEXT
        "image" -> IMAGE
        "gallery" -> GALLERY
        "youtube" -> YOUTUBE
        "related_articles" -> RELATED
        "no_access" -> NO_ACCESS
        "premium_no_access" -> PREMIUM_NO_ACCESS
        "advert" -> ADVERT
        else -> WEB
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // ADVERT reaches the final branch: an empty FrameLayout holder that onBindViewHolder
        // matches to no case and leaves blank.
        return when (viewType) {
            TEXT, GALLERY -> TextHolder(NewsDetailWidgetTextBinding.inflate(inflater, parent, false))
            IMAGE -> WidgetImageViewHolder(NewsDetailWidgetImageBinding.inflate(inflater, parent, false))
            YOUTUBE -> YouTubeViewHolder(NewsDetailWidgetYoutubeBinding.inflate(inflater, parent, false))
            RELATED -> RelatedHolder(NewsDetailWidgetRelatedArticleBinding.inflate(inflater, parent, false))
            NO_ACCESS -> NoAccessViewHolder(NewsDetailWidgetNoAccessBinding.inflate(inflater, parent, false), publicationName)
            PREMIUM_NO_ACCESS -> PremiumNoAccessViewHolder(
                NewsDetailWidgetPremiumNoAccessBinding.inflate(inflater, parent, false), publicationName
            )
            WEB -> WebHolder(NewsDetailWidgetWebRenderBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val widget = widgets[position]
        // Dispatch goes by holder class; the two access-gate holders already received
        // publicationName when they were created.
        when (holder) {
            is TextHolder -> holder.bind(widget)
            is WidgetImageViewHolder -> holder.bind(widget, imageListener, externalLinkListener)
            is YouTubeViewHolder -> holder.bind(widget, videoListener)
            is RelatedHolder -> {
                // Each bind sets a new horizontal layout manager and a new adapter over this
                // widget's articles, so a recycled row never shows the previous widget's list.
                holder.binding.rvRelatedArticle.layoutManager =
                    LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                holder.binding.rvRelatedArticle.adapter =
                    NewsDetailRelatedArticleAdapter(widget.data.articles, articleListener)
            }
            is NoAccessViewHolder -> holder.bind(socialLoginListener, socialRegisterListener)
            is PremiumNoAccessViewHolder -> holder.bind(externalLinkListener)
            is WebHolder -> holder.binding.wvRender.renderWidget(newsKey, widget.id)
        }
    }

    override fun getItemCount(): Int = widgets.size

    /**
     * Inner so that bind can reach the adapter's link and image-pager listeners.
     */
    private inner class TextHolder(val binding: NewsDetailWidgetTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(widget: Widget) {
            val tv = binding.tvNewsDetail
            val data = widget.data
            // Holders are reused across text, quote and links rows, so a tap handler left by a
            // links row is cleared before any new one is set.
            tv.setOnClickListener(null)
            // For a quote with cite "Author" the text becomes the quote, a newline, then "-
            // Author". listOfNotNull drops a null quote or cite, so with no cite only the quote
            // shows.
            when (widget.type) {
                "quote" -> tv.text = listOfNotNull(data.quote, data.cite?.let { "- $it" }).joinToString("\n")
                "links" -> {
                    tv.text = data.links.joinToString("\n") { it.text }
                    // Every link's text is shown, one per line, but a tap opens only the first
                    // link's URL. With no links the tap does nothing.
                    tv.setOnClickListener { data.links.firstOrNull()?.let { externalLinkListener(it.link) } }
                }
                "gallery" -> {
                    // The title wins; without one, the first image's description is used, and with
                    // neither the view shows no text.
                    tv.text = data.title ?: data.images?.firstOrNull()?.description
                    // The pager always opens at the first image and receives the image list as it
                    // is, even when that list is null.
                    tv.setOnClickListener { imagePagerListener(data.images, 0) }
                }
                else -> {
                    // Missing html becomes an empty string. trim removes leading and trailing
                    // whitespace, such as newlines that block tags add.
                    tv.text = HtmlCompat.fromHtml(data.html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
                    // Lets taps on links inside the HTML open them.
                    tv.movementMethod = LinkMovementMethod.getInstance()
                }
            }
            // Preferences are read on every bind, so a changed size or spacing applies as rows are
            // bound again.
            val preferences = SharedPreferenceManager(tv.context)
            tv.setArticleTextSize(preferences.getFloat("article_text_size"))
            tv.setArticleLineSpacing(preferences.getFloat("article_line_spacing"))
        }
    }

    private class RelatedHolder(val binding: NewsDetailWidgetRelatedArticleBinding) : RecyclerView.ViewHolder(binding.root)

    private class WebHolder(val binding: NewsDetailWidgetWebRenderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * View type ids, each distinct; ADVERT has no holder class of its own.
     */
    private companion object {
        const val TEXT = 0
        const val IMAGE = 1
        const val GALLERY = 2
        const val YOUTUBE = 3
        const val RELATED = 4
        const val NO_ACCESS = 5
        const val PREMIUM_NO_ACCESS = 6
        const val ADVERT = 7
        const val WEB = 8
    }
}
