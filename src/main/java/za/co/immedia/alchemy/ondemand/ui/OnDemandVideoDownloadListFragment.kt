/*
 * Observes the view model's menu and gathers each child's own item plus the items of every
 * distinct category the children reference. It keeps only those items that the offline cache
 * holds. The gathering runs on the IO dispatcher, and the results then replace the adapter's
 * backing list on the main thread before the adapter is notified. A tap looks up the saved entry
 * and starts the player with its decrypted path, while the options callback does nothing here. The
 * cache is initialised before the menu is requested.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.databinding.FragmentDlcListBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.ondemand.adapter.OnDemandVideoProgramListAdapter2
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.viewmodel.OnDemandViewModel
import za.co.immedia.alchemy.remote.api.factory.MixContentApiFactory
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.VideoPlayerActivityV2
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.utils.TenantConfig

/**
 * The video home's Downloads page: the feed's videos (its menu's items and their categories'
 * items) that are saved on the device; a tap plays the saved file.
 */
class OnDemandVideoDownloadListFragment : BaseFragment() {

    private lateinit var binding: FragmentDlcListBinding
    /**
     * The adapter shares this list as its backing list, so it must be changed in place and never
     * reassigned.
     */
    private val downloaded = ArrayList<MixContentModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDlcListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = OnDemandVideoProgramListAdapter2(downloaded, { index -> play(downloaded[index]) }, { _, _ -> })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setEmptyView(binding.emptyView)
        // The empty view starts in its fetching state and switches to no results only when a
        // finished load finds nothing.
        binding.emptyView.setFetchingContent()
        // The page sits in the video home, whose arguments name the tab.
        val mixTab = requireParentFragment().requireArguments().getSerializable("MIX_TAB_SETTING") as MixedTabSettings
        val viewModel = ViewModelProvider(this)[OnDemandViewModel::class.java]
        viewModel.mixFeedMenuModel.observe(viewLifecycleOwner) { menu ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The lookups run off the main thread, and the rest of the block resumes on the
                // coroutine's main dispatcher, where it updates the views.
                val found = withContext(Dispatchers.IO) { downloadedVideos(menu) }
                binding.loadingIndicator.visibility = View.GONE
                downloaded.clear()
                downloaded.addAll(found)
                adapter.notifyDataSetChanged()
                if (downloaded.isEmpty()) binding.emptyView.setNoResultsFound()
            }
        }
        OfflineContentDbCache.getInstance().init()
        // Starts the load, and its result arrives through the observer above, which runs again for
        // each new menu value.
        viewModel.getMixFeedMenu(mixTab.feed, "", 0)
    }

    private suspend fun downloadedVideos(menu: MixFeedMenuModel?): List<MixContentModel> {
        val cache = OfflineContentDbCache.getInstance()
        // A null menu gives an empty child list, so nothing is found and the page shows no
        // results.
        val children = menu?.segments.orEmpty().flatMap { it.childSegments }
        val candidates = children.mapNotNull { it.item }.toMutableList()
        // Blank category ids are skipped and duplicate ids are fetched once. For example, children
        // with ids A, A and blank lead to a single request for A.
        for (categoryId in children.map { it.childSegmentCategoryId }.filter { it.isNotEmpty() }.distinct()) {
            try {
                val response = MixContentApiFactory.getInstance().getByCategoryId(TenantConfig.id, categoryId)
                // A null body or null data adds no items instead of failing.
                candidates.addAll(response.body()?.data.orEmpty())
            } catch (e: Exception) {
                // A category that can't be read adds nothing.
            }
        }
        // Only ids held in the cache survive. An item reached both directly and through its
        // category is kept once, in the position where it first appears.
        return candidates.filter { cache.contains(it.id) }.distinctBy { it.id }
    }

    private fun play(model: MixContentModel) {
        // A tap is ignored when the cache has no entry for this id.
        val offline = OfflineContentDbCache.getInstance().getSingle(model.id) ?: return
        startActivity(Intent(requireActivity(), VideoPlayerActivityV2::class.java)
            .putExtra("za.co.immedia.alchemy.extra.FILE_PATH", offline.decryptedPath)
            .putExtra("za.co.immedia.alchemy.extra.TITLE", MixContentUtil.getTitle(requireContext(), model)))
    }
}
