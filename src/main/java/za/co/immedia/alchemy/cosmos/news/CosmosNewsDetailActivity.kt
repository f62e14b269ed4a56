/*
 * Shows one news article. The header is first filled from the summary item passed in the launching
 * intent. CosmosViewModel is then asked for the full detail by article key, and when the observed
 * response arrives the screen fills the author block, overwrites the header and loads the
 * article's widgets into a RecyclerView. The widget list is one ArrayList handed to
 * NewsDetailAdapter at setup and appended to when the response comes, followed by an insert
 * notification. Setup runs from onStart only while the title view is still empty, in the order
 * init, setupViews(null), setupRecyclerView, callAPI, so the observer and adapter exist before the
 * request goes out.
 */
package za.co.immedia.alchemy.cosmos.news

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import timber.log.Timber
import java.io.Serializable
import za.co.immedia.alchemy.FullScreenImageActivity
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.SwipeableImageActivity
import za.co.immedia.alchemy.cosmos.adapter.NewsDetailAdapter
import za.co.immedia.alchemy.cosmos.helper.CosmosWidgetHelper
import za.co.immedia.alchemy.cosmos.viewmodel.CosmosViewModel
import za.co.immedia.alchemy.cosmos.viewmodel.UpdateViewModel
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.databinding.FragmentNewsDetailBinding
import za.co.immedia.alchemy.remote.model.news.NewsDetailRequest
import za.co.immedia.alchemy.remote.model.news.NewsDetailResponse
import za.co.immedia.alchemy.remote.model.news.NewsDetailResponse.Widget
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse.NewsGetAllResponseItem
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog
import za.co.immedia.alchemy.ui.listeners.ArticleAppearanceActionListener
import za.co.immedia.alchemy.ui.login.LoginActivity
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.getArticleDateTime
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.alchemy.utils.visible
import za.co.immedia.alchemy.utils.cosmos_utils.isArticleExist
import za.co.immedia.alchemy.utils.cosmos_utils.setArticleLineSpacing
import za.co.immedia.alchemy.utils.cosmos_utils.setArticleTextSize
import za.co.immedia.commonresourcekit.playback.VideoPlayerActivity
import za.co.immedia.commonresourcekit.playback.YouTubeVideoPlaybackActivity
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.utils.SharedPreferenceManager
import za.co.immedia.helperkit.utils.YouTubeHelper

class CosmosNewsDetailActivity : AppCompatActivity(), ArticleAppearanceActionListener {

    private lateinit var binding: FragmentNewsDetailBinding
    private lateinit var cosmosViewModel: CosmosViewModel
    private lateinit var newsAdapter: NewsDetailAdapter
    /**
     * The same list instance is given to the adapter in setupRecyclerView and later filled in
     * onGetNewsDetailResponse, which then tells the adapter which rows were inserted.
     */
    private var widgetItemsList: ArrayList<Widget> = ArrayList()
    /**
     * Replaced in onCreate by the ARTICLE_KEY extra; callAPI only sends a request when this is
     * above zero, so a missing key, which Bundle.getLong reads as 0, means no detail is fetched.
     */
    var newsKey: Long = -1
    /**
     * Set when a detail request goes out and cleared when its response is handled, so callAPI
     * sends at most one request at a time.
     */
    private var loading = false
    /**
     * Summary item from the intent, used to draw the header before the detail arrives and as the
     * source of the share text and adapter labels.
     */
    var newsItem: NewsGetAllResponseItem? = null
    lateinit var updateViewModel: UpdateViewModel

    companion object {
        /**
         * Extra keys read in onCreate and also written when this screen opens a related article as
         * a new instance of itself.
         */
        const val ARTICLE_KEY = "ARTICLE_KEY"
        const val ARTICLE_ITEM = "ARTICLE_ITEM"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNewsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launching intent must carry extras or this throws; a missing ARTICLE_ITEM casts to
        // null and leaves the header blank until the response arrives.
        newsItem = intent.extras!!.getSerializable(ARTICLE_ITEM) as NewsGetAllResponseItem?
        newsKey = intent.extras!!.getLong(ARTICLE_KEY)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the user comes back from a screen opened here; once a title
        // has been set the whole setup and request are skipped, so the list is not rebuilt or
        // fetched twice.
        if (binding.tvTitle.text == "" || binding.tvTitle.text == null) {
            init()
            setupViews(null)
            setupRecyclerView()
            callAPI()
        }
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener { this.onBackPressed() }
        setupBookmarkIcon()

        // Both view models are scoped to this activity; the observer is registered before callAPI
        // runs so the response is delivered to onGetNewsDetailResponse.
        updateViewModel = ViewModelProvider(this).get(UpdateViewModel::class.java)
        cosmosViewModel = ViewModelProvider(this).get(CosmosViewModel::class.java)
        cosmosViewModel.newsDetailsResponse.observe(this) { onGetNewsDetailResponse(it) }
    }

    /**
     * Called twice: with null to draw from the intent item, then with the response to overwrite
     * the header with fuller data.
     */
    private fun setupViews(newsItemFromAPI: NewsDetailResponse?) {
        // let on a nullable receiver still runs its block when newsItem is null, which is why
        // every access goes through it?.
        newsItem.let {
            binding.tvTitle.text = it?.title
            binding.tvNewsTitle.text = it?.title
            // The main title uses the user's stored article text size plus 4, so a stored 16 gives
            // 20; onArticleAppearanceUpdated applies the same offset.
            binding.tvNewsTitle.setArticleTextSize(
                SharedPreferenceManager(this).getFloat("article_text_size") + 4
            )
            binding.tvNewsTitle.setArticleLineSpacing(
                SharedPreferenceManager(this).getFloat("article_line_spacing")
            )
            // Category label priority is subsection name, then the first entry of sections, then
            // section; for example a null subsection and sections [{name "Sport"}] shows "Sport",
            // and if none has a name the label is hidden.
            binding.tvCategory.let { tv ->
                when {
                    it?.subsection != null && !it?.subsection!!.name.isNullOrEmpty() -> {
                        tv.text = it?.subsection?.name
                        tv.visible()
                    }
                    !it?.sections.isNullOrEmpty() && !it?.sections!![0].name.isNullOrEmpty() -> {
                        tv.text = it?.sections!![0].name
                        tv.visible()
                    }
                    it?.section != null && it?.section!!.name.isNullOrEmpty().not() -> {
                        tv.text = it?.section!!.name
                        tv.visible()
                    }
                    else -> tv.gone()
                }
            }

            if (!it?.images.isNullOrEmpty()) {
                if (!it?.images?.get(0)?.filepath.isNullOrEmpty()) {
                    // The image URL is built by putting "https:" in front of the stored filepath.
                    binding.ivNewsThumb.loadImage("https:" + it?.images?.get(0)?.filepath)
                    // The tap handler reads newsItem again when tapped rather than using the value
                    // captured here.
                    binding.ivNewsThumb.setOnClickListener { _ ->
                        startActivity(
                            Intent(
                                this,
                                FullScreenImageActivity::class.java
                            ).putExtra(
                                "ImageUrl",
                                "https:" + newsItem?.images!![0].filepath
                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        )
                    }
                    // With a description, the info icon and close button toggle between the
                    // caption panel and the icon; without one the icon is hidden so the caption
                    // cannot be opened.
                    if (!it?.images?.get(0)?.description.isNullOrEmpty()) {
                        binding.tvNewsImageDesc.text = it?.images?.get(0)?.description
                        binding.tvNewsImageSourceName.text = it?.images?.get(0)?.author
                        binding.ivDescription.setOnClickListener { _ ->
                            binding.clImageInfo.visible()
                            binding.ivDescription.gone()
                        }
                        binding.ivDescriptionClose.setOnClickListener { _ ->
                            binding.clImageInfo.gone()
                            binding.ivDescription.visible()
                        }
                    } else {
                        binding.ivDescription.gone()
                    }
                }
            }
            // Any non-null sponsor shows the sponsored label, whatever its contents.
            if (it?.sponsor != null) {
                binding.tvSponsored.visible()
            } else {
                binding.tvSponsored.gone()
            }
        }

        // Only runs for the API response; the null first call leaves this block out.
        newsItemFromAPI?.let {
            binding.tvTitle.text = it.title
            binding.tvNewsTitle.text = it.title
            binding.tvCategory.let { tv ->
                when {
                    it.subsection != null && !it.subsection!!.name.isNullOrEmpty() -> {
                        tv.text = it.subsection?.name
                        tv.visible()
                    }
                    !it.sections.isNullOrEmpty() && !it.sections!![0].name.isNullOrEmpty() -> {
                        tv.text = it.sections!![0].name
                        tv.visible()
                    }
                    it.section != null && it.section!!.name.isNullOrEmpty().not() -> {
                        tv.text = it.section!!.name
                        tv.visible()
                    }
                    else -> tv.gone()
                }
            }

            // The header image is kept only when the first widget has type "image" and the
            // response has a first image with a filepath; in every other case the whole header
            // image block is hidden. Index 0 exists here because this is only called after widgets
            // were found non-empty.
            if (it.widgets?.get(0)?.type == "image") {
                if (!it.images.isNullOrEmpty()) {
                    if (!it.images?.get(0)?.filepath.isNullOrEmpty()) {
                        binding.ivNewsThumb.loadImage("https:" + it.images?.get(0)?.filepath)
                        binding.ivNewsThumb.setOnClickListener { _ ->
                            startActivity(
                                Intent(
                                    this,
                                    FullScreenImageActivity::class.java
                                ).putExtra(
                                    "ImageUrl",
                                    "https:" + it.images!![0].filepath
                                )
                            )
                        }
                        if (!it.images?.get(0)?.description.isNullOrEmpty()) {
                            binding.tvNewsImageDesc.text = it.images?.get(0)?.description
                            binding.tvNewsImageSourceName.text = it.images?.get(0)?.author
                            binding.ivDescription.setOnClickListener { _ ->
                                binding.clImageInfo.visible()
                                binding.ivDescription.gone()
                            }
                            binding.ivDescriptionClose.setOnClickListener { _ ->
                                binding.clImageInfo.gone()
                                binding.ivDescription.visible()
                            }
                        } else {
                            binding.ivDescription.gone()
                        }
                    } else {
                        binding.clHeaderImage.gone()
                    }
                } else {
                    binding.clHeaderImage.gone()
                }
            } else {
                binding.clHeaderImage.gone()
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter gets the publication name and content type of the intent item, falling back
        // to empty strings, the article key as text, the shared widget list, and one callback for
        // each kind of tap it can report.
        newsAdapter = NewsDetailAdapter(
            newsItem?.publication?.name ?: "",
            newsItem?.content_type ?: "",
            newsKey.toString(),
            widgetItemsList,
            articleListener = { article, _ ->
                startActivity(Intent(this, CosmosNewsDetailActivity::class.java).apply {
                    // The related article is opened with a small summary item built from the
                    // tapped widget, so the new screen can draw its header before its own detail
                    // request returns.
                    this.putExtra(ARTICLE_KEY, article.key)
                    this.putExtra(
                        ARTICLE_ITEM,
                        NewsGetAllResponse.NewsGetAllResponseItem(
                            key = article.key,
                            image = article.image,
                            images = listOf(article.image),
                            title = article.title,
                            section = article.section!!,
                            subsection = article.subsection,
                        ) as Serializable
                    )
                    // Each related article starts a fresh instance of this activity rather than
                    // reusing this one.
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }, imageListener = { filePath ->
                startActivity(Intent(this, FullScreenImageActivity::class.java).also {
                    it.putExtra("ImageUrl", filePath)
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }, externalLinkListener = { url ->
                val uri = Uri.parse(url)
                val intentView = Intent(Intent.ACTION_VIEW, uri)
                try {
                    // If no installed app can open the link, the error is only logged and the user
                    // sees nothing.
                    startActivity(intentView)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }, videoListener = { url ->
                val videoIntent =
                    if (YouTubeHelper.isYoutubeUrl(url)) YouTubeVideoPlaybackActivity::class.java else VideoPlayerActivity::class.java

                startActivity(Intent(this, videoIntent).apply {
                    // YouTube URLs go to the YouTube player with CLEAR_TOP and SINGLE_TOP; any
                    // other URL goes to the generic player in a new task.
                    putExtra("video_url", url)
                    if (YouTubeHelper.isYoutubeUrl(url).not()) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                })
            }, socialLoginListener = {
                if (AppHelper.getInstance().userSignedIn || AppHelper.getInstance()
                        .getCosmosUser((this)) != null
                ) {
                    // A user already signed in here, or holding a Cosmos user, is sent to the
                    // Cosmos login screen; others get the single-login variant from
                    // navigateToRegisterScreen.
                    navigateToCosmosLoginScreen()
                } else {
                    navigateToRegisterScreen()
                }
            }, socialRegisterListener = {
                navigateToCosmosRegisterScreen()
            }, imagePagerListener = { list, position ->
                val intent =
                    Intent(this, SwipeableImageActivity::class.java).putExtra("ImageList",
                        list?.map { it.filepath } as Serializable)
                        .putExtra("ImagePosition", position).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        )

        // The image pager callback above passes only the filepaths of the tapped list plus the
        // start position to SwipeableImageActivity.
        binding.rvNewsDetail.adapter = newsAdapter
        binding.rvNewsDetail.layoutManager = LinearLayoutManager(this)
        // The list is still empty at this point, so this only asks the adapter to draw its empty
        // state.
        newsAdapter.notifyDataSetChanged()
    }

    private fun callAPI() {
        // Nothing is sent while a request is in flight or when no valid key was passed.
        if (!loading && newsKey > 0) {
            loading = true
            // Always asks for page 1 of the article and sends the access token that
            // CosmosWidgetHelper returns.
            val req = NewsDetailRequest(
                page = 1,
                key = newsKey,
                access_token = CosmosWidgetHelper.getAccessToken(this)
            )
            cosmosViewModel.getNewsDetail(req)
        }
    }

    private fun navigateToCosmosLoginScreen() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(LoginActivity.IS_COSMOS_LOGIN, true)
        startActivity(intent)
    }

    /**
     * Differs from the Cosmos login only by the extra IS_SINGLE_LOGIN flag.
     */
    private fun navigateToRegisterScreen() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(LoginActivity.IS_SINGLE_LOGIN, true)
        intent.putExtra(LoginActivity.IS_COSMOS_LOGIN, true)
        startActivity(intent)
    }

    /**
     * Opens the same LoginActivity with the register flag set alongside the Cosmos flag.
     */
    private fun navigateToCosmosRegisterScreen() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(LoginActivity.IS_COSMOS_LOGIN, true)
        intent.putExtra(LoginActivity.IS_REGISTER_INTENT, true)
        startActivity(intent)
    }

    /**
     * Handles every emission of newsDetailsResponse: a null result or one without widgets keeps
     * the progress bar showing and the content hidden.
     */
    private fun onGetNewsDetailResponse(result: NewsDetailResponse?) {
        println(result)
        // Cleared before the checks so a failed or empty response still allows a later callAPI.
        loading = false
        when {
            result != null && !result.widgets.isNullOrEmpty() -> {
                result.widgets?.let {
                    if (result.widgets.isNullOrEmpty().not()) {
                        setNoErrorMessage()
                        initItemList(result)
                        // Adverts are only mixed in when an AdMob key is configured; otherwise the
                        // widgets are added as they came.
                        if (TenantConfig.admobRewindKey != null) {
                            // An advert goes before the 5th widget and before every 3rd one after the 7th
                            val adList = ArrayList<Widget>()
                            // With 10 widgets, adverts land before indexes 4 and 9, giving 12
                            // entries; with 4 widgets no index qualifies.
                            result.widgets!!.forEachIndexed { index, value ->
                                if (index != 0 && (index == 4 || (index > 6 && index % 3 == 0))) {
                                    adList.add(Widget(type = "advert"))
                                }
                                adList.add(value)
                            }
                            // True when the interleaving above added no advert at all.
                            val containsAd = adList.any { it.type == "advert" }.not()

                            // In that case one advert is appended at the end, so 4 widgets become
                            // 5 entries; every advert-enabled article therefore shows at least one
                            // advert.
                            if (containsAd) {
                                widgetItemsList.addAll(
                                    adList.plus(
                                        Widget(type = "advert")
                                    )
                                )
                            } else {
                                widgetItemsList.addAll(adList)
                            }

                            // The insert range starts at 0 and matches row positions only while
                            // the list held nothing before this response.
                            newsAdapter.notifyItemRangeInserted(0, widgetItemsList.size)
                        } else {
                            widgetItemsList.addAll(result.widgets!!)
                            newsAdapter.notifyItemRangeInserted(0, result.widgets!!.size)
                        }
                        // Header fields are applied after the list is filled, overwriting what the
                        // intent item set.
                        setupViews(result)
                    } else {
                        setNoResultsFound()
                    }
                } ?: setNoResultsFound()
            }

            else -> {
                setNoResultsFound()
            }
        }
    }

    /**
     * Fills the secondary titles and the author block from the detail response.
     */
    private fun initItemList(newsDetailResponse: NewsDetailResponse) {
        //set article title 2
        newsDetailResponse.title2.let {
            // Secondary titles use the stored text size plus 2 and are hidden when empty.
            if (!it.isNullOrEmpty()) {
                binding.tvNewsTitle2.text = newsDetailResponse.title2
                binding.tvNewsTitle2.setArticleTextSize(
                    SharedPreferenceManager(this).getFloat("article_text_size") + 2
                )
                binding.tvNewsTitle2.setArticleLineSpacing(
                    SharedPreferenceManager(this).getFloat("article_line_spacing")
                )
                binding.tvNewsTitle2.visible()
            } else {
                binding.tvNewsTitle2.gone()
            }
        }

        //set article title 3
        newsDetailResponse.title3.let {
            if (!it.isNullOrEmpty()) {
                binding.tvNewsTitle3.text = newsDetailResponse.title3
                binding.tvNewsTitle3.setArticleTextSize(
                    SharedPreferenceManager(this).getFloat("article_text_size") + 2
                )
                binding.tvNewsTitle3.setArticleLineSpacing(
                    SharedPreferenceManager(this).getFloat("article_line_spacing")
                )
                binding.tvNewsTitle3.visible()
            } else {
                binding.tvNewsTitle3.gone()
            }
        }

        //set article author
        if (newsDetailResponse.author != null || newsDetailResponse.authors != null) {
            // When only the authors list is present, its first name is shown with no avatar; an
            // empty list together with a null author reaches the else branch and shows no name.
            if (newsDetailResponse.author == null && newsDetailResponse.authors!!.isNotEmpty()) {
                binding.tvAuthorName.text = newsDetailResponse.authors!![0]
                // The date is only shown for a modified value above zero, so a missing or zero
                // timestamp leaves the date text as laid out.
                if (newsDetailResponse.modified != null && newsDetailResponse.modified!! > 0) {
                    binding.tvNewsDate.text = newsDetailResponse.modified!!.getArticleDateTime()
                }
                binding.ivNewsAuthor.gone()
            } else {
                binding.tvAuthorName.text = newsDetailResponse.author?.name
                if (newsDetailResponse.modified != null && newsDetailResponse.modified!! > 0) {
                    binding.tvNewsDate.text = newsDetailResponse.modified!!.getArticleDateTime()
                }
                // The avatar is loaded from the author's image filepath with "https:" in front,
                // and hidden when there is no filepath.
                if (newsDetailResponse.author?.image != null && !newsDetailResponse.author?.image?.filepath.isNullOrEmpty()) {
                    binding.ivNewsAuthor.loadImage("https:" + newsDetailResponse.author?.image?.filepath)
                } else {
                    binding.ivNewsAuthor.gone()
                }
            }
            // The author block is shown whenever either author field is non-null, even if the name
            // ends up empty.
            binding.clAuthor.visible()
        } else {
            binding.clAuthor.gone()
        }
    }

    /**
     * Shows the progress bar and hides the article content, so an empty result looks the same as
     * one still loading.
     */
    private fun setNoResultsFound() {
        binding.loadingProgressBar.visible()
        binding.nsvNewsContent.gone()
    }

    /**
     * The opposite state: progress bar hidden, article content shown.
     */
    private fun setNoErrorMessage() {
        binding.loadingProgressBar.gone()
        binding.nsvNewsContent.visible()
    }

    /**
     * Set once in setupBookmarkIcon from the stored bookmarks; the options sheet reads it each
     * time it is opened.
     */
    var isBookmarked = false

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item is consumed without action; back navigation goes through the toolbar
            // listener set in init.
            android.R.id.home -> return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupBookmarkIcon() {
        DbHelper.getInstance().newsArticleDto().also {
            // Checked once when the screen is set up, using the key read in onCreate.
            if (isArticleExist(newsKey)) isBookmarked = true
        }

        // The sheet is rebuilt on every tap, so its bookmark row reflects the current isBookmarked
        // value.
        binding.ivOptions.setOnClickListener {
            ActionsBottomSheetDialog.newBuilder(this@CosmosNewsDetailActivity).also { builder ->

                builder.add(
                    R.string.share_article,
                    R.drawable.ic_article_share,
                    true
                ) {
                    val articleTitle = newsItem?.title ?: ""
                    // The shared text is the title, a blank line, then the base URL string
                    // resource followed by the item's pub_url.
                    val shareText =
                        articleTitle + "\n\n" + getString(R.string.NEWS_APP_BASE_URL) + newsItem?.pub_url
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, articleTitle)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    // A chooser is always shown, even when only one app can receive the text.
                    startActivity(Intent.createChooser(shareIntent, null))
                }

                // Shows remove when the article is already stored, otherwise add; the actions come
                // from removeFromBookmarkAction and addToBookmarkAction.
                if (isBookmarked) {
                    builder.add(
                        R.string.remove_from_bookmark,
                        R.drawable.ic_bookmark_fill,
                        true,
                        removeFromBookmarkAction(this@CosmosNewsDetailActivity)
                    )
                } else {
                    builder.add(
                        R.string.add_to_bookmark,
                        R.drawable.ic_bookmark,
                        true,
                        addToBookmarkAction(this@CosmosNewsDetailActivity)
                    )
                }

                // The appearance action reports changes back through onArticleAppearanceUpdated,
                // since this activity is the listener passed in.
                builder.add(
                    R.string.article_appearance,
                    R.drawable.ic_article_appearance,
                    true,
                    articleAppearanceAction(this@CosmosNewsDetailActivity)
                )

                builder.show()
            }
        }
    }

    /**
     * Reapplies the stored size plus 4 and spacing to the main title, then redraws every adapter
     * row so the widget text picks up the new settings.
     */
    override fun onArticleAppearanceUpdated() {
        binding.tvNewsTitle.setArticleTextSize(
            SharedPreferenceManager(this).getFloat("article_text_size") + 4
        )
        binding.tvNewsTitle.setArticleLineSpacing(
            SharedPreferenceManager(this).getFloat("article_line_spacing")
        )
        newsAdapter.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // finish is called after the default back handling closes the screen.
        finish()
    }
}
