/*
 * Shows the detail screen for one on-demand mix segment. newInstance packs its settings into an
 * argument bundle, and onCreate reads them back. onViewCreated hides the host activity's action
 * bar and fills a header from the parent and child segments. It also builds a view pager with an
 * OnDemandFragment page and, when showTabs is set, a description page. Afterwards updateUI can
 * replace the header thumbnail, description, title and tag list with a playing item, and it shares
 * the description through an activity-scoped view model.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.tabs.TabLayoutMediator
import za.co.immedia.alchemy.databinding.FragmentMixedOndemandBinding
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.ui.OnDemandFragment
import za.co.immedia.alchemy.mix.ui.adapters.OnDemandTagAdapter
import za.co.immedia.alchemy.mix.ui.views.ItemCategoryInformation
import za.co.immedia.alchemy.mix.viewmodels.PlayingItemDescriptionViewModel
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel.Segment
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel.Segment.ChildSegment
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.adapters.DynamicTabAdapter
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.alchemy.utils.visible
import kotlin.jvm.JvmStatic

class MixItemFragment : BaseFragment() {


    /**
     * Read without an isInitialized guard in onViewCreated, so it must be set from the arguments
     * before the view is created.
     */
    private lateinit var parent: Segment
    private var mixTab: MixedTabSettings? = null
    private var mixItem: MixContentModel = MixContentModel()
    /**
     * Guarded with isInitialized later, which matters only when the fragment has no arguments,
     * because onCreate then skips every assignment.
     */
    private lateinit var child: ChildSegment
    private var showTabs: Boolean = true
    private var title: String = ""
    private var scrollPosition: Int = 0
    private var searchedQuery: String = ""
    /**
     * Set only to true, never back to false, so once the bar has been hidden here, every later
     * onStop shows it again.
     */
    private var wasToolbarVisible = false
    private lateinit var binding: FragmentMixedOndemandBinding
    private var exoPlayer: ExoPlayer? = null
    private var playingItem: MixContentModel? = null
    /**
     * Holds the tag list adapter built in updateUI, replaced each time an item brings tags.
     */
    private var adapter: OnDemandTagAdapter? = null
    private var playingItemDescriptionViewModel :PlayingItemDescriptionViewModel ?=null

    companion object {

        /**
         * The bundle keys must match the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            tab: MixedTabSettings,
            searchedQuery: String,
            item: MixContentModel,
            title: String,
            child: ChildSegment,
            itemPosition: Int,
            parent: Segment,
            showTabs:Boolean,
        ) =
            MixItemFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MIX_TAB", tab)
                    putString("SEARCH_QUERY", searchedQuery)
                    putSerializable("ITEM", item)
                    putString("TITLE", title)
                    putSerializable("CHILD", child)
                    putInt("ITEM_POSITION", itemPosition)
                    putSerializable("PARENT", parent)
                    putBoolean("SHOW_TABS", showTabs)
                }
            }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its default and the lateinit fields stay unset.
        arguments?.let {
            // These casts are non-null, so a missing serializable key fails here instead of
            // leaving the field null.
            mixTab = it.getSerializable("MIX_TAB") as MixedTabSettings
            searchedQuery = it.getString("SEARCH_QUERY", "")
            mixItem = it.getSerializable("ITEM") as MixContentModel
            title = it.getString("TITLE", "")
            child = it.getSerializable("CHILD") as ChildSegment
            scrollPosition = it.getInt("ITEM_POSITION")
            parent = it.getSerializable("PARENT") as Segment
            // The false default applies only when the key is absent, and newInstance always writes
            // it.
            showTabs = it.getBoolean("SHOW_TABS", false)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMixedOndemandBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host is HomeActivity; the cast throws for any other activity.
        val toolbar: ActionBar? = (activity as HomeActivity).supportActionBar
        if (toolbar != null) {
            if (toolbar.isShowing) {
                wasToolbarVisible = true
                (activity as HomeActivity).supportActionBar?.hide()
            }
        }
        binding.toolbar.title = ""
        binding.toolbarTitle.text = title
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // This local adapter shadows the tag adapter field of the same name.
        val adapter = DynamicTabAdapter(this)
        // The first page always exists: it uses category id "0" when no child is set, and it is
        // titled listing for EBOOK tabs and programme otherwise.
        adapter.addFragment(
            OnDemandFragment.newInstance(
            mixTab, searchedQuery, if (::child.isInitialized) child.childSegmentCategoryId
                else "0", scrollPosition
            ),
            if (mixTab?.ui==MixUI.EBOOK) getString(R.string.listing) else getString(R.string.programme)
        )
        // With showTabs false the pager has one page and the tab strip is hidden.
        if (showTabs) {
            binding.ondemandItemTabs.visibility = View.VISIBLE
            adapter.addFragment(ItemCategoryInformation.getInstance(parent), getString(R.string.description))
        } else {
            binding.ondemandItemTabs.visibility = View.GONE
        }

        if (mixTab?.ui==MixUI.EBOOK){
            binding.clTop.visibility=View.GONE
        }else{
            binding.clTop.visibility=View.VISIBLE
        }

        // The parent summary is the fallback description, overwritten when the child has its own.
        binding.tvDescription.text = parent.summary
        binding.tvTitle.gone()
        if (::child.isInitialized) {
            child.title?.let { title ->
                binding.tvTitle.text = title
                binding.tvTitle.visible()

            }
            child.description?.let { desc ->
                binding.tvDescription.text = desc
                binding.tvDescription.visible()

            }
            // An empty child description is first shown as "" and then hidden here, and a null one
            // leaves the summary text hidden.
            if (child.description.isNullOrEmpty()) {
                binding.tvDescription.gone()
            }

            binding.ivAudioThumb.loadImage(child.image)
        }


        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvHashTag.layoutManager = manager
        // The limit equals the page count, 2 with tabs and 1 without, so both pages stay alive.
        binding.viewPager.offscreenPageLimit =  if (showTabs) 2 else 1
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.ondemandItemTabs, binding.viewPager) { tab, position ->
            tab.text = adapter.getTitle(position)
        }.attach()

        // Scoped to the activity, so other fragments of that activity share it, and it is reset to
        // empty each time this view is created.
        playingItemDescriptionViewModel = ViewModelProvider(requireActivity()).get(
            PlayingItemDescriptionViewModel::class.java)
        playingItemDescriptionViewModel?.setDescription("")
    }

    /**
     * Clearing the reference makes a second call a no-op, which matters because onPause and onStop
     * both call it.
     */
    private fun releasePlayer() {
        exoPlayer?.let {
            it.release()
            exoPlayer = null
        }
    }


    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        if (wasToolbarVisible) {
            (activity as HomeActivity).supportActionBar?.show()
        }
        releasePlayer()
    }

    /**
     * Hides the action bar again on return, for example after onStop has shown it.
     */
    override fun onResume() {
        super.onResume()
        val toolbar: ActionBar? = (activity as HomeActivity).supportActionBar
        if (toolbar != null) {
            if (toolbar.isShowing) {
                wasToolbarVisible = true
                (activity as HomeActivity).supportActionBar?.hide()
            }
        }
    }

    /**
     * Needs the view to exist, because binding is lateinit. Example: after updateUI(a), a second
     * item with the same id as a returns at once, while an item with a new id redraws the header.
     */
    fun updateUI(audioItem: MixContentModel) {
        // Skip when the same item is already shown
        if (playingItem != null && playingItem?.id == audioItem.id) return
        playingItem = audioItem
        binding.ivAudioThumb.loadImage(
            audioItem.meta?.content?.get(0)?.image?.thumbnail
        )
        // A null description leaves the previous text in place, and only an empty one clears and
        // hides it.
        audioItem.meta?.content?.get(0)?.description?.also { description ->
            if (description.isNotEmpty()) playingItemDescriptionViewModel?.apply {
                setDescription(description)
                binding.tvDescription.text = description
                binding.tvDescription.visible()
            } else playingItemDescriptionViewModel?.apply {
                setDescription("")
                binding.tvDescription.text = ""
                binding.tvDescription.gone()
            }
        }

        // Items without tags keep the previous tag adapter.
        audioItem.meta?.tags?.let {
            adapter = OnDemandTagAdapter(it)
            binding.rvHashTag.adapter = adapter
        }

        // A null title leaves the current title text and visibility unchanged.
        audioItem.meta?.content?.get(0)?.title?.let {
            binding.tvTitle.apply {
                text = it
                visible()
            }
        }

    }
    fun scrollUp(){
        // Collapses the app bar with animation.
        binding.htabAppbar.setExpanded(false,true)
    }
}
