/*
 * onViewCreated reads every saved podcast row from the local database and keeps the rows whose
 * feedId matches this tab's feed. It parses each row's stored JSON back into a MixContentModel and
 * hands the list to the feed adapter. A tap plays video through the downloaded-video player or
 * audio through MixContentFragment.playAudio, while options, moves and reactions do nothing. Build
 * it with newInstance, because onCreate reads the tab settings and flag back from the arguments it
 * writes.
 */
package za.co.immedia.alchemy.mix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.databinding.FragmentDlcListBinding
import za.co.immedia.alchemy.mix.listeners.MixContentItemActionListener
import za.co.immedia.alchemy.mix.ui.adapters.MixFeedAdapter
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.remote.misc.JSON
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.base.BaseFragment

/**
 * The Downloads page of a mix tab: the tab's items that are saved on the device, as they were
 * saved (no server request), played from their local files.
 */
class MixContentDLCFragment : BaseFragment(), MixContentItemActionListener {

    private lateinit var binding: FragmentDlcListBinding
    private lateinit var feedAdapter: MixFeedAdapter
    /**
     * The adapter's backing list. It is read after updateFeedList to decide on the empty view, so
     * it must stay the list the adapter was built with.
     */
    private val downloaded = ArrayList<MixContentModel>()
    var mixTab = MixedTabSettings()
    /** True when shown as a page of MixContentTabsFragment. */
    var isTabFragment = false

    companion object {
        fun newInstance(mixTab: MixedTabSettings, isTabFragment: Boolean): MixContentDLCFragment {
            val fragment = MixContentDLCFragment()
            fragment.arguments = Bundle().apply {
                // These keys must match the ones onCreate reads.
                putSerializable("MIX_TAB_SETTING", mixTab)
                putBoolean("IS_TAB_FRAGMENT", isTabFragment)
            }
            return fragment
        }
    }

    /** The settings live in the arguments, so a fragment that the system makes anew keeps them. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was made without arguments, and the cast fails
        // when the setting is missing.
        mixTab = requireArguments().getSerializable("MIX_TAB_SETTING") as MixedTabSettings
        isTabFragment = requireArguments().getBoolean("IS_TAB_FRAGMENT")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDlcListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedAdapter = MixFeedAdapter(downloaded, mixTab.ui, mixTab.feed, false, true, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = feedAdapter
        binding.recyclerView.setEmptyView(binding.emptyView)
        binding.emptyView.setFetchingContent()
        // The load is tied to the view's lifecycle, so it is cancelled if the view is destroyed
        // first and binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            val saved = DbHelper.getInstance().offlinePodcastRepo().findAll().filter { it.feedId == mixTab.feed }
            binding.loadingIndicator.visibility = View.GONE
            // mapNotNull drops rows whose JSON parses to null.
            feedAdapter.updateFeedList(saved.mapNotNull { JSON().gson.fromJson(it.model, MixContentModel::class.java) })
            if (downloaded.isEmpty()) binding.emptyView.setNoResultsFound()
        }
    }

    override fun onClick(position: Int, model: MixContentModel) {
        // A saved video plays in the downloaded-video player; audio in the mini player.
        if (model.contentType == "Video" && MixContentFragment.playDownloadedVideo(activity, model)) {
            return
        }
        // Only when the tapped item is already marked playing are all other items unmarked, so at
        // most one row shows as playing. With three items and the second tapped while playing, the
        // first and third become false.
        if (model.playing) downloaded.forEach { if (it !== model) it.playing = false }
        MixContentFragment.playAudio(activity, mixTab, model)
        feedAdapter.notifyDataSetChanged()
    }

    override fun onClickOptionsButton(model: MixContentModel, holder: MixViewHolder) {}

    override fun onItemMove(fromPosition: Int, toPosition: Int, playing: Boolean) {}

    /**
     * Returning false tells the row the reaction was not sent, so it is not shown.
     */
    override fun onReact(model: MixContentModel, liked: Boolean): Boolean = false
}
