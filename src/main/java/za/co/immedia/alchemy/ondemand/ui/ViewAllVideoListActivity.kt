/*
 * Shows one category's videos in a three-column grid, loaded page by page through
 * OnDemandViewModel. onCreate reads the intent extras. Then init subscribes to the view model's
 * mixFeedMenuModel LiveData, setupRecyclerView wires the adapter and scroll paging, and
 * getVideoList asks for the first page. onGetSBCVideoData appends each delivered page to
 * childrenList, advances nextPage and clears the loading flag, which the scroll listener checks
 * before asking for more. Dismissing the search chip drops the query and restarts from page 0.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import java.io.Serializable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.databinding.FragmentOnDemandListBinding
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.ondemand.adapter.VideoChildViewAllAdapter
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.viewmodel.OnDemandViewModel
import za.co.immedia.alchemy.remote.model.mix.Content
import za.co.immedia.alchemy.remote.model.mix.Image
import za.co.immedia.alchemy.remote.model.mix.Meta
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.visible

class ViewAllVideoListActivity : BaseActivity() {


    /**
     * categoryId and searchedQuery are passed unchanged to every getMixFeedCatMenu call, and an
     * empty searchedQuery hides the search chip.
     */
    var categoryId: String = ""
    private var title: String = ""
    var searchedQuery: String = ""
    private var feedId = ""

    private lateinit var binding: FragmentOnDemandListBinding
    /**
     * Page index for the next request. It starts at 0, rises by one after each non-empty response
     * and goes back to 0 when the search chip is closed.
     */
    var nextPage = 0
    /**
     * Server-reported total from the latest response. The scroll listener stops requesting once
     * the adapter holds this many items.
     */
    var totalVideoItems = 0
    /**
     * True from a request until its response arrives, so scrolling cannot send a second request
     * for the same page.
     */
    var loading = false
    private val childrenList = ArrayList<MixFeedMenuModel.Segment.ChildSegment>()
    lateinit var onDemandViewModel: OnDemandViewModel
    private lateinit var videoChildViewAllAdapter: VideoChildViewAllAdapter
    /**
     * Set from the first segment of each non-empty response and sent to MixItemVideoActivity on
     * click. Grid items exist only after it has been assigned.
     */
    private lateinit var parent: MixFeedMenuModel.Segment

    companion object {
        fun getInstance(): ViewAllVideoListActivity {
            return ViewAllVideoListActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each extra is force-unwrapped, so starting this activity without categoryId, feed, title
        // or search throws a NullPointerException.
        categoryId = intent.getStringExtra("categoryId")!!
        feedId = intent.getStringExtra("feed")!!
        title = intent.getStringExtra("title")!!
        searchedQuery = intent.getStringExtra("search")!!
        binding = FragmentOnDemandListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Order matters: init creates the view model and its observer, setupRecyclerView creates
        // the adapter that results are pushed into, and getVideoList needs both.
        init()
        setupRecyclerView()
        getVideoList()
    }

    override fun setupComponent(appComponent: AlchemyComponent?) {
        //do nothing
    }

    private fun init() {
        onDemandViewModel = ViewModelProvider(this).get(OnDemandViewModel::class.java)
        // observe(this) ties delivery to this activity's lifecycle, so results arrive only while
        // it is started.
        onDemandViewModel.mixFeedMenuModel.observe(this) {
            onGetSBCVideoData(it)
        }
        if (searchedQuery.isNotEmpty() && searchedQuery.isNotEmpty() && searchedQuery.length > 0) {
            visible(binding.chipSearchText)
            binding.chipSearchText.text = searchedQuery
        } else {
            gone(binding.chipSearchText)
        }
        // Closing the chip clears the shown items and the page counter before reloading. The
        // unfiltered results then start at page 0 instead of being appended after the search
        // results.
        binding.chipSearchText.setOnCloseIconClickListener {
            gone(binding.chipSearchText)
            childrenList.clear()
            videoChildViewAllAdapter.notifyDataSetChanged()
            nextPage = 0
            searchedQuery = ""
            getVideoList()
        }
    }

    private fun getVideoList() {
        this.loading = true
        setFetchingContent()
        onDemandViewModel.getMixFeedCatMenu(categoryId, nextPage, searchedQuery)
    }

    private fun setFetchingContent() {
        binding.emptyView.setFetchingContent()
        binding.emptyContainer.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        videoChildViewAllAdapter = VideoChildViewAllAdapter(childrenList) {
            val mixContentModel = MixContentModel()
            mixContentModel.id = it.id
            mixContentModel.publishedAt = ""
            mixContentModel.premium = false
            mixContentModel.featured = false
            mixContentModel.sponsored = false
            mixContentModel.contentType = "Video"

            val image = Image()
            image.original = it.image
            image.thumbnail = it.thumbImage

            val content = Content()
            content.id = it.id
            content.title = it.title
            content.author = ""
            content.length = 0
            content.image = image

            val contentList = ArrayList<Content>()
            contentList.add(content)

            val meta = Meta()
            meta.content = contentList
            meta.description = it.description
            mixContentModel.meta = meta

            // Only the tapped child, its parent segment, the current query and the feed id are
            // passed to the player screen.
            startActivity(
                Intent(
                    this@ViewAllVideoListActivity,
                    MixItemVideoActivity::class.java
                )
                    .putExtra("child", it as Serializable)
                    .putExtra("parent", parent as Serializable)
                    .putExtra("search", searchedQuery)
                    .putExtra("feed", feedId)
            )
        }
        binding.rvSbcList.adapter = videoChildViewAllAdapter
        val gridLayoutManager = GridLayoutManager(
            this@ViewAllVideoListActivity,
            3
        )
        binding.rvSbcList.layoutManager = gridLayoutManager
        // Requests the next page once the end of the list is reached
        binding.rvSbcList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = gridLayoutManager.childCount
                val totalItemCount = gridLayoutManager.itemCount
                val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
                // Example: with 30 items loaded out of a totalVideoItems of 90, 9 visible children
                // and a first visible position of 21, 9 + 21 >= 30, so page nextPage is requested.
                // Once all 90 are loaded, nothing more is fetched.
                if (!loading && totalItemCount < totalVideoItems &&
                    visibleItemCount + firstVisibleItemPosition >= totalItemCount
                ) {
                    loading = true
                    // Unlike getVideoList, this path does not show the fetching state.
                    onDemandViewModel.getMixFeedCatMenu(categoryId, nextPage, searchedQuery)
                }
            }
        })
    }

    private fun onGetSBCVideoData(result: MixFeedMenuModel?) {
        // Cleared first, so a null or empty response still lets scrolling request again.
        loading = false
        if (result == null) {
            setNoResultsFound()
            return
        }
        if (result.segments.isNotEmpty()) {
            totalVideoItems = result.totalCount
            parent = result.segments[0]
            // Children are appended rather than replaced, so the grid keeps earlier pages.
            childrenList.addAll(result.segments[0].childSegments)
            videoChildViewAllAdapter.notifyDataSetChanged()
            setNoErrorMessage()
            nextPage += 1
        } else {
            setNoResultsFound()
        }
    }

    /**
     * Only the empty view's message changes. The container's visibility is left as it was.
     */
    private fun setNoResultsFound() {
        binding.emptyView.setNoResultsFound()
    }

    private fun setNoErrorMessage() {
        binding.emptyContainer.visibility = View.GONE
        binding.rvSbcList.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow enabled in onCreate behaves like Back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
