/*
 * Lists one category's videos and keeps the item screen's player in step with that list.
 * getInstance stores the category id and search text as arguments, onCreate reads them back, and
 * onViewCreated builds the list, observes OnDemandViewModel and asks it for the first page. Each
 * response appends only videos not yet listed to items, which the adapter shows and
 * MixItemVideoActivity also receives through addVideosToList. Tapping a row passes its index to
 * loadVideo and marks that row as playing.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentDlcListBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.utils.MixDownloadUtil
import za.co.immedia.alchemy.mix.utils.OnDemandDownloadUtil
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.ondemand.adapter.OnDemandVideoProgramListAdapter2
import za.co.immedia.alchemy.ondemand.viewmodel.OnDemandViewModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.ui.base.BaseFragment

/**
 * The programme tab of a video item: the videos of its category, handed to the item screen's
 * player as its playlist. A tap plays that video; the options button downloads it.
 */
class OnDemandVideoProgramListFragment : BaseFragment() {

    private lateinit var binding: FragmentDlcListBinding
    private lateinit var adapter: OnDemandVideoProgramListAdapter2
    /**
     * The adapter is given this list itself; this fragment only adds to it, in the response
     * observer.
     */
    private val items = ArrayList<MixContentModel>()
    /**
     * Both stay empty until onCreate reads the arguments, and stay empty if an argument is
     * missing.
     */
    private var categoryId = ""
    private var searchedQuery = ""

    companion object {
        @JvmStatic
        fun getInstance(categoryId: String, searchedQuery: String) = OnDemandVideoProgramListFragment().also {
            it.arguments = Bundle().apply {
                putString("CATEGORY_ID", categoryId)
                putString("SEARCH_QUERY", searchedQuery)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = requireArguments().getString("CATEGORY_ID", "")
        searchedQuery = requireArguments().getString("SEARCH_QUERY", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDlcListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Readies the offline cache that optionButtonClick asks whether a video is already saved.
        OfflineContentDbCache.getInstance().init()
        // The first handler gets the tapped row's index; the second gets the options button's
        // model and row.
        adapter = OnDemandVideoProgramListAdapter2(items, { index ->
            (activity as? MixItemVideoActivity)?.loadVideo(index)
            changePlayingStateForList(index)
        }, { model, holder -> optionButtonClick(model, holder) })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setEmptyView(binding.emptyView)
        // The empty view shows "fetching" until a response arrives and changes it only if the list
        // is still empty.
        binding.emptyView.setFetchingContent()
        val viewModel = ViewModelProvider(this)[OnDemandViewModel::class.java]
        viewModel.onDemandVideoDetailResponse.observe(viewLifecycleOwner) { response ->
            binding.loadingIndicator.visibility = View.GONE
            // Videos the list holds already add nothing: a screen made anew is given the kept
            // response, then the one it fetches.
            val videos = response?.data.orEmpty().filterNot { it in items }
            items.addAll(videos)
            adapter.notifyDataSetChanged()
            // An empty response to an already filled list leaves it as it is; only a list with
            // nothing at all shows no results.
            if (items.isEmpty()) binding.emptyView.setNoResultsFound()
            (activity as? MixItemVideoActivity)?.addVideosToList(videos)
        }
        // Asks for page 1 of the category, filtered by the search text.
        viewModel.getByCategoryId(categoryId, null, searchedQuery, 1)
    }

    fun changePlayingStateForList(index: Int) {
        adapter.playingIndex = index
        // Redraws every row, so both the row that played before and the new one update.
        adapter.notifyDataSetChanged()
    }

    /**
     * Null when the row at that position is not laid out, for example when it is scrolled off
     * screen.
     */
    fun getAdapterViewHolder(index: Int): OnDemandVideoProgramListAdapter2.ViewHolder? =
        binding.recyclerView.findViewHolderForAdapterPosition(index) as? OnDemandVideoProgramListAdapter2.ViewHolder

    /** Downloads the video when it may be downloaded and isn't yet. */
    fun optionButtonClick(model: MixContentModel, holder: OnDemandVideoProgramListAdapter2.ViewHolder?) {
        // Without a row there is nothing to tie the download to, so the tap does nothing.
        if (holder == null) return
        // For example, a video that is already in the offline cache shows the toast and is not
        // downloaded again.
        if (!MixDownloadUtil.isDownloadable(model) || OfflineContentDbCache.getInstance().contains(model.id)) {
            Toast.makeText(requireContext(), R.string.toast_unable_to_download, Toast.LENGTH_SHORT).show()
            return
        }
        OnDemandDownloadUtil.downloadSBC(model, holder, categoryId, TelemetryOrigin.MixedContentItem)
    }
}
