/*
 * Shows the user's bookmarked news articles in a list and opens a detail screen when one is
 * tapped. onViewCreated sets the action bar title and subscribes to an activity-scoped
 * UpdateViewModel, builds the RecyclerView and its adapter, then loads the bookmarks. Each load
 * converts every stored entity's newsItem into the response item type the adapter takes, and
 * switches between the list and an empty view. The adapter must exist before the first load, so
 * setupRecyclerView runs before getOfflineNews.
 */
package za.co.immedia.alchemy.cosmos.news

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.cosmos.adapter.ArticleListAdapter
import za.co.immedia.alchemy.cosmos.viewmodel.UpdateViewModel
import za.co.immedia.alchemy.databinding.FragmentCosmosOfflineNewsListBinding
import za.co.immedia.alchemy.dlc.database.entities.NewsArticleEntity
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.visible
import za.co.immedia.alchemy.utils.cosmos_utils.getBookmarkedArticleList

class CosmosOfflineNewsListFragment : BaseFragment() {

    private lateinit var articleListAdapter: ArticleListAdapter
    private lateinit var binding: FragmentCosmosOfflineNewsListBinding
    /**
     * Holds the bookmarks from the most recent load; replaced on every reload.
     */
    private var articleList: List<NewsArticleEntity> = ArrayList()

    companion object {
        fun getInstance() = CosmosOfflineNewsListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCosmosOfflineNewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupRecyclerView()
        getOfflineNews()
    }

    private fun init() {
        // The fragment must be hosted by HomeActivity, or this cast throws ClassCastException.
        val actionBar: ActionBar? = (activity as HomeActivity).supportActionBar
        actionBar?.let {
            it.title = getString(R.string.menu_bookmark)
        }

        // Scoping to the activity lets other screens in the same activity share this ViewModel and
        // trigger a reload here.
        val updateViewModel: UpdateViewModel = run {
            ViewModelProvider(requireActivity()).get(UpdateViewModel::class.java)
        }

        // The emitted value is ignored, so any change to updateBoolean reloads the list. Using
        // viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        updateViewModel.updateBoolean.observe(viewLifecycleOwner) {
            getOfflineNews()
        }
    }

    private fun getOfflineNews() {
        (articleList as ArrayList<NewsArticleEntity>).clear()
        // Reads the bookmarks fresh on each call, so a reload reflects any bookmarks added or
        // removed since the last one.
        articleList = getBookmarkedArticleList()
        if (articleList.isEmpty()) {
            articleListAdapter.clear()
            // Views
            setNoResultsFound()
        } else {
            // Views
            setNoErrorMessage()
            // Adapter
            val temp = ArrayList<NewsGetAllResponse.NewsGetAllResponseItem>()
            // Copies nine fields of each entity's newsItem, keeping the order, so three bookmarks
            // give three rows in the same sequence.
            for (n in articleList) {
                temp.add(
                    NewsGetAllResponse.NewsGetAllResponseItem(
                        content_type = n.newsItem.content_type,
                        count_video = n.newsItem.count_video,
                        images = n.newsItem.images,
                        key = n.newsItem.key,
                        section = n.newsItem.section,
                        sections = n.newsItem.sections,
                        sponsor = n.newsItem.sponsor,
                        subsection = n.newsItem.subsection,
                        title = n.newsItem.title
                    )
                )
            }
            // Clearing before adding stops a reload from appending duplicate rows after the
            // existing ones.
            articleListAdapter.clear()
            articleListAdapter.addItems(temp)
        }
    }

    private fun setupRecyclerView() {
        // The click handler ignores the position. It passes both the key and the whole item to the
        // detail activity, so that screen has the article data without another lookup.
        articleListAdapter = ArticleListAdapter(ArrayList()) { article: NewsGetAllResponse.NewsGetAllResponseItem, _: Int ->
            val intent = Intent(context, CosmosNewsDetailActivity::class.java)
            intent.putExtra("ARTICLE_KEY", article.key)
            intent.putExtra("ARTICLE_ITEM", article as Serializable)
            startActivity(intent)
        }

        binding.recyclerView.apply {
            this.adapter = articleListAdapter
        }
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager

    }

    private fun setNoErrorMessage() {
        gone(binding.emptyView)
        visible(binding.recyclerView)
    }

    /**
     * Hides the list and fills the empty view with bookmark-specific title and body text.
     */
    private fun setNoResultsFound() {
        visible(binding.emptyView)
        gone(binding.recyclerView)
        binding.emptyView.setNoResultsFound()
        binding.emptyView.setTitle(R.string.no_bookmarks_found)
        binding.emptyView.setMessage(R.string.no_content_found_body)
    }
}
