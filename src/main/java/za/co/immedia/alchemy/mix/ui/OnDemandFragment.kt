/*
 * Lists the items of one category for an on-demand screen, narrowed by a search query, and scrolls
 * to a given row once they arrive. onViewCreated wires the list, refresh and the resultData
 * observer, and load only ever fetches page 1, so each result replaces the whole list. Clicks
 * reuse MixContentFragment.playAudio and tell a parent MixItemFragment which item now plays, while
 * the options button passes to MixContentUtil.
 */
package za.co.immedia.alchemy.mix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentMixContentBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.listeners.MixContentItemActionListener
import za.co.immedia.alchemy.mix.ui.adapters.MixFeedAdapter
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.mix.viewmodels.MixContentViewModel
import za.co.immedia.alchemy.ondemand.ui.MixItemFragment
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.helperkit.model.AdvertModel

/**
 * The programme of an on-demand item: the items of its category, in a MixFeedAdapter. Audio
 * plays in the home screen's mini player and is shown in the item screen above.
 */
class OnDemandFragment : BaseFragment(), MixContentItemActionListener {

    private lateinit var binding: FragmentMixContentBinding
    private lateinit var viewModel: MixContentViewModel
    private lateinit var feedAdapter: MixFeedAdapter
    private val items = ArrayList<MixContentModel>()
    /**
     * newInstance sets these straight into fields, not arguments, so a fragment the system
     * recreates starts from the defaults shown here.
     */
    private var mixTab = MixedTabSettings()
    private var searchedQuery = ""
    private var categoryId = "0"
    private var scrollPosition = 0

    companion object {
        /** The advert played before on-demand audio while it is active; none until one is loaded. */
        @JvmStatic
        var mixAdvert = AdvertModel()

        @JvmStatic
        fun newInstance(mixTab: MixedTabSettings?, searchedQuery: String, categoryId: String, scrollPosition: Int) =
            OnDemandFragment().also {
                // A null tab becomes an empty MixedTabSettings.
                it.mixTab = mixTab ?: MixedTabSettings()
                it.searchedQuery = searchedQuery
                it.categoryId = categoryId
                it.scrollPosition = scrollPosition
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMixContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[MixContentViewModel::class.java]
        // Passes false for both flags that MixContentFragment sets to true and to the tab's
        // downloads setting.
        feedAdapter = MixFeedAdapter(items, mixTab.ui, mixTab.feed, false, false, this)
        binding.feedRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.feedRecyclerView.adapter = feedAdapter
        binding.feedRecyclerView.setEmptyView(binding.emptyView)
        // A refresh fetches the same single page again.
        binding.refreshView.setOnRefreshListener { load() }
        viewModel.resultData.observe(viewLifecycleOwner) { result ->
            binding.refreshView.isRefreshing = false
            binding.loadingIndicator.visibility = View.GONE
            // A null result is a failed request: the list stays as it was and the empty view shows
            // the retry message.
            if (result == null) {
                binding.emptyView.setNoResultsFound()
                binding.emptyView.setMessage(getString(R.string.something_went_wrong_retry))
                return@observe
            }
            // Each result replaces the list whole, because only page 1 is ever fetched. Unlike
            // MixContentFragment, items are not marked as playing here.
            items.clear()
            result.data.orEmpty().forEach {
                it.feedId = mixTab.feed
                it.UI = mixTab.ui
            }
            items.addAll(result.data.orEmpty())
            feedAdapter.notifyDataSetChanged()
            // The scroll target is clamped to the rows present: scrollPosition 12 with 5 items
            // goes to row 4, and a negative one goes to row 0. The empty case is handled first
            // because coerceIn(0, -1) would throw.
            if (items.isEmpty()) binding.emptyView.setNoResultsFound()
            else binding.feedRecyclerView.scrollToPosition(scrollPosition.coerceIn(0, items.size - 1))
        }
        OfflineContentDbCache.getInstance().init()
        binding.emptyView.setFetchingContent()
        load()
    }

    private fun load() {
        binding.loadingIndicator.visibility = View.VISIBLE
        // Always page 1, with the query and categoryId given at creation; categoryId is "0" by
        // default.
        viewModel.getByCategoryId(categoryId, null, searchedQuery, 1)
    }

    /** Audio plays or pauses in the mini player; other items open their content. */
    override fun onClick(position: Int, model: MixContentModel) {
        val content = MixContentUtil.getContent(model) ?: return
        if (model.contentType != "Audio") {
            content.url?.let { launchUrl(it) }
            return
        }
        // Only one row plays at a time: when this one was switched on, every other item is
        // switched off, compared by identity.
        if (model.playing) items.forEach { if (it !== model) it.playing = false }
        MixContentFragment.playAudio(activity, mixTab, model)
        // The parent item screen is updated only when playback starts, not on pause, and only when
        // this fragment sits inside a MixItemFragment.
        if (model.playing) (parentFragment as? MixItemFragment)?.updateUI(model)
        feedAdapter.notifyDataSetChanged()
    }

    override fun onClickOptionsButton(model: MixContentModel, holder: MixViewHolder) {
        // The options sheet is built entirely by MixContentUtil.
        MixContentUtil.createOptionsSheetOnDemand(mixTab, model, activity)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int, playing: Boolean) {}

    /**
     * Reactions are never sent from this screen; false tells the caller that nothing happened.
     */
    override fun onReact(model: MixContentModel, liked: Boolean): Boolean = false
}
