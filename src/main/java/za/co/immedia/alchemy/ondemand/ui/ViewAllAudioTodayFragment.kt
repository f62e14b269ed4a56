/*
 * Shows a three-column grid of one category's child segments, loads them page by page from
 * OnDemandViewModel, and opens each item in a way that depends on its content type. newInstance
 * stores the arguments, and onCreate reads them. onViewCreated hides the host action bar, then
 * creates the view model and its observer, builds the adapter over childrenList, and asks for the
 * first page. Each non-empty result is appended to childrenList and advances nextPage, and the
 * scroll listener asks for more while the server's total is larger than what is loaded. A
 * broadcast receiver keeps the rows' playing flags in step with playback. Audio goes to the
 * activity's PlaybackFragment; images, video, GIFs and web or file items go to their own viewers.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.rajat.pdfviewer.PdfViewerActivity

import timber.log.Timber

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentOnDemandAudioViewAllListBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent
import za.co.immedia.alchemy.mix.ui.OnDemandFragment
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.mix.utils.MixDownloadUtil
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.viewmodel.OnDemandViewModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState
import za.co.immedia.alchemy.rewind.model.Stream
import za.co.immedia.alchemy.rewind.model.StreamMetadata
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper
import za.co.immedia.alchemy.subscriptions.ui.bottomsheets.SubscriptionPurchaseBottomSheet
import za.co.immedia.alchemy.ui.ImagePagerActivity
import za.co.immedia.alchemy.ui.VideoPlayerActivityV2
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.ui.listeners.OnDismissDialogListener
import za.co.immedia.alchemy.ui.playback.PlaybackFragment
import za.co.immedia.alchemy.utils.DocumentFileType
import za.co.immedia.alchemy.utils.PlayerActivity
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.setAudioPlayingScreen
import za.co.immedia.alchemy.utils.visible
import za.co.immedia.commonresourcekit.playback.VideoPlayerActivity
import za.co.immedia.commonresourcekit.playback.YouTubeVideoPlaybackActivity
import za.co.immedia.helperkit.utils.NetworkUtils
import za.co.immedia.helperkit.utils.YouTubeHelper

class ViewAllAudioTodayFragment : BaseFragment() {

    private lateinit var binding: FragmentOnDemandAudioViewAllListBinding
    internal lateinit var onDemandViewModel: OnDemandViewModel
    /**
     * Set to true when a page is requested and false when a result arrives, so the scroll listener
     * never has two page requests in flight at once.
     */
    internal var loading = false
    private lateinit var audioChildViewAllAdapter: AudioViewAllTodayAdapter
    /**
     * Index of the page to request next. It starts at 0, goes up only after a non-empty result,
     * and goes back to 0 when the search chip is closed.
     */
    internal var nextPage = 0
    /**
     * Total item count from the last non-empty result. The scroll listener keeps loading while
     * this is larger than the number of rows already shown.
     */
    internal var totalAudioItems = 0
    internal var categoryId = ""
    private var title = ""
    internal var searchedQuery = ""
    /**
     * Starts as the segment from the arguments and is then replaced by the first segment of each
     * non-empty result. The adapter keeps the value it was given when it was built.
     */
    private lateinit var parent: MixFeedMenuModel.Segment
    /**
     * The adapter is built over this same list object, so appending to it or clearing it changes
     * the grid once a notify call runs. Indices here are adapter positions.
     */
    private var childrenList: ArrayList<MixFeedMenuModel.Segment.ChildSegment> =
        ArrayList<MixFeedMenuModel.Segment.ChildSegment>()
    private val previousPlayingAudioItemPosition = -1
    private lateinit var mixTab: MixedTabSettings

    /**
     * Id of the first content entry of the item last started here, or reported as playing by
     * broadcast. Nothing in this class sets it back to null.
     */
    private var playingAudioItemId: String? = null
    /**
     * Playing flag from the last item-changed broadcast. playAudio reads it to decide whether to
     * stop the current playback first.
     */
    private var isPlayingAudio = false
    /**
     * True only if this fragment found the host action bar showing and hid it, so onStop shows a
     * bar only when this fragment hid it.
     */
    private var wasToolbarVisible = false

    /**
     * Sets the playing flag on one row and redraws only that row. Position -1, which
     * playingAudioItemPosition returns when no row matches, is ignored. A row whose item is null
     * is still redrawn, but no flag is set.
     */
    private fun notifyAudioItemChange(position: Int, playing: Boolean) {
        if (position == -1) {
            return
        }
        val item = childrenList[position].item
        item?.playing = playing
        audioChildViewAllAdapter.notifyItemChanged(position)
    }

    /**
     * Scans rows in order and compares playingAudioItemId with the id of each item's first meta
     * content entry. For example, if the id matches row 4's meta.content[0].id, the result is 4.
     * Rows with a null item, meta or content give null and never match a non-null id.
     */
    val playingAudioItemPosition: Int
        get() {
            if (playingAudioItemId == null) {
                return -1
            }
            for (i in 0 until childrenList.size) {
                val childItem = childrenList[i].item
                val contentItemId = childItem?.meta?.content?.get(0)?.id
                if (playingAudioItemId == contentItemId) {
                    return i
                }
            }
            return -1
        }

    /**
     * Listens for the four actions added in onCreate. Started and resume mark the current row as
     * playing only when the playback state is a podcast or advert stream. Pause clears the flag
     * with no such check. Item-changed matches rows by item.id rather than by content id.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast with no action is ignored.
            val action = intent.action ?: return
            when (action) {
                "fm.fabrik.votc_sw.service.MediaPlayerService.action.playback.started" -> if (RewindPlaybackState.getInstance().isPodcastOrAdvertStreamType) {
                    notifyAudioItemChange(playingAudioItemPosition, true)
                }
                "fm.fabrik.votc_sw.action_resume" -> if (RewindPlaybackState.getInstance().isPodcastOrAdvertStreamType) {
                    notifyAudioItemChange(playingAudioItemPosition, true)
                }
                "fm.fabrik.votc_sw.action.NOTIFY_ITEM_CHANGED" -> {
                    val contentItemId = intent.getStringExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID")
                    isPlayingAudio = intent.getBooleanExtra("za.co.immedia.alchemy.extra.MIX_ITEM_PLAYING", false)
                    // Only a playing=true message updates playingAudioItemId. A stop message keeps
                    // the last id, so later started or resume broadcasts still find that row.
                    if (isPlayingAudio) {
                        playingAudioItemId = contentItemId
                    }
                    // Stops at the first row whose item id matches, so at most one row is redrawn
                    // for each broadcast.
                    for (i in 0 until childrenList.size) {
                        val childItem = childrenList[i].item!!
                        if (childItem.id == contentItemId) {
                            childItem.playing = isPlayingAudio
                            audioChildViewAllAdapter.notifyItemChanged(i)
                            return
                        }
                    }
                }
                "fm.fabrik.votc_sw.action_pause" -> notifyAudioItemChange(playingAudioItemPosition, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments Bundle must exist, and the two serializable keys must be present for the
        // casts. newInstance sets all five keys.
        requireArguments().let {
            title = it.getString("TITLE", "")
            categoryId = it.getString("CATEGORY_ID", "")
            searchedQuery = it.getString("SEARCH_QUERY", "")
            parent = it.getSerializable("PARENT") as MixFeedMenuModel.Segment
            mixTab = it.getSerializable("MIX_TAB") as MixedTabSettings
        }
        // The receiver is registered at creation, before any view exists, with the same four
        // actions that onReceive handles.
        val intentFilter = IntentFilter().apply {
            addAction("fm.fabrik.votc_sw.action.NOTIFY_ITEM_CHANGED")
            addAction("fm.fabrik.votc_sw.service.MediaPlayerService.action.playback.started")
            addAction("fm.fabrik.votc_sw.action_resume")
            addAction("fm.fabrik.votc_sw.action_pause")
        }
        registerReceiver(broadcastReceiver, intentFilter)
    }

    companion object {

        /**
         * The values go in the arguments Bundle, which onCreate reads, so that a fragment the
         * system rebuilds has them too.
         */
        @JvmStatic
        fun newInstance(
                mixTab: MixedTabSettings,
                searchedQuery: String,
                categoryId: String,
                title: String,
                parent: MixFeedMenuModel.Segment
        ): ViewAllAudioTodayFragment = ViewAllAudioTodayFragment().apply {
            arguments = Bundle().apply {
                putString("TITLE", title)
                putString("CATEGORY_ID", categoryId)
                putString("SEARCH_QUERY", searchedQuery)
                putSerializable("PARENT", parent)
                putSerializable("MIX_TAB", mixTab)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it, and the container only supplies layout
        // parameters. The binding is then used by every view method below.
        binding = FragmentOnDemandAudioViewAllListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host bar is hidden so the fragment's own toolbar takes its place, and
        // wasToolbarVisible records that this fragment did the hiding.
        if ((activity as HomeActivity).supportActionBar != null && (activity as HomeActivity).supportActionBar!!.isShowing) {
            wasToolbarVisible = true
            (activity as HomeActivity).supportActionBar?.hide()
        }

        binding.toolbar.title = title
        // The first toolbar child is given a content description. The safe call covers a toolbar
        // that has no children.
        binding.toolbar.getChildAt(0)?.contentDescription =
                getString(R.string.content_description_navigate_back)
        // Before going back, the handler restores the drawer indicator and turns home-as-up off,
        // which are the same steps onStop takes.
        binding.toolbar.setNavigationOnClickListener {
            (activity as HomeActivity).actionBarDrawerToggle.setDrawerIndicatorEnabled(true)
            (activity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
            (activity as HomeActivity).actionBarDrawerToggle.syncState()
            requireActivity().onBackPressed()
        }
        // The order matters. init creates the view model and observer, and setupRecyclerView
        // creates the adapter that onGetSBCAudioData notifies, both before audioLIst sends the
        // first request.
        init()
        setupRecyclerView()
        audioLIst()
    }

    /**
     * onStop shows the host bar again, so coming back to this fragment has to hide it once more.
     */
    override fun onResume() {
        super.onResume()
        if ((activity as HomeActivity).supportActionBar != null && (activity as HomeActivity).supportActionBar!!.isShowing) {
            wasToolbarVisible = true
            (activity as HomeActivity).supportActionBar?.hide()
        }
    }

    private fun init() {
        // The view model is scoped to this fragment. The observer is tied to viewLifecycleOwner,
        // so it stops with the view, and every result goes through onGetSBCAudioData.
        onDemandViewModel = ViewModelProvider(this).get(OnDemandViewModel::class.java)
        onDemandViewModel.mixFeedMenuModel.observe(viewLifecycleOwner) { result -> onGetSBCAudioData(result) }
        // The chip shows the active search text, and it is hidden when there is no query.
        if (searchedQuery.isNotEmpty()) {
            binding.chipSearchText.visible()
            binding.chipSearchText.text = searchedQuery
        } else binding.chipSearchText.gone()
        // Closing the chip clears the rows and resets the page and query, then requests page 0
        // with no filter. The grid is only redrawn when a non-empty result arrives.
        binding.chipSearchText.setOnCloseIconClickListener {
            binding.chipSearchText.gone()
            childrenList.clear()
            nextPage = 0
            searchedQuery = ""
            audioLIst()
        }
    }

    /**
     * Marks a load in progress, shows the fetching state, and requests page nextPage for the
     * current category and query. The result comes back through the observer set up in init.
     */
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
        //Load the columns into the grid view
        audioChildViewAllAdapter = AudioViewAllTodayAdapter(
            childrenList,
            parent,
            { childSegment, position ->
                val contentItem = childSegment.item!!
                // A premium item viewed by a signed-out user shows the login dialog, but the code
                // still goes on to the branches below.
                val isPremiumContent = MixContentUtil.isPremiumContent(contentItem)

                if (isPremiumContent) {
                    if (MixContentUtil.isNotLoggedIn(requireContext())) {
                        MixContentUtil.showLoginDialog(
                            R.string.sign_in_to_view_premium_content,
                            baseActivity as FragmentActivity
                        )
                    }
                }

                // Free items open at once. Premium items return here when Play services are
                // available. Otherwise the subscription is checked: the item opens if the user is
                // subscribed, and if not, a purchase sheet is shown.
                if (!isPremiumContent) {
                    openContent(childSegment.item!!, position)
                } else if (App.isGooglePlayServicesAvailable()) {
                    return@AudioViewAllTodayAdapter
                } else {
                    SubscriptionHelper.checkSubscription(requireActivity()) { isSubscribed ->
                        if (isSubscribed)
                            openContent(childSegment.item!!, position)
                        else {
                            SubscriptionPurchaseBottomSheet.newBuilder(requireActivity() as AppCompatActivity)
                                .setOnDismissDialogListener(object : OnDismissDialogListener {
                                    override fun onDismiss() {
                                        // When the purchase sheet is dismissed, the subscription
                                        // state is read again, and the item opens only if it is
                                        // now subscribed.
                                        if (SubscriptionHelper.getInstance(requireActivity())
                                                .isSubscribed
                                        )
                                            openContent(childSegment.item!!, position)
                                    }
                                })
                                .show()
                        }
                    }
                }
            },
            { contentItem: MixContentModel, _: Int ->
                MixContentUtil.createOptionsSheetOnDemand(mixTab, contentItem, baseActivity)
            })

        binding.rvSBCParent.adapter = audioChildViewAllAdapter
        // The grid has three columns, and the scroll listener below is given the same layout
        // manager.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvSBCParent.layoutManager = gridLayoutManager
        binding.rvSBCParent.addOnScrollListener(object :
                EndlessRecyclerViewScrollListener(gridLayoutManager) {
            // The listener's page argument is ignored and nextPage is used instead. For example,
            // with totalAudioItems 25 and 20 rows loaded, a request is sent; with 25 rows loaded,
            // no request is sent.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (!loading && totalAudioItems > totalItemsCount) {
                    loading = true
                    onDemandViewModel.getMixFeedCatMenu(categoryId, nextPage, searchedQuery)
                }
            }
        })
    }

    private fun onGetSBCAudioData(result: MixFeedMenuModel?) {
        // loading is cleared first, so the scroll listener can try again even after a null or
        // empty result.
        loading = false

        if (result == null) {
            setNoResultsFound()
            return
        } else {
            // Only the first segment's children are appended. For example, page 0 returning 12
            // children leaves 12 rows and nextPage 1. A null or empty result shows no-results and
            // leaves nextPage unchanged.
            if (result.segments.isNotEmpty()) {
                totalAudioItems = result.totalCount
                parent = result.segments[0]
                childrenList.addAll(result.segments[0].childSegments)
                audioChildViewAllAdapter.notifyDataSetChanged()
                setNoErrorMessage()
                nextPage++
            } else {
                setNoResultsFound()
            }
        }
    }

    /**
     * Only the empty view's state changes. The container's visibility stays as setFetchingContent
     * left it.
     */
    private fun setNoResultsFound() {
        binding.emptyView.setNoResultsFound()
    }

    /**
     * Hides the empty or fetching container and shows the grid. It is called only after rows were
     * appended.
     */
    private fun setNoErrorMessage() {
        binding.emptyContainer.visibility =
            View.GONE
        binding.rvSBCParent.visibility =
            View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item is handled here and consumed. Every other item falls through to the
            // superclass.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Adds the fragment on top of this one in frame_container instead of replacing it, and puts
     * the transaction on the back stack. The four animations are enter, exit, pop enter and pop
     * exit.
     */
    private fun loadFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .add(R.id.frame_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onStop() {
        super.onStop()
        // The bar is restored only if this fragment hid it. The flag is not reset, so each later
        // stop restores it again.
        if (wasToolbarVisible) {
            (activity as HomeActivity).actionBarDrawerToggle.setDrawerIndicatorEnabled(true)
            (activity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
            (activity as HomeActivity).actionBarDrawerToggle.syncState()
            (activity as HomeActivity).supportActionBar?.show()
        }
    }

    internal fun openContent(model: MixContentModel, position: Int) {
        // Items with no content type do nothing. For audio, a playing flag of false calls
        // pauseAudio and true calls playAudio. Every other type goes to openNonAudioContent.
        val contentType = model.contentType ?: return
        if ("Audio" == contentType) {
            if (!model.playing) {
                pauseAudio()
            } else {
                playAudio(model)
            }
        } else {
            openNonAudioContent(model, contentType)
        }
    }


    /**
     * Playback needs the PlaybackFragment. Any current playback is stopped, connectivity is
     * checked unless the item is downloaded, the item id is broadcast, and then the fragment is
     * loaded with the stream list and started.
     */
    private fun playAudio(model: MixContentModel) {
        val fragment = getPlaybackFragment()
        if (fragment == null) {
            Toast.makeText(
                applicationContext,
                R.string.toast_unable_to_play_audio,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Any current playback is stopped before the new item's stream is set up.
        if (isPlayingAudio || fragment.isPlaying) {
            fragment.stopPlayback()
        }

        val isDownloaded = MixDownloadUtil.isDownloaded(model)
        // A downloaded item plays without a network. Otherwise an offline device shows a snackbar
        // whose RETRY action runs playAudio again from the start.
        if (!isDownloaded && !NetworkUtils.isOnline(applicationContext)) {
            Snackbar.make(
                binding.root,
                R.string.network_connectivity_error,
                Snackbar.LENGTH_SHORT
            )
                .setAction(
                    "RETRY"
                ) { playAudio(model) }.show()
            return
        }

        //Tell listeners which mix item is now playing
        var intent = Intent("fm.fabrik.votc_sw.action.UPDATE_MIX_PLAYING_ITEM_ID").apply {
            putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", model.meta!!.content!![0].id)
        }
        sendBroadcast(intent)

        // Setting this id lets playingAudioItemPosition find this row when later started, resume
        // or pause broadcasts arrive.
        playingAudioItemId = model.meta!!.content!![0].id
        //Show play bar
        intent = Intent("fm.fabrik.votc_sw.action.UPDATE_PLAYBACK_BAR_VISIBILITY").apply {
            putExtra("za.co.immedia.alchemy.extra.SHOW_PLAYBACK_BAR", true)
        }
        sendBroadcast(intent)

        //Update playback fragment and start playback
        fragment.podcastId = model.meta!!.content!![0].id
        fragment.mixTab = mixTab
        fragment.setPlayingItemFragment(TelemetryOrigin.Today.toString())
        // The same list is given to setAudioStreamResponseList and to startPlayback. It may begin
        // with an advert, as buildStreamResponseList describes.
        val response = buildStreamResponseList(model)
        fragment.setAudioStreamResponseList(response)
        setAudioPlayingScreen(
            requireContext(),
            "feedId",
            mixTab.feed + (false)
        )
        fragment.startPlayback(response, false, isDownloaded, 0)
    }

    private fun pauseAudio() {
        val fragment = getPlaybackFragment()
        fragment?.pausePlayback()
    }

    /**
     * Returns null when the fragment is detached or when no fragment is tagged "PlaybackFragment".
     * In those cases playAudio shows a toast and pauseAudio does nothing.
     */
    private fun getPlaybackFragment(): PlaybackFragment? {
        if (activity == null) {
            return null
        }
        return requireActivity().supportFragmentManager
            .findFragmentByTag("PlaybackFragment") as PlaybackFragment?
    }

    private fun openWebContent(model: MixContentModel) {
        val content = MixContentUtil.getContent(model)
        val url = MixContentUtil.getContentUrl(content)
        // Both a URL and a MIME type are needed. A PDF MIME type opens in PdfViewerActivity, and
        // any other type opens in the activity's custom tab. Telemetry is posted only when
        // something was launched.
        if (url == null || content?.mimeType == null) {
            Toast.makeText(applicationContext, R.string.toast_unable_to_open_url, Toast.LENGTH_SHORT)
                .show()
            return
        } else if (DocumentFileType.PDF == DocumentFileType.getType(content.mimeType!!)) {
            startActivity(
                PdfViewerActivity.launchPdfFromUrl(
                    requireActivity(),
                    url,
                    content.title,
                    "",
                    false
                )
            )
        } else {
            baseActivity
                .customTabsIntent
                .launchUrl(requireActivity(), Uri.parse(url))
        }
        MixContentUtil.postTelemetry(
            mixTab,
            TelemetryOriginAction.Viewed,
            model.id,
            TelemetryOrigin.MixedContentItem,
            requireActivity()
        )
    }

    private fun openNonAudioContent(model: MixContentModel, contentType: String) {
        // Web and File share one path. Any other type string does nothing.
        when (contentType) {
            "Image" -> viewImage(model)
            "Video" -> playVideo(model)
            "GIF" -> viewGif(model)
            "Web" -> openWebContent(model)
            "File" -> openWebContent(model)
        }
    }

    /**
     * Sends a one-entry URI list to PlayerActivity with the list-view action. Unlike images and
     * web items, no telemetry is posted.
     */
    private fun viewGif(model: MixContentModel) {
        val content = MixContentUtil.getContent(model)
        if (content == null) {
            Toast.makeText(
                applicationContext,
                R.string.toast_unable_to_open_content,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val url = MixContentUtil.getContentUrl(content)
        val intent = Intent(context, PlayerActivity::class.java)
        intent.putExtra("uri_list", arrayOf(url))
        intent.action = "com.google.android.exoplayer.demo.action.VIEW_LIST"

        startActivity(intent)
    }

    /**
     * Opens a one-image pager with saving and sharing turned off, then posts a Viewed telemetry
     * event for the item.
     */
    private fun viewImage(model: MixContentModel) {
        val content = MixContentUtil.getContent(model)
        if (content == null) {
            Toast.makeText(
                applicationContext,
                R.string.toast_unable_to_open_content,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val meta = model.meta
        val url = MixContentUtil.getContentUrl(content)
        val intent = Intent(requireActivity(), ImagePagerActivity::class.java).apply {
            putExtra("za.co.immedia.alchemy.extra.TITLE", content.title)
            putExtra("za.co.immedia.alchemy.extra.PHOTO_URLS", arrayOf(url))
            putExtra("za.co.immedia.alchemy.extra.DESCRIPTION", meta?.description)
            putExtra("za.co.immedia.alchemy.extra.ENABLE_SAVE", false)
            putExtra("za.co.immedia.alchemy.extra.ENABLE_SHARE", false)
        }
        startActivity(intent)
        MixContentUtil.postTelemetry(
            mixTab,
            TelemetryOriginAction.Viewed,
            model.id,
            TelemetryOrigin.MixedContentItem,
            requireActivity()
        )
    }

    private fun playVideo(model: MixContentModel) {
        //Check whether video is offline
        val offlineContent: OfflineContent? =
            OfflineContentDbCache.getInstance().getSingle(model.id)
        if (offlineContent != null) {
            pauseAudio()
            Timber.d("Playing video offline")
            val intent = Intent(requireActivity(), VideoPlayerActivityV2::class.java)
            intent.putExtra("za.co.immedia.alchemy.extra.FILE_PATH", offlineContent.decryptedPath)
            intent.putExtra("za.co.immedia.alchemy.extra.TITLE", MixContentUtil.getTitle(requireActivity(), model))
            startActivity(intent)
            return
        }
        val contentUrl = MixContentUtil.getContentUrl(model)
        if (contentUrl == null) {
            Toast.makeText(
                applicationContext,
                R.string.toast_unable_to_play_video,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        pauseAudio()
        // YouTube URLs go to the YouTube activity with SINGLE_TOP and CLEAR_TOP, so an instance
        // already in the task is brought forward instead of stacking a new one.
        val isYouTube = YouTubeHelper.isYoutubeUrl(contentUrl)
        val intent = Intent(
            requireActivity(),
            if (isYouTube) YouTubeVideoPlaybackActivity::class.java else VideoPlayerActivity::class.java
        )
        intent.putExtra("video_url", contentUrl)
        intent.putExtra("video_id", true)
        intent.putExtra("video_id", model.id)
        if (isYouTube) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }

    /**
     * Builds the playback list: an advert first when the device is online and the advert is
     * active, then the item itself. If the content is null, an empty list is returned even when an
     * advert was added. For example, online with an active advert and no download gives an advert
     * followed by an HLS item.
     */
    private fun buildStreamResponseList(model: MixContentModel): List<Stream> {
        val offlineContent = OfflineContentDbCache.getInstance().getSingle(model.id)
        val isOffline = offlineContent != null
        val stream: MutableList<Stream> =
            ArrayList()
        //Add advert to response when available
        if (NetworkUtils.isOnline(applicationContext) && OnDemandFragment.mixAdvert.active!!) {
            stream.add(MixContentUtil.getAdvertStream(OnDemandFragment.mixAdvert))
        }
        val content = MixContentUtil.getContent(model)
        val streamResponse = PodcastStreamItem()
        if (content == null) {
            return emptyList<Stream>()
        }

        val title = content.title
        val description = content.description
        val artistName = content.author
        val duration = content.length
        val thumbnail = content.image
        // A downloaded copy plays from its decrypted path with type "Local". Otherwise the item's
        // hlsUrl is used with type "HLS".
        val urlHlsStream =
            if (isOffline) offlineContent!!.decryptedPath else content.hlsUrl
        streamResponse.title = title
        streamResponse.author = artistName
        streamResponse.length = duration.toString()
        streamResponse.hlsUrl = urlHlsStream
        streamResponse.type = if (isOffline) "Local" else "HLS"

        //Build stream metadata
        val streamMetadata = StreamMetadata()
        streamMetadata.description = description
        streamMetadata.image = thumbnail?.thumbnail
        streamResponse.metadata = streamMetadata
        stream.add(streamResponse)
        return stream
    }
}
