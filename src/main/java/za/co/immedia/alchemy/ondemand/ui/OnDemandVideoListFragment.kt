/*
 * Shows a paged list of on-demand video segments for one mix tab, filtered by the host activity's
 * search query. The tab settings arrive through the arguments bundle. The view model's LiveData
 * delivers each page, and the fragment appends it to a list that the adapter reads. A reload
 * resets the paging state and clears the list. Reaching the bottom of the scroll view requests the
 * next page until the reported total is reached. The host activity is cast to HomeActivity
 * throughout, so any other host makes those casts throw.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentOnDemandAudioVideoListBinding
import za.co.immedia.alchemy.mix.viewmodels.SharedViewModel
import za.co.immedia.alchemy.ondemand.adapter.OnDemandVideoParentItemAdapter
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.viewmodel.OnDemandViewModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.components.TapRefreshView
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.visible
import za.co.immedia.alchemy.utils.ui.DisplayUtil

/**
 * A simple [Fragment] subclass.
 * Use the [OnDemandVideoListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */

class OnDemandVideoListFragment : BaseFragment(), TapRefreshView.OnRefreshListener {

    private lateinit var binding: FragmentOnDemandAudioVideoListBinding
    /**
     * This is the same list instance handed to the adapter, so clearing or adding here changes
     * what the adapter shows, and the code must notify the adapter itself.
     */
    private var itemList: ArrayList<MixFeedMenuModel.Segment> = ArrayList()
    private lateinit var parentItemAdapter: OnDemandVideoParentItemAdapter
    private lateinit var onDemandViewModel: OnDemandViewModel
    private lateinit var mixTab: MixedTabSettings
    /**
     * True while a page request is pending; it keeps scrolling from sending a second request until
     * onGetSBCVideoData clears it.
     */
    private var loading: Boolean = false
    /**
     * Zero-based index of the next page to request; reset to 0 on reload and advanced only after a
     * non-empty page arrives.
     */
    private var nextPage: Int = 0
    /**
     * Total reported by the last non-empty page; it is zero after a reset, so scroll paging does
     * nothing before the first page lands.
     */
    private var totalVideoItems: Int = 0
    private lateinit var sharedViewModel: SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Read values from arguments
        arguments?.let {
            // The cast throws if the key holds another type; without arguments mixTab stays
            // uninitialized and later reads throw UninitializedPropertyAccessException.
            mixTab = it.getSerializable("MIX_TAB_SETTING") as MixedTabSettings
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnDemandAudioVideoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh stays disabled until the first response arrives, when onGetSBCVideoData
        // enables it.
        binding.refreshView.isEnabled = false
        binding.refreshView.setOnRefreshListener(this)
        // Order matters: init creates the view model and its observer, and setupRecyclerView
        // creates parentItemAdapter. getVideoList needs both, since it reads the adapter's item
        // count and calls the view model.
        init()
        setupRecyclerView()
        getVideoList()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner)[SharedViewModel::class.java]

        // Removing observers first keeps repeated onResume calls from stacking duplicate observers
        // on the same view lifecycle.
        sharedViewModel.searchText.removeObservers(viewLifecycleOwner)
        sharedViewModel.searchText.observe(viewLifecycleOwner) { text ->
            if (sharedViewModel.shouldFetch(requireActivity() as HomeActivity, text)) {
                // A reload starts again from page 0 with the current search query.
                onRefresh()
            }
        }
    }

    private fun init() {
        (binding.loadingIndicator.layoutParams as ConstraintLayout.LayoutParams).let { params ->
            (baseActivity as HomeActivity).let {
                // Raises the loading indicator above the playback bar when that bar is showing;
                // this is measured only once, when the view is created.
                params.bottomMargin = if (it.isShowingPlaybackBar()) {
                    DisplayUtil.dpToPx(it, R.dimen.playback_bar_height)
                } else {
                    0
                }
            }
        }

        onDemandViewModel = ViewModelProvider(this)[OnDemandViewModel::class.java]

        // Every emission, whether the first page or a later one, goes to onGetSBCVideoData, which
        // appends rather than replaces.
        onDemandViewModel.mixFeedMenuModel.observe(viewLifecycleOwner) {
            onGetSBCVideoData(it)
        }
    }

    private fun getVideoList() {
        binding.refreshView.isEnabled = false
        binding.refreshView.isRefreshing = true
        // The count is taken before clearing, because afterwards the adapter reports 0 and the
        // removal notice would cover nothing.
        val removedCount = parentItemAdapter.itemCount
        itemList.clear()
        parentItemAdapter.notifyItemRangeRemoved(0, removedCount)
        nextPage = 0
        totalVideoItems = 0
        loading = true
        setFetchingContent()
        onDemandViewModel.getMixFeedMenu(mixTab.feed, (requireActivity() as HomeActivity).searchQuery, nextPage)
    }

    private fun setFetchingContent() {
        binding.emptyView.setFetchingContent()
        gone(binding.feedRecyclerView)
        visible(binding.emptyContainer)
    }

    private fun setupRecyclerView() {
        // Both click handlers read searchQuery at click time, so the opened screen gets the
        // current query rather than the one used to load the list.
        parentItemAdapter = OnDemandVideoParentItemAdapter(itemList, { selectedItem, parentSegment ->
            startActivity(
                Intent(
                    requireContext(), MixItemVideoActivity::class.java
                ).putExtra("child", selectedItem)
                    .putExtra("search", (requireActivity() as HomeActivity).searchQuery)
                    .putExtra("parent", parentSegment)
                    .putExtra("feed", mixTab.feed)
            )
        }, { parentSegment ->
            startActivity(
                Intent(
                    requireContext(), ViewAllVideoListActivity::class.java
                ).putExtra("categoryId", parentSegment.id).putExtra("title", parentSegment.title)
                    .putExtra("search", (requireActivity() as HomeActivity).searchQuery)
                    .putExtra("feed", mixTab.feed)
            )
        })
        binding.feedRecyclerView.adapter = parentItemAdapter

        val layoutManager = LinearLayoutManager(requireContext())
        binding.feedRecyclerView.layoutManager = layoutManager

        // Load the next page once the scroll view reaches the bottom
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val diff: Int =
                (binding.scrollView.getChildAt(binding.scrollView.childCount - 1).bottom - (binding.scrollView.height + binding.scrollView.scrollY))

            // diff is the distance from the visible bottom to the content bottom. For example, a
            // child bottom of 2400 with height 800 and scrollY 1600 gives 0. Only an exact 0
            // triggers a load.
            if (diff == 0) {
                if (!loading) {
                    // For example, a total of 25 with 20 segments shown requests page nextPage,
                    // while 25 shown requests nothing.
                    if (totalVideoItems > parentItemAdapter.itemCount) {
                        loading = true

                        binding.loadingIndicator.show()

                        onDemandViewModel.getMixFeedMenu(
                            mixTab.feed, (requireActivity() as HomeActivity).searchQuery, nextPage
                        )
                    }
                }
            }
        })
    }

    private fun onGetSBCVideoData(videoList: MixFeedMenuModel?) {
        // Runs for every response, including null or empty ones, so the loading flag and both
        // spinners are always cleared.
        loading = false

        binding.loadingIndicator.hide()

        binding.refreshView.isEnabled = true
        binding.refreshView.isRefreshing = false

        if (videoList != null) {
            if (videoList.segments.isNotEmpty()) {
                setNoErrorMessage()

                totalVideoItems = videoList.totalCount

                itemList.addAll(videoList.segments)
                parentItemAdapter.notifyDataSetChanged()

                // Advances only on a non-empty page, so a null or empty response leaves the index
                // unchanged.
                nextPage++
            } else {
                // An empty page shows the no-results view even if earlier pages were displayed,
                // because setNoResultsFound hides the recycler view.
                setNoResultsFound()
            }
        } else {
            setNoResultsFound()
        }
    }

    private fun setNoResultsFound() {
        binding.emptyContainer.visibility = View.VISIBLE
        binding.feedRecyclerView.visibility = View.GONE

        binding.emptyView.setNoResultsFound()

        // With a non-blank query, the message ends with the query in single quotes; otherwise the
        // generic no-content text is shown.
        if ((requireActivity() as HomeActivity).searchQuery.isNotBlank()) {
            binding.emptyView.setMessage(
                "${getString(R.string.no_search_results_found_body)} '${(requireActivity() as HomeActivity).searchQuery}'"
            )
        } else {
            binding.emptyView.setMessage(getString(R.string.no_content_found_body))
        }
    }

    private fun setNoErrorMessage() {
        visible(binding.feedRecyclerView)
        gone(binding.emptyContainer)
    }

    override fun onRefresh() {
        getVideoList()
    }

    companion object {
        /**
         * Factory method to create a new instance of this fragment
         *
         * @param MixTab Settings of the mix tab to show
         * @return A new instance of fragment OnDemandVideoListFragment.
         */
        fun newInstance(
            MixTab: MixedTabSettings,
        ) = OnDemandVideoListFragment().apply {
            // Stored under the key that onCreate reads back; fragment arguments are kept when the
            // system recreates the fragment.
            arguments = Bundle().apply {
                putSerializable("MIX_TAB_SETTING", MixTab)
            }
        }
    }
}
