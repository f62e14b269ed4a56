/*
 * Shows a paged list of videos to signed-in users and a sign-in prompt with tappable help email
 * and phone links to everyone else. Every request goes through CosmosViewModel.getAllVideos, and
 * every response comes back through one observer into onGetSBCAudioData, which the first load and
 * load-more share. The loading flag allows one request at a time, nextPage holds the page to ask
 * for next, and refreshPending holds back a refresh until the request in flight returns. Search
 * text from the activity-scoped SharedViewModel and closing the search chip both restart the list
 * from page one.
 */
package za.co.immedia.alchemy.cosmos.video

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.cosmos.news.CosmosNewsDetailActivity
import za.co.immedia.alchemy.cosmos.ui.OovvuuPlayerActivity
import za.co.immedia.alchemy.cosmos.viewmodel.CosmosViewModel
import za.co.immedia.alchemy.databinding.FragmentCosmosNewsListBinding
import za.co.immedia.alchemy.mix.viewmodels.SharedViewModel
import za.co.immedia.alchemy.ondemand.adapter.VideosAdapter
import za.co.immedia.alchemy.ondemand.ui.EndlessRecyclerViewScrollListener
import za.co.immedia.alchemy.remote.model.news.VideosGetAllRequest
import za.co.immedia.alchemy.remote.model.video.VideoListResponse
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.visible
import za.co.immedia.commonresourcekit.playback.VideoPlayerActivity
import za.co.immedia.commonresourcekit.playback.YouTubeVideoPlaybackActivity
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.utils.YouTubeHelper

class CosmosVideoListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to the activity, so the search text is shared with it; it is fetched again on each
     * setupSearch call.
     */
    private lateinit var sharedViewModel: SharedViewModel

    private lateinit var cosmosViewModel: CosmosViewModel
    private lateinit var binding: FragmentCosmosNewsListBinding
    private lateinit var newsAdapter: VideosAdapter

    /**
     * True from the moment a request is sent until its response reaches onGetSBCAudioData. While
     * it is set, getVideoList only marks refreshPending and onLoadMore does nothing.
     */
    private var loading: Boolean = false
    /**
     * Page number the next request asks for. getVideoList resets it to 1, and each non-empty
     * response adds one, so after the first page arrives load-more asks for page 2.
     */
    private var nextPage = 0
    /**
     * Set when a refresh is asked for while a request is in flight. It runs once that request
     * returns.
     */
    private var refreshPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCosmosNewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isLoggedIn = AppHelper.getInstance().userSignedIn
        // Only this branch sets cosmosViewModel and newsAdapter; on the sign-in branch they stay
        // uninitialized.
        if (isLoggedIn) {
            init()
            setupRecyclerView()
            getVideoList()
        } else {
            initErrorScreen()
        }
    }

    override fun onResume() {
        super.onResume()

        // The isInitialized check limits this to the signed-in branch. It re-attaches the search
        // observers on each resume.
        if (::newsAdapter.isInitialized) setupSearch()
    }

    private fun init() {
        binding.swipeRefresh.setOnRefreshListener(this)

        cosmosViewModel = ViewModelProvider(this).get(CosmosViewModel::class.java)
        // Captured before observing because LiveData hands a new observer its current value at
        // once, and a ViewModel kept across view recreation still holds the last response.
        val stale = cosmosViewModel.videosResponse.value
        cosmosViewModel.videosResponse.observe(viewLifecycleOwner) {
            // Skips the very object that was already there, so an old page is not appended a
            // second time; any newer response, or null, goes through.
            if (it == null || it !== stale) onGetSBCAudioData(it)
        }

        setupSearch()
    }

    private fun setupSearch() {
        binding.chipSearchText.setOnCloseIconClickListener {
            gone(binding.chipSearchText)
            // getVideoList sets this to 1 again unless a request is in flight.
            nextPage = 0
            onRefresh()
        }

        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // setupSearch runs from init and from every onResume, so earlier observers are removed
        // first to keep one active observer.
        sharedViewModel.searchText.removeObservers(viewLifecycleOwner)
        sharedViewModel.searchText.observe(viewLifecycleOwner, {
            // Observing delivers the current text straight away, so shouldFetch decides whether
            // this value really calls for a new list.
            if (sharedViewModel.shouldFetch(requireActivity() as HomeActivity, it))
                onRefresh()
        })
    }

    private fun setupRecyclerView() {
        newsAdapter = VideosAdapter(arrayListOf(), {
            when (it.type) {
                "youtube" -> {
                    // The stored url gets "https:" prepended before the check and before it is
                    // passed on. YouTube links go to the YouTube player, all others to the generic
                    // video player.
                    val className = if (YouTubeHelper.isYoutubeUrl(("https:" + it.url))) YouTubeVideoPlaybackActivity::class.java else VideoPlayerActivity::class.java
                    Intent(requireContext(), className).also { intent ->
                        intent.putExtra("video_url", "https:" + it.url)
                        if (YouTubeHelper.isYoutubeUrl(("https:" + it.url))) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        else intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        requireContext().startActivity(intent)
                    }
                }
                "oovvuu" -> {
                    Intent(requireContext(), OovvuuPlayerActivity::class.java).also { intent ->
                        intent.putExtra("news_id", it.article_key)
                        // Assigning flags replaces any earlier flags with NEW_TASK alone.
                        intent.putExtra("widget_id", it.widget_data.id).flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        requireContext().startActivity(intent)
                    }
                }
                else -> {
                    showToast("Video format type \"${it.type}\" not supported.")
                }
            }
        }, {
            // article_key is parsed with toLong, so a non-empty key must be numeric text.
            if (!it.article_key.isNullOrEmpty()) startActivity(Intent(context, CosmosNewsDetailActivity::class.java).putExtra("ARTICLE_KEY", it.article_key?.toLong() as Serializable?))
        })
        binding.feedRecyclerView.adapter = newsAdapter

        val layoutManager = LinearLayoutManager(requireContext())
        binding.feedRecyclerView.layoutManager = layoutManager

        binding.feedRecyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Needs a count above 20 from the listener, so a list of 20 items or fewer never
                // asks for more pages.
                if (!loading && totalItemsCount > 20) {
                    visible(binding.loadingIndicator)

                    loading = true
                    // Request the next page of videos
                    val excludes = listOf("widgets", "related_articles", "plain_text")
                    val publication = TenantConfig.newsPublicationName ?: ""
                    val getNewsRequest = VideosGetAllRequest(
                            false,
                            excludes,
                            publication,
                            pageNumber = nextPage,
                            categoryName = "videos",
                            query = (requireActivity() as HomeActivity).getSearchQuery())
                    // The response arrives through the observer set in init. nextPage only goes up
                    // there, and only when the page is non-empty.
                    cosmosViewModel.getAllVideos(getNewsRequest)
                }
            }
        })
    }

    private fun getVideoList() {
        // A refresh asked for while a request is running is not dropped; the else branch defers it
        // through refreshPending.
        if (!loading) {
            // If we are refreshing the screen clear the previous Feed
            binding.swipeRefresh.isRefreshing = true
            // Cleared before the request, so the response from onGetSBCAudioData starts a fresh
            // list.
            newsAdapter.clear()
            nextPage = 1
            loading = true
            setFetchingContent()

            val excludes = listOf("widgets", "related_articles", "plain_text")
            val publication = TenantConfig.newsPublicationName ?: ""

            val getNewsRequest = VideosGetAllRequest(
                    false,
                    excludes,
                    publication,
                    pageNumber = nextPage,
                    categoryName = "videos",
                    query = (requireActivity() as HomeActivity).getSearchQuery())
            cosmosViewModel.getAllVideos(getNewsRequest)
        } else {
            refreshPending = true
        }
    }

    private fun setFetchingContent() {
        binding.emptyView.setFetchingContent()
        gone(binding.feedRecyclerView)
        visible(binding.emptyContainer)
    }

    private fun setNoErrorMessage() {
        gone(binding.emptyContainer)
        visible(binding.feedRecyclerView)
    }

    /**
     * Handles refreshes and load-more alike. A null or empty page shows the no-results view only
     * when no earlier page is listed.
     */
    private fun onGetSBCAudioData(result: VideoListResponse?) {
        loading = false
        gone(binding.loadingIndicator)
        binding.swipeRefresh.isRefreshing = false
        // A refresh requested meanwhile wins. This response is thrown away and getVideoList clears
        // the list and asks for page 1 again.
        if (refreshPending) {
            refreshPending = false
            getVideoList()
            return
        }
        // check if there are any results first
        if ((result?.videos.isNullOrEmpty().not())) {

            // add the items to the back of the list
            if (!(result?.videos).isNullOrEmpty()) {
                setNoErrorMessage()

                // addItems appends, so load-more pages follow the ones already shown.
                newsAdapter.addItems(result?.videos!!)

                // Finally increment the page
                nextPage++
            } else {
                setNoResultsFound()
            }
        } else if (newsAdapter.itemCount == 0) {
            // there are no results
            setNoResultsFound()
        }
    }

    /**
     * Show the No Search Results message that explains to the user no results matched their search.
     */
    private fun setNoResultsFound() {
        visible(binding.emptyContainer)
        gone(binding.feedRecyclerView)

        binding.emptyView.setNoResultsFound()
        // With a search active, the query is quoted after the message, e.g. body text plus "
        // 'music'"; otherwise the generic no-content text is shown.
        if ((requireActivity() as HomeActivity).getSearchQuery().isNotBlank()) {
            val message = getString(R.string.no_search_results_found_body) + " '" + (requireActivity() as HomeActivity).getSearchQuery() + "'"
            binding.emptyView.setMessage(message)
        } else binding.emptyView.setMessage(getString(R.string.no_content_found_body))
    }

    override fun onRefresh() {
        getVideoList()
    }

    private fun initErrorScreen() {
        // getIdentifier returns 0 when no drawable has that name, which selects the built-in logo
        // below.
        val resId = resources.getIdentifier(
                "bg_about_tenant_logo_cropped_no_bg",
                "drawable",
                requireContext().packageName
        )
        if (resId != 0) {
            binding.loginView.ivLoginLogo.setBackgroundResource(resId)
        } else {
            binding.loginView.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_tenant_logo)
        }

        binding.loginView.tvNoAccessText1.text = getString(R.string.sign_in_video)
        binding.emptyView.visibility = View.GONE
        binding.loginView.root.visibility = View.VISIBLE
        binding.loginView.btSignIn.setText(R.string.sign_in)
        binding.loginView.btSignIn.setOnClickListener {
            (requireActivity() as HomeActivity).navigateToLoginScreen()
        }
        // The register button is hidden when isCosmosLoginEnabled is true and shown otherwise.
        if (TenantConfig.isCosmosLoginEnabled)
            binding.loginView.btRegister.visibility = View.GONE
        else
            binding.loginView.btRegister.visibility = View.VISIBLE

        // The email and phone number are formatted into this text, and setClickableString later
        // searches for those same strings in it.
        binding.loginView.tvNoAccessText3.text = getString(
                R.string.label_premium_no_access_text_3,
                getString(R.string.help_email),
                getString(R.string.help_contact_number)
        )
        // Tapping the email opens a chooser for a mailto intent with an empty subject.
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.action = Intent.ACTION_SENDTO
                intent.data = Uri.parse("mailto:" + getString(R.string.help_email))
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                startActivity(Intent.createChooser(intent, null))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.colorPrimary)
                ds.isUnderlineText = false
            }
        }
        // Tapping the number opens the dialer with it filled in, and does not place the call.
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + getString(R.string.help_contact_number))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.colorPrimary)
                ds.isUnderlineText = false
            }
        }
        val clickableSpans = arrayOf(clickableSpan1, clickableSpan2)
        val wholeValue = binding.loginView.tvNoAccessText3.text.toString()
        val clickableContentNeeds = arrayOf(
                getString(R.string.help_email),
                getString(R.string.help_contact_number)
        )
        // The two arrays pair up by index: the email gets clickableSpan1 and the phone number gets
        // clickableSpan2.
        setClickableString(wholeValue, binding.loginView.tvNoAccessText3, clickableContentNeeds, clickableSpans)

        binding.loginView.btRegister.setOnClickListener {
            (requireActivity() as HomeActivity).navigateToRegisterScreen()
        }
    }

    /**
     * Makes each string in clickableValues tappable using the span at the same index in
     * clickableSpans. Every value must occur in wholeValue, because a missing one gives indexOf -1
     * as the span start.
     */
    private fun setClickableString(wholeValue: String, textView: TextView,
                                   clickableValues: Array<String>, clickableSpans: Array<ClickableSpan>) {
        val spannableString = SpannableString(wholeValue)
        clickableValues.forEachIndexed { index, clickableValue ->
            val clickableSpan = clickableSpans[index]
            val startIndexOfClickable: Int = wholeValue.indexOf(clickableValue)
            spannableString.setSpan(clickableSpan, startIndexOfClickable, startIndexOfClickable + clickableValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, the TextView does not pass taps to ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
