/*
 * Shows a mix tab's feed page by page and routes each row's actions. onViewCreated wires the list,
 * pull-to-refresh and an end-of-list scroll trigger, and all three go through load. The resultData
 * observer then replaces the list (page 1) or appends to it. The fields page, totalCount and
 * loading tie each request to its result, so load sets them before the view model is asked.
 * Picking a category sets categoryId and reloads from page 1, while feed and trending clicks meet
 * in onClick, which hands audio to the static playAudio that OnDemandFragment also uses.
 */
package za.co.immedia.alchemy.mix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentMixContentBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.listeners.MixCategoryActionListener
import za.co.immedia.alchemy.mix.listeners.MixContentItemActionListener
import za.co.immedia.alchemy.mix.listeners.MixContentTrendItemActionListener
import za.co.immedia.alchemy.mix.listeners.MixTagCheckChangeListener
import za.co.immedia.alchemy.mix.ui.adapters.MixFeedAdapter
import za.co.immedia.alchemy.mix.ui.adapters.MixTagAdapter
import za.co.immedia.alchemy.mix.ui.adapters.MixTrendAdapter
import za.co.immedia.alchemy.mix.ui.bottomsheets.MixCategoriesBottomSheet
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.mix.utils.MixDownloadUtil
import za.co.immedia.alchemy.mix.viewmodels.MixContentViewModel
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.rewind.model.StreamMetadata
import za.co.immedia.alchemy.ui.VideoPlayerActivityV2
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.ui.playback.AddToPlaylistDialogFragment
import za.co.immedia.helperkit.helper.AppHelper

/**
 * The "All" page of a mix tab: the tab's feed, page by page, in a MixFeedAdapter. Audio plays in
 * the home screen's mini player; web links and files open in the browser; the options button
 * offers adding to a playlist and downloading. A trending tab lists the live feed above it; the
 * toolbar's filter picks a category (MixCategoriesBottomSheet), whose tag then stands over the list
 * until it is unchecked.
 */
class MixContentFragment : BaseFragment(), MixContentItemActionListener, MixContentTrendItemActionListener,
    MixCategoryActionListener {

    private lateinit var binding: FragmentMixContentBinding
    private lateinit var viewModel: MixContentViewModel
    private lateinit var feedAdapter: MixFeedAdapter
    /**
     * The adapter is built over this same list object, so the observer edits it in place and then
     * calls notifyDataSetChanged instead of handing over a new list.
     */
    private val feedContentList = ArrayList<MixContentModel>()
    /**
     * Filled only for trending tabs, and each live-feed result replaces it whole.
     */
    private val trendingList = ArrayList<MixContentModel>()
    /**
     * Holds at most one name, the selected category; when it is empty, no filter tag shows.
     */
    private val categoryTagList = ArrayList<String>()
    /**
     * When set, load asks for this category's items instead of the tab's feed; filter(null, null)
     * clears it.
     */
    private var categoryId: String? = null
    var mixTab = MixedTabSettings()
    /**
     * The page of the request in flight; the observer reads it to decide between clearing the list
     * and appending.
     */
    private var page = 1
    /**
     * The total the server reports for the current feed or category; the scroll listener stops
     * paging once the list holds this many.
     */
    private var totalCount = 0
    /**
     * True from load until a result or failure arrives, so scrolling does not ask for a page
     * twice.
     */
    private var loading = false

    companion object {
        /**
         * The reaction type that onReact sends when an item is liked.
         */
        private const val LIKE = "Like"

        fun newInstance(mixTab: MixedTabSettings): MixContentFragment {
            val fragment = MixContentFragment()
            // The key must match the one onCreate reads back.
            fragment.arguments = Bundle().apply { putSerializable("MIX_TAB_SETTING", mixTab) }
            return fragment
        }

        /**
         * Plays the item in the home screen's mini player (its downloaded file when there is one),
         * or pauses it when the row was just switched off.
         */
        fun playAudio(activity: android.app.Activity?, mixTab: MixedTabSettings, model: MixContentModel) {
            // Returns without doing anything when the item has no content or the home screen has
            // no mini player. model.playing is taken as the state the row has just been switched
            // to; onClickTrendingItem flips it before its click reaches here.
            val content = MixContentUtil.getContent(model) ?: return
            val playbackFragment = MixContentUtil.getPlaybackFragment(activity) ?: return
            if (!model.playing) {
                playbackFragment.pausePlayback()
                return
            }
            // A saved copy wins over streaming: its decrypted path becomes the stream URL and the
            // type is Local. Otherwise hlsUrl, then url, is used with type HLS.
            val offline = OfflineContentDbCache.getInstance().getSingle(model.id)
            val item = PodcastStreamItem()
            item.title = content.title ?: model.title
            item.author = content.author
            // An unknown length is sent as "0".
            item.length = "${content.length ?: 0}"
            item.hlsUrl = offline?.decryptedPath ?: content.hlsUrl ?: content.url
            item.type = if (offline != null) "Local" else "HLS"
            item.metadata = StreamMetadata().apply {
                description = content.description
                image = content.image?.thumbnail
            }
            // The observer later compares this podcastId with each item's content id to mark the
            // playing row after a reload.
            playbackFragment.podcastId = content.id
            playbackFragment.mixTab = mixTab
            playbackFragment.playingItemFragment = TelemetryOrigin.MixedContentItem.toString()
            // The queue holds only this item, and the third argument tells the player whether a
            // saved copy is being played.
            playbackFragment.startPlayback(listOf(item), false, offline != null, 0)
        }

        /**
         * Opens a downloaded video in VideoPlayerActivityV2, which decrypts its saved file as it
         * plays. Returns false when the item has no saved copy.
         */
        fun playDownloadedVideo(activity: android.app.Activity?, model: MixContentModel): Boolean {
            // Returns false when there is no saved copy or no activity; onClick then falls through
            // and opens the item's URL instead.
            val offline = OfflineContentDbCache.getInstance().getSingle(model.id) ?: return false
            activity ?: return false
            activity.startActivity(android.content.Intent(activity, VideoPlayerActivityV2::class.java)
                .putExtra("za.co.immedia.alchemy.extra.FILE_PATH", offline.decryptedPath)
                .putExtra("za.co.immedia.alchemy.extra.TITLE", MixContentUtil.getTitle(activity, model)))
            return true
        }
    }

    /** The settings live in the arguments, so a fragment that the system makes anew keeps them. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was built without newInstance, and the cast
        // fails when the bundle lacks the key.
        mixTab = requireArguments().getSerializable("MIX_TAB_SETTING") as MixedTabSettings
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMixContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[MixContentViewModel::class.java]
        // Built over feedContentList itself, so later edits to that list appear after
        // notifyDataSetChanged.
        feedAdapter = MixFeedAdapter(feedContentList, mixTab.ui, mixTab.feed, true, mixTab.downloads, this)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.feedRecyclerView.layoutManager = layoutManager
        binding.feedRecyclerView.adapter = feedAdapter
        binding.feedRecyclerView.setEmptyView(binding.emptyView)
        binding.feedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row shows and the server has more.
                if (!loading && feedContentList.size < totalCount &&
                    layoutManager.findLastVisibleItemPosition() >= feedContentList.size - 1) {
                    // Example: totalCount 45, 20 items held, last visible position 19. Then 19 >=
                    // 19 and 20 < 45, so page 2 is requested, and further scrolls do nothing until
                    // its result clears loading.
                    load(page + 1)
                }
            }
        })
        // A refresh restarts at page 1, so the observer clears the list before filling it.
        binding.refreshView.setOnRefreshListener { load(1) }

        // Each result, a failure (null) included, first ends the loading state, so a later scroll
        // or refresh can try again.
        viewModel.resultData.observe(viewLifecycleOwner) { result ->
            loading = false
            binding.refreshView.isRefreshing = false
            binding.loadingIndicator.visibility = View.GONE
            // A null result is a failed request: the list stays as it was and the empty view shows
            // the retry message.
            if (result == null) {
                binding.emptyView.setNoResultsFound()
                binding.emptyView.setMessage(getString(R.string.something_went_wrong_retry))
                return@observe
            }
            totalCount = result.totalCount
            // Page 1 (first load, refresh or new filter) replaces the list; later pages are
            // appended to it.
            if (page == 1) feedContentList.clear()
            // The mini player's item id, taken only while it is actually playing. Each new item
            // whose content id matches it is marked playing, so its row shows the pause icon.
            val playingId = MixContentUtil.getPlaybackFragment(activity)?.takeIf { it.isPlaying }?.podcastId
            result.data.orEmpty().forEach {
                // Each item is stamped with this tab's feed and UI before it reaches the adapter.
                it.feedId = mixTab.feed
                it.UI = mixTab.ui
                it.playing = playingId != null && MixContentUtil.getContent(it)?.id == playingId
            }
            feedContentList.addAll(result.data.orEmpty())
            feedAdapter.notifyDataSetChanged()
            // No-results shows only when the list is still empty after a successful result.
            if (feedContentList.isEmpty()) binding.emptyView.setNoResultsFound()
        }

        binding.feedTagRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        showTags()
        // The live feed is observed and fetched only for trending tabs; for other tabs the
        // trending views are left untouched.
        if (mixTab.trending) {
            binding.trendingRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.trendingRecyclerView.adapter = MixTrendAdapter(trendingList, this)
            // Each live-feed result replaces the trending list whole.
            viewModel.mixLiveFeedResult.observe(viewLifecycleOwner) { live ->
                trendingList.clear()
                trendingList.addAll(live.orEmpty())
                binding.trendingRecyclerView.adapter?.notifyDataSetChanged()
                // An empty live feed hides both the header and its list.
                val visibility = if (trendingList.isEmpty()) View.GONE else View.VISIBLE
                binding.trendingHeader.visibility = visibility
                binding.trendingRecyclerView.visibility = visibility
            }
            viewModel.getLiveFeed()
        }

        // Prepared before the first load, ahead of any click that looks up a saved copy through
        // getSingle.
        OfflineContentDbCache.getInstance().init()
        binding.emptyView.setFetchingContent()
        load(1)
    }

    override fun onResume() {
        super.onResume()
        // The filter button belongs to the home activity and is shared. It is shown and given this
        // page's listener on every resume, and only when the host is a HomeActivity.
        val filter = (activity as? HomeActivity)?.filter ?: return
        filter.visibility = View.VISIBLE
        filter.setOnClickListener {
            MixCategoriesBottomSheet.newBuilder(requireActivity() as AppCompatActivity)
                .setCategorySelectedListener(this)
                .show()
        }
    }

    /**
     * Hides the shared filter button again, so it does not stay over other pages.
     */
    override fun onPause() {
        super.onPause()
        (activity as? HomeActivity)?.filter?.visibility = View.GONE
    }

    private fun load(page: Int) {
        // Both are set before the request so the observer knows which page the answer belongs to.
        this.page = page
        loading = true
        binding.loadingIndicator.visibility = View.VISIBLE
        val category = categoryId
        // A selected category takes priority over the tab's feed, and both are asked for the same
        // page number.
        if (category != null) viewModel.getByCategoryId(category, null, "", page) else viewModel.getByFeedId(mixTab.feed, page, "")
    }

    /** Lists the category's items under its tag, or the whole feed again when [id] is null. */
    private fun filter(name: String?, id: String?) {
        // Example: picking "Sport" with id "7" sets categoryId to "7", shows one tag "Sport" and
        // reloads page 1 of that category. filter(null, null) empties the tags and reloads the
        // tab's feed.
        categoryId = id
        categoryTagList.clear()
        name?.let { categoryTagList.add(it) }
        showTags()
        binding.emptyView.setFetchingContent()
        load(1)
    }

    /** A new adapter each time, so no tag shows checked from before; any tap on it drops the filter. */
    private fun showTags() {
        binding.feedTagRecyclerView.adapter = MixTagAdapter(categoryTagList, true, object : MixTagCheckChangeListener {
            // Checking or unchecking alike calls filter(null, null), which empties the tag list,
            // rebuilds this adapter and reloads the whole feed from page 1.
            override fun onTagCheckChanged(tag: String, isChecked: Boolean) = filter(null, null)
        })
    }

    /**
     * Left empty; only a selection changes this page.
     */
    override fun onCategoriesRetrieved(categories: List<CategoriesDataModel>) {}

    override fun onCategorySelected(name: String, id: String) = filter(name, id)

    override fun onClickTrendingItem(model: MixContentModel) {
        // A trending row flips its own playing flag here, then takes the same click path as a feed
        // row, with no list position.
        model.playing = !model.playing
        onClick(RecyclerView.NO_POSITION, model)
    }

    /** Audio plays or pauses in the mini player; other items open their content. */
    override fun onClick(position: Int, model: MixContentModel) {
        val content = MixContentUtil.getContent(model) ?: return
        // Telemetry goes out for every click that has content and before the branches, so links
        // and videos count as views too.
        if (mixTab.telemetry) {
            MixContentUtil.postTelemetry(TelemetryOriginAction.Viewed, model.id, TelemetryOrigin.MixedContentItem, requireContext(), true)
        }
        // A video plays from its saved copy when there is one; otherwise it falls through and
        // opens its URL like any other non-audio item.
        if (model.contentType == "Video" && playDownloadedVideo(activity, model)) {
            return
        }
        if (model.contentType != "Audio") {
            // Nothing opens when the content has no URL.
            content.url?.let { launchUrl(it) }
            return
        }
        // Only one row plays at a time: when this one was switched on, every other feed item is
        // switched off, compared by identity.
        if (model.playing) feedContentList.forEach { if (it !== model) it.playing = false }
        playAudio(activity, mixTab, model)
        // Every row redraws, so each play/pause icon follows the flags just changed.
        feedAdapter.notifyDataSetChanged()
    }

    override fun onClickOptionsButton(model: MixContentModel, holder: MixViewHolder) {
        val activity = activity as? AppCompatActivity ?: return
        val builder = ActionsBottomSheetDialog.newBuilder(activity)
        // Add to playlist is offered for audio only.
        if (model.contentType == "Audio") {
            builder.add(R.string.add_to_playlist, R.drawable.ic_add_to_playlist) {
                AddToPlaylistDialogFragment(activity, mixTab, model, null).show()
            }
        }
        // Download is offered only when the tab allows downloads, the item can be downloaded and
        // no copy is saved yet.
        if (mixTab.downloads && MixDownloadUtil.isDownloadable(model) && !MixDownloadUtil.isDownloaded(model)) {
            builder.add(R.string.action_download, R.drawable.ic_download) {
                MixDownloadUtil.downloadContent(mixTab, model, feedContentList, holder, baseActivity)
            }
        }
        builder.show()
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int, playing: Boolean) {}

    /** Likes go to the server for signed-in users only. */
    override fun onReact(model: MixContentModel, liked: Boolean): Boolean {
        // A signed-out user gets a toast and false, and nothing is sent to the server.
        if (!AppHelper.getInstance().userSignedIn) {
            Toast.makeText(requireContext(), R.string.sign_in_to_react, Toast.LENGTH_SHORT).show()
            return false
        }
        // Unliking deletes the reaction instead of sending another one; true means a request was
        // made.
        if (liked) viewModel.react(model.id, MixContentReaction(LIKE)) else viewModel.deleteReaction(model.id)
        return true
    }
}
