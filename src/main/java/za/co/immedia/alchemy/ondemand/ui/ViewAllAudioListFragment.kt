/*
 * Shows one category's child segments as a paged three-column grid, optionally filtered by a
 * search query, and opens a detail fragment when an item is tapped. newInstance writes the
 * arguments and onCreate reads them back; onViewCreated then hides a showing action bar, wires the
 * observer, builds the adapter and requests the first page. Each observed result appends its
 * children to the shared childrenList, stores the total count and advances nextPage. The scroll
 * listener asks for the next page when the last loaded item is visible and no request is pending,
 * and clearing the search chip resets the list and page before reloading.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentOnDemandAudioViewAllListBinding
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.ondemand.adapter.AudioChildViewAllAdapter
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.viewmodel.OnDemandViewModel
import za.co.immedia.alchemy.remote.model.mix.Content
import za.co.immedia.alchemy.remote.model.mix.Image
import za.co.immedia.alchemy.remote.model.mix.Meta
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.visible

class ViewAllAudioListFragment : BaseFragment() {

    /**
     * Page index sent with the next request; it grows only after a result with segments, so a null
     * or empty response leaves the same page to be requested again.
     */
    var nextPage: Int =0
    /**
     * True from the moment a request is sent until any result, null included, is observed; the
     * scroll listener checks it so that only one request is pending at a time.
     */
    var loading: Boolean =false
    /**
     * Taken from the last non-empty result; while it is 0 the scroll listener never pages, because
     * the list size cannot be below 0.
     */
    var totalAudioItems: Int =0
    var categoryId =""
    private var title =""
    /**
     * An empty value means no filter, and the search chip is then hidden.
     */
    var searchedQuery: String=""

    private lateinit var binding: FragmentOnDemandAudioViewAllListBinding
    lateinit var onDemandViewModel: OnDemandViewModel
    private lateinit var audioChildViewAllAdapter: AudioChildViewAllAdapter
    /**
     * parent and mixTab come from the arguments that newInstance writes and onCreate reads, and
     * are read in setupRecyclerView.
     */
    private lateinit var parent: MixFeedMenuModel.Segment
    private lateinit var mixTab: MixedTabSettings
    /**
     * Set only when the action bar was showing as the view was created, so onStart and onStop
     * leave a bar that was already hidden alone.
     */
    private var wasToolbarVisible = false

    /**
     * The same list instance is handed to the adapter, so appending here and notifying the adapter
     * is how new pages appear; its size also serves as the paging cursor.
     */
    private val childrenList = ArrayList<MixFeedMenuModel.Segment.ChildSegment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            title = it.getString("TITLE", "")
            categoryId = it.getString("CATEGORY_ID", "")
            searchedQuery = it.getString("SEARCH_QUERY", "")
            // These non-null casts throw if either key is missing, so the fragment has to be built
            // through newInstance.
            parent = it.getSerializable("PARENT") as MixFeedMenuModel.Segment
            mixTab = it.getSerializable("MIX_TAB") as MixedTabSettings
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnDemandAudioViewAllListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check if the toolbar is currently visible.
        val supportActionBar = (activity as HomeActivity).supportActionBar
        if (supportActionBar != null && supportActionBar.isShowing) {
            // If it is visible, set our flag to true.
            wasToolbarVisible = true
            // Then, hide it.
            (activity as HomeActivity).supportActionBar?.hide()
        }

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        init()
        setupRecyclerView()
        audioLIst()
    }

    private fun init() {
        // The observer is bound to viewLifecycleOwner, so this must run from onViewCreated and not
        // from onCreate.
        onDemandViewModel = ViewModelProvider(this)[OnDemandViewModel::class.java]
        onDemandViewModel.mixFeedMenuModel.observe(viewLifecycleOwner) {
            onGetSBCAudioData(it)
        }

        if (searchedQuery.isNotEmpty()) {
            binding.chipSearchText.visible()
            binding.chipSearchText.text = searchedQuery
        } else {
            binding.chipSearchText.gone()
        }
        // Clears the list, returns to page 0 and drops the query before refetching, so the
        // category reloads unfiltered; the old items stay on screen until the new result notifies
        // the adapter.
        binding.chipSearchText.setOnCloseIconClickListener {
            binding.chipSearchText.gone()
            childrenList.clear()
            nextPage = 0
            searchedQuery = ""
            audioLIst()
        }
    }

    private fun audioLIst() {
        loading = true
        setFetchingContent()
        onDemandViewModel.getMixFeedCatMenu(categoryId, nextPage, searchedQuery)
    }

    private fun setFetchingContent() {
        binding.emptyView.setFetchingContent()
        binding.emptyContainer.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        audioChildViewAllAdapter = AudioChildViewAllAdapter(
            mixTab,
            parent,
            childrenList
        ) {
            // Builds a minimal content model from the tapped child: one Content carrying its id,
            // title and images, its description in Meta, every flag false, and type "Audio".
            val mixContentModel = MixContentModel()
            mixContentModel.id = it.id
            mixContentModel.publishedAt = ""
            mixContentModel.premium = false
            mixContentModel.featured = false
            mixContentModel.sponsored = false
            mixContentModel.contentType = "Audio"

            val imageThumb = Image()
            imageThumb.original = it.image
            imageThumb.thumbnail = it.thumbImage

            val content = Content()
            content.id = it.id
            content.title = it.title
            content.author = ""
            content.length = 0
            content.image = imageThumb

            val contentsList = ArrayList<Content>()
            contentsList.add(content)

            val meta = Meta()
            meta.content = contentsList
            meta.description = it.description
            mixContentModel.meta = meta
            // Passes the parent's title, or an empty string when it is null, index 0, and a flag
            // that is false only when the tab's UI is EBOOK.
            loadFragment(
                MixItemFragment.newInstance(
                    mixTab,
                    searchedQuery,
                    mixContentModel,
                    parent.title ?: "",
                    it,
                    0,
                    parent,
                    mixTab.ui != MixUI.EBOOK
                )
            )
        }

        binding.rvSBCParent.adapter = audioChildViewAllAdapter
        // Three columns per row; the scroll listener reads its last visible position.
        val linearLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvSBCParent.layoutManager = linearLayoutManager

        // Requests the next page once the last loaded item scrolls into view.
        binding.rvSBCParent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // For example, with 30 items in total, 12 loaded, position 11 visible and no
                // request pending, page nextPage is fetched; once 30 are loaded, paging stops.
                if (!loading && childrenList.size < totalAudioItems && lastVisibleItem == childrenList.size - 1) {
                    audioLIst()
                }
            }
        })
    }

    private fun onGetSBCAudioData(result: MixFeedMenuModel?) {
        // Cleared before the null check, so a failed load does not block later scroll requests.
        loading = false
        if (result == null) {
            setNoResultsFound()
            return
        }

        when {
            result.segments.isNotEmpty() -> {
                totalAudioItems = result.totalCount
                // Only the first segment counts: it replaces parent, and its children are appended
                // after those already loaded.
                parent = result.segments[0]
                childrenList.addAll(result.segments[0].childSegments)
                audioChildViewAllAdapter.notifyDataSetChanged()
                setNoErrorMessage()
                nextPage++
            }
            else -> {
                // The empty container made visible by setFetchingContent stays up and shows the
                // no-results state.
                setNoResultsFound()
            }
        }
    }

    private fun setNoResultsFound() {
        binding.emptyView.setNoResultsFound()
    }

    private fun setNoErrorMessage() {
        // Hides the loading or empty state and shows the grid; it is reached only after a
        // non-empty result.
        binding.emptyContainer.visibility = View.GONE
        binding.rvSBCParent.visibility = View.VISIBLE
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the home item by going back; any other item goes to the base handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadFragment(fragment: Fragment) {
        // The transaction adds rather than replaces, so this fragment stays beneath the new one,
        // and the back stack entry returns here.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            ).add(R.id.frame_container, fragment).addToBackStack(null).commit()
    }

    override fun onStart() {
        super.onStart()
        // Hides the bar again when the fragment restarts, since onStop showed it.
        if (wasToolbarVisible) {
            (activity as HomeActivity).supportActionBar?.hide()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only restore the toolbar if it was originally visible.
        if (wasToolbarVisible) {
            // The bar is shown on every stop, which also restores it when the user leaves this
            // screen.
            val supportActionBar = (activity as HomeActivity).supportActionBar
            supportActionBar?.show()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            mixTab: MixedTabSettings,
            searchedQuery: String,
            categoryId: String,
            title: String,
            parent: MixFeedMenuModel.Segment
        ) =
            ViewAllAudioListFragment().apply {
                // These keys must match the ones onCreate reads.
                arguments = Bundle().apply {
                    putString("TITLE", title)
                    putString("CATEGORY_ID", categoryId)
                    putString("SEARCH_QUERY", searchedQuery)
                    putSerializable("PARENT", parent)
                    putSerializable("MIX_TAB", mixTab)
                }
            }
    }
}
