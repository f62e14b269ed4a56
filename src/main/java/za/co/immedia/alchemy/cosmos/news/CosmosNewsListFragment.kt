/*
 * Shows a paged news feed for one publication, with pull-to-refresh, endless scrolling, category
 * filtering through a bottom sheet, and search text held by the host HomeActivity. onViewCreated
 * wires the observers and the list, then calls getAllSection. getAllSection resets paging and
 * requests page 1, plus the sections once. The scroll listener requests each later page using
 * nextPage. Both request paths set the shared loading flag and skip work while it is set;
 * onGetNewsList clears it, so this fragment keeps at most one news request outstanding, and filter
 * changes made meanwhile are replayed through reloadPending.
 */
package za.co.immedia.alchemy.cosmos.news

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.Serializable
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.cosmos.adapter.ArticleListAdapter
import za.co.immedia.alchemy.cosmos.helper.CosmosWidgetHelper
import za.co.immedia.alchemy.cosmos.ui.bottomsheet.NewsCategoriesBottomSheet
import za.co.immedia.alchemy.cosmos.viewmodel.CosmosViewModel
import za.co.immedia.alchemy.databinding.FragmentCosmosNewsListBinding
import za.co.immedia.alchemy.mix.listeners.NewsCategoryActionListener
import za.co.immedia.alchemy.mix.viewmodels.SharedViewModel
import za.co.immedia.alchemy.ondemand.ui.EndlessRecyclerViewScrollListener
import za.co.immedia.alchemy.remote.model.news.NewsGetAllRequest
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse.NewsGetAllResponseItem
import za.co.immedia.alchemy.remote.model.news.NewsSectionRequest
import za.co.immedia.alchemy.remote.model.news.NewsSectionResponse
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.browserIntent
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.visible

class CosmosNewsListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    NewsCategoryActionListener {


    companion object {
        @JvmStatic
        fun newInstance(publicationName: String): CosmosNewsListFragment {
            val newsList = CosmosNewsListFragment()
            newsList.publicationName = publicationName
            return newsList
        }
    }

    lateinit var binding: FragmentCosmosNewsListBinding
    /**
     * True from dispatching a news request until onGetNewsList runs; both getAllSection and
     * onLoadMore do nothing while it is set.
     */
    var loading = false
    var publicationName = ""
    /**
     * Page sent with the next request; reset to 1 on a full reload and advanced only after a
     * non-empty page, so an empty response never skips a page.
     */
    private var nextPage = 1
    /**
     * Set when a filter changes mid-load, so the stale response is dropped and a fresh reload
     * follows it.
     */
    private var reloadPending = false
    lateinit var cosmosViewModel : CosmosViewModel
    /**
     * Visible categories; stays null until a non-empty section response arrives, and while null
     * the filter button does nothing and each full reload asks for sections again.
     */
    private var newsSectionResponse : ArrayList<NewsSectionResponse.NewsSectionResponseSubList.NewsSectionResponseSubListItem> ?= null
    /**
     * Each selection handler sets only one of section or subsection and clears the other, and
     * closing the chip clears both.
     */
    private var section = ""

    private var subsection = ""

    private lateinit var articleListAdapter: ArticleListAdapter
    private lateinit var sharedViewModel: SharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCosmosNewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupRecyclerView()
        getAllSection()
    }

    private fun init(){
        binding.swipeRefresh.setOnRefreshListener(this)
        cosmosViewModel = ViewModelProvider(this)[CosmosViewModel::class.java]
        cosmosViewModel.newsResponse.observe(viewLifecycleOwner) {
            onGetNewsList(it)
        }
        cosmosViewModel.newsSectionResponse.observe(viewLifecycleOwner){
            // Empty responses are ignored, so newsSectionResponse stays null and the next full
            // reload retries the section request.
            if (it==null || it.isEmpty()) return@observe
            onGetSections(it)
        }
        // Scoped to the activity, so searchText is shared with whatever else in HomeActivity uses
        // this model.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

        binding.chipSearchText.setOnCloseIconClickListener {
            binding.chipSearchText.gone()
            section = ""
            subsection = ""
            reloadForFilter()
        }

        setupFilter()
    }

    private fun setupFilter() {
        // The cast throws if the fragment is hosted by any activity other than HomeActivity.
        val activity = requireActivity() as HomeActivity
        activity.filter.setOnClickListener {
            if (newsSectionResponse == null) return@setOnClickListener
            NewsCategoriesBottomSheet.newBuilder(baseActivity as AppCompatActivity)
                .setCategories(newsSectionResponse!!)
                .setCategorySelectedListener(this)
                .setCancelable(false)
                .show()
        }

        // setupFilter runs from init and again on every onResume; removing this owner's observers
        // first stops a second observer being added each time, which would reload twice per search
        // change.
        sharedViewModel.searchText.removeObservers(viewLifecycleOwner)
        sharedViewModel.searchText.observe(viewLifecycleOwner) {
            val fetch = sharedViewModel.shouldFetch(requireActivity() as HomeActivity, it)
            if (fetch) onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        setupFilter()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun onGetSections(result: NewsSectionResponse?) {
        if(result!=null){
            // Only the first sub-list of the response is used, minus items flagged hideInApp;
            // onGetSections is only reached with a non-empty response, so index 0 exists.
            newsSectionResponse = ArrayList(result[0].filter { !it.hideInApp })
            setHasOptionsMenu(true)
        }
    }

    private fun setupRecyclerView() {
        articleListAdapter = ArticleListAdapter(ArrayList()){ item, _  ->
                val launchIntent = Intent(requireContext(),CosmosNewsDetailActivity::class.java).apply {
                    putExtra("ARTICLE_KEY", item.key)
                    // The detail screen receives both the key and the whole item, which must be
                    // Serializable.
                    putExtra("ARTICLE_ITEM",  item as Serializable)
                    addFlags(PendingIntent.FLAG_UPDATE_CURRENT)
                }
                requireActivity().startActivity(launchIntent)
        }
        binding.feedRecyclerView.adapter = articleListAdapter
        binding.feedRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        val layoutManager = LinearLayoutManager(requireContext())
        binding.feedRecyclerView.layoutManager = layoutManager
        val scrollListener: EndlessRecyclerViewScrollListener = object :
            EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Scroll events during any outstanding load, including a full reload, are ignored
                // rather than queued.
                if (!loading) {
                    binding.loadingIndicator.visible()
                    loading = true
                    // Search text is read when the request is built, so a later page uses whatever
                    // query is current.
                    val searchQuery = (requireActivity() as HomeActivity).searchQuery
                    val include = listOf(
                        "widgets",
                        "related_articles",
                        "plain_text"
                    )
                    cosmosViewModel.getAllNews(NewsGetAllRequest(
                            false, include,
                            publicationName, nextPage, searchQuery, section, subsection, CosmosWidgetHelper.getAccessToken(requireContext())
                        ))
                }
            }
        }
        binding.feedRecyclerView.addOnScrollListener(scrollListener)
    }


    private fun getAllSection(){
            if (!loading) {
                binding.swipeRefresh.isRefreshing = true
                // The list is emptied before the request, so the fresh page 1 is never appended to
                // old items.
                articleListAdapter.clear()
                nextPage = 1
                loading = true
                setFetchingContent()
                // Sections are requested only until a usable response has been stored.
                if (newsSectionResponse == null)  cosmosViewModel.getAllSection(NewsSectionRequest(publicationName))

                val searchQuery = (requireActivity() as HomeActivity).searchQuery
                val include = listOf(
                    "widgets",
                    "related_articles",
                    "plain_text"
                )
                cosmosViewModel.getAllNews(NewsGetAllRequest(
                        false, include,
                        publicationName, nextPage, searchQuery, section, subsection,
                          CosmosWidgetHelper.getAccessToken(requireContext())
                    ))
            }
        }



    private fun setFetchingContent() {
        binding.emptyView.setFetchingContent()
        binding.feedRecyclerView.gone()
        binding.emptyContainer.visible()
    }

    private fun setNoErrorMessage() {
        binding.emptyContainer.gone()
        binding.feedRecyclerView.visible()
    }


    private fun onGetNewsList(result: NewsGetAllResponse?){
        // Cleared first so that the pending reload below, or the next scroll, can start a request.
        loading = false
        binding.loadingIndicator.gone()
        binding.swipeRefresh.isRefreshing = false
        // This response was fetched with the old filter, so it is discarded and a page-1 load with
        // the new filter replaces it.
        if (reloadPending) {
            reloadPending = false
            getAllSection()
            return
        }
        if(result!=null && result.isNotEmpty()){
            setNoErrorMessage()
            if(TenantConfig.admobRewindKey!=null){
                val list = arrayListOf<NewsGetAllResponseItem>()
                // Advert placeholders go after index 3 and every third index beyond 5
                result.forEachIndexed { index, newsGetAllResponseItem ->
                    list.add(newsGetAllResponseItem)
                    // Indices restart at 0 for each page. For a 10-item page, adverts follow
                    // indices 3, 6 and 9, giving items 0 to 3, advert, 4 to 6, advert, 7 to 9,
                    // advert.
                    if(index!=0 && (index==3 || (index > 5 && index % 3 == 0))){
                        list.add(NewsGetAllResponseItem(isAdvert = true))
                    }
                }

                // Always show at least one advert
                if(!list.any { it.isAdvert }){
                    // A page of four or fewer items matches no position (index 3 needs a fourth
                    // item), so a single advert is appended at its end.
                    list.add(NewsGetAllResponseItem(isAdvert = true))
                }
                articleListAdapter.addItems(list)
            }else{
                articleListAdapter.addItems(result)
            }
            // Advances only for a non-empty page, so scrolling after an empty response asks for
            // the same page again.
            nextPage++
        }else{
            setNoResultsFound()
        }
    }

    private fun setNoResultsFound() {
        // On later pages an empty response just ends the list, leaving the loaded articles on
        // screen; the empty state shows only for page 1.
        if (nextPage != 1) return
        binding.emptyContainer.visible()
        binding.feedRecyclerView.gone()
        binding.emptyView.setNoResultsFound()
        val searchQuery = (requireActivity() as HomeActivity).searchQuery
        if (searchQuery.isNotBlank()) {
            // Quotes the active search query so the user sees what matched nothing.
            binding.emptyView.setMessage(getString(R.string.no_search_results_found_body) + " '" + searchQuery + "'")
        } else {
            binding.emptyView.setMessage(getString(R.string.no_content_found_body))
        }
    }

    override fun onRefresh() {
        getAllSection()
    }

    private fun reloadForFilter() {
        // Defers to onGetNewsList when a load is running, because getAllSection would otherwise
        // ignore the call.
        if (loading) reloadPending = true else onRefresh()
    }

    override fun onCategorySelected(parentItem: NewsSectionResponse.NewsSectionResponseSubList.NewsSectionResponseSubListItem) {
        // A category with a link opens it in the browser instead, and leaves the current filter
        // and list untouched.
        if (parentItem.link.isNullOrEmpty()) {
            subsection = ""
            section = parentItem.id
            binding.chipSearchText.visible()
            binding.chipSearchText.text = parentItem.name
            reloadForFilter()
        } else {
            browserIntent(requireContext(), parentItem.link)
        }
    }

    /**
     * The parameter shadows the section field, so the field is reached through this.
     */
    override fun onSubCategorySelected(section: NewsSectionResponse.NewsSectionResponseSubList.NewsSectionResponseSubListItem.Section) {
        if (section.link.isNullOrEmpty()) {
            this.section = ""
            subsection = section.id
            binding.chipSearchText.visible()
            binding.chipSearchText.text = section.name
            reloadForFilter()
        } else browserIntent(requireContext(), section.link)
    }
}
