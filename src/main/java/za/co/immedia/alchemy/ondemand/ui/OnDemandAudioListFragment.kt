/*
 * Shows a paged, category-filterable list of on-demand segments, each with its own horizontal
 * child list, and opens or plays whatever child the user taps. Pages are requested through
 * OnDemandViewModel.getMixFeedMenu and arrive in onNewAudioData, which appends to itemList and
 * advances nextPage, while the loading flag stops a second request from starting during a pending
 * one. Audio plays through the activity's PlaybackFragment, and a broadcast receiver keeps each
 * child's playing marker in step with item-changed, start, resume and pause actions.
 * parentAdapterPosition and childAdapterPosition record the row last played and are shared by the
 * receiver, playAudio, pauseAudio and notifyAudioItemChange. Other content types open in PDF,
 * custom tab, image, GIF or video screens.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.rajat.pdfviewer.PdfViewerActivity
import timber.log.Timber
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentOnDemandAudioVideoListBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.listeners.MixCategoryActionListener
import za.co.immedia.alchemy.mix.listeners.MixTagCheckChangeListener
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.ui.OnDemandFragment
import za.co.immedia.alchemy.mix.ui.adapters.MixTagAdapter
import za.co.immedia.alchemy.mix.ui.bottomsheets.CatalogueCategoriesBottomSheet
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.mix.utils.MixDownloadUtil
import za.co.immedia.alchemy.mix.viewmodels.SharedViewModel
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem
import za.co.immedia.alchemy.ondemand.adapter.OnDemandAudioParentItemAdapter
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.viewmodel.OnDemandViewModel
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.remote.model.mix.Content
import za.co.immedia.alchemy.remote.model.mix.Image
import za.co.immedia.alchemy.remote.model.mix.Meta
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
import za.co.immedia.alchemy.ui.chat.ApplicationErrorScreen
import za.co.immedia.alchemy.ui.components.TapRefreshView
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.ui.listeners.OnDismissDialogListener
import za.co.immedia.alchemy.ui.login.LoginActivity
import za.co.immedia.alchemy.ui.playback.PlaybackFragment
import za.co.immedia.alchemy.utils.DocumentFileType
import za.co.immedia.alchemy.utils.PlayerActivity
import za.co.immedia.alchemy.utils.setAudioPlayingScreen
import za.co.immedia.alchemy.utils.ui.DisplayUtil
import za.co.immedia.commonresourcekit.playback.VideoPlayerActivity
import za.co.immedia.commonresourcekit.playback.YouTubeVideoPlaybackActivity
import za.co.immedia.helperkit.utils.NetworkUtils
import za.co.immedia.helperkit.utils.YouTubeHelper

class OnDemandAudioListFragment : BaseFragment(), MixCategoryActionListener, TapRefreshView.OnRefreshListener {
    /**
     * Tab settings read from the arguments in onCreate; secondFeed is the feed every page request
     * uses, and ui decides whether filter clicks work and which view-all screen opens.
     */
    private lateinit var mixTab: MixedTabSettings
    private lateinit var onDemandViewModel: OnDemandViewModel
    private lateinit var parentItemAdapter: OnDemandAudioParentItemAdapter
    /**
     * Set from each non-empty page's totalCount and compared with the parent adapter's item count
     * to decide whether reaching the bottom fetches another page.
     */
    private var totalAudioItems = 0
    /**
     * True from the moment a request is sent until onNewAudioData or a true member-approval result
     * clears it; getAudioList and the scroll pager start nothing while it is set.
     */
    private var loading = false
    /**
     * Page index for the next request; reset to 0 whenever the list is cleared and advanced only
     * when a page brings segments.
     */
    private var nextPage = 0
    private lateinit var binding: FragmentOnDemandAudioVideoListBinding
    /**
     * Null means no category filter; set by onCategorySelected, cleared by
     * onDefaultCategorySelected and sent with every page request.
     */
    private var categoryId: String? = null
    /**
     * Used in the empty-state message when a category filter returns nothing.
     */
    private var categoryName: String? = null
    /**
     * Segments loaded so far across all pages; it is handed to the parent adapter, and each change
     * to it here is followed by a notify call on that adapter.
     */
    private val itemList: MutableList<MixFeedMenuModel.Segment> = ArrayList()
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Id of the first content entry of the audio item last started or reported playing, matched
     * against children in notifyAudioItemChange.
     */
    private var playingAudioItemId: String? = null
    /**
     * Parent and child rows of the audio item last played or reported by broadcast; -1 means none
     * is recorded yet, and notifyAudioItemChange then does nothing.
     */
    private var parentAdapterPosition = -1
    private var childAdapterPosition = -1
    private var isPlayingAudio = false
    /**
     * Categories gathered from every loaded page and offered in the filter sheet.
     */
    private val categories = ArrayList<CategoriesDataModel>()
    private var selectedTag: String? = null
    /**
     * Holds at most one name, the selected category shown as a tag chip, because
     * onCategorySelected empties it through resetData before adding.
     */
    private val categoryTagList = ArrayList<String>()
    private var categoryTagAdapter: MixTagAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The cast throws if the value under this key is missing or not MixedTabSettings;
            // newInstance stores it under the same key.
            mixTab = requireArguments().getSerializable("MIX_TAB_SETTING") as MixedTabSettings
        }
        // Observed once for the fragment, not per view: a view made again after Back would get the
        // last page once more on top of the list it fetches anew.
        onDemandViewModel = ViewModelProvider(this)[OnDemandViewModel::class.java]
        onDemandViewModel.mixFeedMenuModel.observe(this) { mixFeedMenuModel: MixFeedMenuModel -> onNewAudioData(mixFeedMenuModel) }
    }

    /**
     * The receiver is registered in onViewCreated, so it is dropped with the view; an
     * IllegalArgumentException from unregistering is caught and printed so teardown continues.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps child playing markers in step with playback events. Item-changed carries an item id
     * and both positions; start and resume mark the stored item only when playback state reports a
     * podcast or advert stream; pause clears it.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            val doesMatch: Boolean
            when (action) {
                "fm.fabrik.votc_sw.action.NOTIFY_ITEM_CHANGED" -> {
                    val itemId = intent.getStringExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID")
                    // Missing extras default to 0, which is why both positions are bounds-checked
                    // against itemList before use.
                    parentAdapterPosition = intent.getIntExtra("za.co.immedia.alchemy.extra.EXTRA_PARENT_POSITION", 0)
                    childAdapterPosition = intent.getIntExtra("za.co.immedia.alchemy.extra.EXTRA_CHILD_POSITION", 0)
                    isPlayingAudio = intent.getBooleanExtra("za.co.immedia.alchemy.extra.MIX_ITEM_PLAYING", false)
                    // Only a playing report replaces playingAudioItemId; a stopped report keeps
                    // the last id.
                    if (isPlayingAudio) {
                        playingAudioItemId = itemId
                    }
                    if (itemList.size > parentAdapterPosition && itemList[parentAdapterPosition].childSegments.size > childAdapterPosition) {
                        val childItem = itemList[parentAdapterPosition].childSegments[childAdapterPosition].item
                        val childContent = childItem?.meta?.content
                        // Only the child whose first content id equals the broadcast id is
                        // changed, so a stale position now pointing at another item is left alone.
                        if (!childContent.isNullOrEmpty() && itemId == childContent[0].id) {
                            childItem!!.playing = isPlayingAudio
                            // When the parent row is off screen no view holder is found, so no row
                            // is redrawn and only the model flag changes.
                            val viewHolder = binding.feedRecyclerView.findViewHolderForAdapterPosition(parentAdapterPosition)
                            val childRecyclerView = viewHolder?.itemView?.findViewById<RecyclerView>(R.id.child_recyclerview)
                            childRecyclerView?.adapter?.notifyItemChanged(childAdapterPosition)
                        }
                    }
                }
                "fm.fabrik.votc_sw.service.MediaPlayerService.action.playback.started", "fm.fabrik.votc_sw.action_resume" -> {
                    // Events from any other stream type leave the markers as they are.
                    doesMatch = RewindPlaybackState.getInstance().isPodcastOrAdvertStreamType()
                    if (doesMatch) {
                        notifyAudioItemChange(true)
                    }
                }
                "fm.fabrik.votc_sw.action_pause" -> notifyAudioItemChange(false)
                else -> {}
            }
        }
    }

    /**
     * Re-marks the children of the stored parent row and redraws the stored child. With no
     * playback podcast id, or playback started from an origin other than Today, every child of
     * that row is cleared; otherwise only the child whose first content id equals
     * playingAudioItemId gets play and the rest false. Example: row 2 has children a, b, c,
     * playingAudioItemId is b and play is true, so b is marked playing and a and c are cleared.
     */
    private fun notifyAudioItemChange(play: Boolean) {
        if (parentAdapterPosition == -1) {
            return
        }
        val playbackFragment = playbackFragment
        if (playbackFragment == null || playbackFragment.podcastId == null) {
            if (itemList.isNotEmpty() && itemList.size > parentAdapterPosition) {
                for (childSegment in itemList[parentAdapterPosition].childSegments) {
                    childSegment.item?.playing = false
                }
            }
        } else {
            val fragmentTag = playbackFragment.playingItemFragment
            if (fragmentTag == TelemetryOrigin.Today.toString()) {
                if (itemList.size > parentAdapterPosition) {
                    for (childSegment in itemList[parentAdapterPosition].childSegments) {
                        // A child without a content entry is never marked playing, because the
                        // first entry's id is the one compared against playingAudioItemId.
                        val itemId = childSegment.item?.meta?.content?.firstOrNull()?.id
                        childSegment.item?.playing = if (itemId != null && itemId == playingAudioItemId) play else false
                    }
                }
            } else {
                if (itemList.isNotEmpty() && itemList.size > parentAdapterPosition) {
                    for (childSegment in itemList[parentAdapterPosition].childSegments) {
                        childSegment.item?.playing = false
                    }
                }
            }
        }
        if (itemList.isNotEmpty() && itemList.size > parentAdapterPosition) {
            val viewHolder = binding.feedRecyclerView.findViewHolderForAdapterPosition(parentAdapterPosition)
            val childRecyclerView = viewHolder?.itemView?.findViewById<RecyclerView>(R.id.child_recyclerview)
            val childRecyclerViewAdapter = childRecyclerView?.adapter
            // Redraws only childAdapterPosition, and only when the child adapter has that many
            // items; other children changed above are not redrawn by this call.
            if ((childRecyclerViewAdapter?.itemCount ?: 0) > childAdapterPosition && childRecyclerViewAdapter != null) {
                childRecyclerViewAdapter.notifyItemChanged(childAdapterPosition)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnDemandAudioVideoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: init needs the list view model created in onCreate, setupRecyclerView must
     * create parentItemAdapter before getAudioList reads its item count, and the receiver is
     * registered once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh stays off until the first page or an approval result turns it back on.
        binding.refreshView.isEnabled = false
        binding.refreshView.setOnRefreshListener(this)
        init()
        setupRecyclerView()
        getAudioList()
        val filter = IntentFilter()
        filter.addAction("fm.fabrik.votc_sw.action.NOTIFY_ITEM_CHANGED")
        filter.addAction("fm.fabrik.votc_sw.service.MediaPlayerService.action.playback.started")
        filter.addAction("fm.fabrik.votc_sw.action_resume")
        filter.addAction("fm.fabrik.votc_sw.action_pause")
        registerReceiver(broadcastReceiver, filter)
    }

    private fun init() {
        val layoutParams = binding.loadingIndicator.layoutParams as ConstraintLayout.LayoutParams
        // Lifts the loading indicator above the playback bar while that bar shows; the cast means
        // this fragment expects HomeActivity as its host.
        if ((baseActivity as HomeActivity).isShowingPlaybackBar()) {
            layoutParams.bottomMargin = DisplayUtil.dpToPx(baseActivity, R.dimen.playback_bar_height)
        } else {
            layoutParams.bottomMargin = 0
        }

        // The list view model (onCreate) is scoped to this fragment, while the shared one is scoped
        // to the activity so the search text and filter clicks reach it.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        // A true value ends loading and replaces the list with the sign-in screen when not logged
        // in, or with the awaiting-approval screen otherwise; false is ignored.
        onDemandViewModel.mMemberApproval.observe(viewLifecycleOwner) { requestApproval: Boolean ->
            if (requestApproval) {
                loading = false
                binding.loadingIndicator.hide()
                binding.refreshView.isEnabled = true
                binding.refreshView.isRefreshing = false
                val context = requireContext()
                if (MixContentUtil.isNotLoggedIn(context)) {
                    setMemberApprovalRequired(true)
                } else {
                    setMemberApprovalRequired(false)
                }
            }
        }
        // Filter clicks open the category sheet only on EBOOK tabs; every other tab ignores them.
        sharedViewModel.onClickFilter.observe(viewLifecycleOwner) { onClick: Boolean? ->
            if (mixTab.ui == MixUI.EBOOK && onClick!!) {
                this.onFilterClick(requireActivity() as HomeActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Added in each onResume with the fragment as owner and removed in onPause, so resuming
        // again does not stack observers; a refresh runs only when the shared view model says this
        // text needs a fetch.
        sharedViewModel.searchText.observe(this) {
            if (sharedViewModel.shouldFetch(requireActivity() as HomeActivity, it)) {
                onRefresh()
            }
        }
    }

    /**
     * Looks through every loaded child for one whose first content id matches the podcast the
     * playback fragment is playing, and on a match records it as playing and calls
     * notifyAudioItemChange(true).
     */
    private fun checkIfAudioIsPlayingOnReload() {
        val playbackFragment = playbackFragment
        if (playbackFragment != null && playbackFragment.isPlaying && playbackFragment.podcastId != null) {
            val id = playbackFragment.podcastId
            for (segment in itemList) {
                for (childSegment in segment.childSegments) {
                    val childContent = childSegment.item?.meta?.content
                    if (childContent != null) {
                        val itemId = childContent[0]?.id
                        if (itemId == id) {
                            isPlayingAudio = true
                            playingAudioItemId = id
                            notifyAudioItemChange(true)
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        sharedViewModel.searchText.removeObservers(this)
        sharedViewModel.onClickFilter.removeObservers(this)
    }

    /**
     * Reloads from page 0 with the current search text and category. The adapter's count is taken
     * before itemList is cleared so the removal notice covers every row that was shown. Does
     * nothing while a request is pending, so a refresh during paging is dropped.
     */
    private fun getAudioList() {
        if (!loading) {
            binding.refreshView.isEnabled = false
            binding.refreshView.isRefreshing = true
            val removedCount = parentItemAdapter.itemCount
            itemList.clear()
            categories.clear()
            parentItemAdapter.notifyItemRangeRemoved(0, removedCount)
            nextPage = 0
            loading = true
            setFetchingContent()
            onDemandViewModel.getMixFeedMenu(mixTab.secondFeed, (requireActivity() as HomeActivity).searchQuery, nextPage, categoryId)
        }
    }

    /**
     * Swaps the list for the fetching state; onNewAudioData later shows the list again or the
     * no-results state.
     */
    private fun setFetchingContent() {
        binding.emptyView.setFetchingContent()
        binding.feedRecyclerView.visibility = View.GONE
        binding.emptyViewMember.visibility = View.GONE
        binding.emptyContainer.visibility = View.VISIBLE
    }

    /**
     * Wires the parent adapter's four callbacks: open the detail screen for a child, open or play
     * a child's content, view all of a segment, and show a child's options sheet, then sets up
     * bottom-of-scroll paging and the tag chips.
     */
    private fun setupRecyclerView() {
        parentItemAdapter = OnDemandAudioParentItemAdapter(mixTab,
                itemList,
                { item: MixFeedMenuModel.Segment.ChildSegment, parent, position, isShowingSubscription ->
                    val id = item.id
                    val title = item.title
                    val image = Image(item.thumbImage, item.image)
                    val content = mutableListOf(Content(id, title, image = image))
                    val description = item.description
                    val meta = Meta(content, description = description)
                    val mixContentModel = MixContentModel(id, "Audio", meta = meta)
                    // categoryAction 0 opens the item screen with that model; any other value
                    // opens the e-book detail, passing null to loadFragment when the child has no
                    // item.
                    if (parent.categoryAction == 0) {
                        (requireActivity() as HomeActivity).loadFragment(MixItemFragment.newInstance(mixTab, (requireActivity() as HomeActivity).searchQuery, mixContentModel, parent.title
                                ?: "", item, position, parent, isShowingSubscription))
                    } else {
                        (requireActivity() as HomeActivity).loadFragment(if (item.item != null) EBookDetailFragment.newInstance(mixTab, item.item!!) else null)
                    }
                },
                { item: MixFeedMenuModel.Segment.ChildSegment, _: MixFeedMenuModel.Segment, i: Int, i1: Int ->
                    if (item.item != null) {
                        // i and i1 reach openContent as the child and parent positions. Premium
                        // items prompt sign-in when logged out; then, without Google Play
                        // services, the subscription check decides between opening the item and
                        // showing the purchase sheet, which checks again when dismissed.
                        val premiumContent = MixContentUtil.isPremiumContent(item.item!!)
                        if (premiumContent) {
                            val context = requireContext()
                            if (MixContentUtil.isNotLoggedIn(context)) {
                                MixContentUtil.showLoginDialog(R.string.sign_in_to_view_premium_content, baseActivity as FragmentActivity)
                            }
                        }
                        if (!premiumContent) {
                            openContent(item.item!!, i, i1)
                        } else if (!App.isGooglePlayServicesAvailable()) {
                            SubscriptionHelper.checkSubscription(requireActivity()) { status: Boolean ->
                                if (status) {
                                    openContent(item.item!!, i, i1)
                                } else {
                                    SubscriptionPurchaseBottomSheet.newBuilder((requireActivity() as AppCompatActivity))
                                            .setOnDismissDialogListener(OnDismissDialogListener {
                                                // Re-check the subscription once the purchase sheet closes
                                                SubscriptionHelper.checkSubscription(requireActivity()) { subscribed: Boolean ->
                                                    if (subscribed) {
                                                        openContent(item.item!!, i, i1)
                                                    }
                                                }
                                            })
                                            .show()
                                }
                            }
                        }
                    }
                },
                { _: MixFeedMenuModel.Segment.ChildSegment, item: MixFeedMenuModel.Segment, _: Int ->
                    if (mixTab.ui == MixUI.ONDEMAND_TODAY) {
                        (requireActivity() as HomeActivity).loadFragment(ViewAllAudioTodayFragment.newInstance(mixTab, (requireActivity() as HomeActivity).searchQuery, item.id, item.title
                                ?: "", item))
                    } else {
                        (requireActivity() as HomeActivity).loadFragment(ViewAllAudioListFragment.newInstance(mixTab, (requireActivity() as HomeActivity).searchQuery, item.id, item.title
                                ?: "", item))
                    }
                },
                { item, _, _ -> MixContentUtil.createOptionsSheetOnDemand(mixTab, item.item!!, baseActivity) })
        binding.feedRecyclerView.adapter = parentItemAdapter
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.feedRecyclerView.layoutManager = linearLayoutManager
        // Bottom-of-scroll paging: last child bottom minus (visible height plus scroll offset) is
        // 0 only at the very end. Example: bottom 2400, height 800, scrollY 1600 gives 0, and with
        // totalCount 30 while the adapter shows 10 rows, page nextPage is requested.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val view = binding.scrollView.getChildAt(binding.scrollView.childCount - 1)
            val diff = view.bottom - (binding.scrollView.height + binding.scrollView.scrollY)
            if (diff == 0) {
                if (!loading) {
                    if (totalAudioItems > parentItemAdapter.itemCount) {
                        loading = true
                        binding.loadingIndicator.show()
                        onDemandViewModel.getMixFeedMenu(mixTab.secondFeed, (requireActivity() as HomeActivity).searchQuery, nextPage, categoryId)
                    }
                }
            }
        })
        // Any tag check change, on or off, drops the category filter and reloads the unfiltered
        // feed.
        val onCheckChangeListener: MixTagCheckChangeListener = object : MixTagCheckChangeListener {
            override fun onTagCheckChanged(tag: String, isChecked: Boolean) {
                onDefaultCategorySelected()
            }
        }
        categoryTagAdapter = MixTagAdapter(categoryTagList, true, onCheckChangeListener)
        binding.feedTagRecyclerView.adapter = categoryTagAdapter
    }

    private fun setNoErrorMessage() {
        binding.emptyContainer.visibility = View.GONE
        binding.feedRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Receives every page from the view model. A non-empty page sets totalAudioItems, appends its
     * segments and categories and advances nextPage; an empty page after earlier pages leaves the
     * list as it is, while an empty first page shows the empty state.
     */
    private fun onNewAudioData(result: MixFeedMenuModel?) {
        loading = false
        binding.loadingIndicator.hide()
        binding.refreshView.isEnabled = true
        binding.refreshView.isRefreshing = false
        // A null result ends loading and shows the empty state, just as an empty first page does.
        if (result == null) {
            setNoResultsFound()
            return
        }
        if (result.segments.isNotEmpty()) {
            setNoErrorMessage()
            // The latest page's totalCount replaces any earlier value.
            totalAudioItems = result.totalCount
            itemList.addAll(result.segments)
            categories.addAll(result.categories)
            parentItemAdapter.notifyDataSetChanged()
            nextPage++
        } else if (itemList.isEmpty()) {
            setNoResultsFound()
        }
    }

    /**
     * Message precedence: a non-blank search query is appended to the no-results text, otherwise a
     * category name fills the empty-category text, otherwise the generic text is shown.
     */
    private fun setNoResultsFound() {
        binding.emptyContainer.visibility = View.VISIBLE
        binding.feedRecyclerView.visibility = View.GONE
        binding.emptyViewMember.visibility = View.GONE
        binding.emptyView.setNoResultsFound()
        if ((requireActivity() as HomeActivity).searchQuery.isNotBlank()) {
            val errorMessage = "${getString(R.string.no_search_results_found_body)}${(requireActivity() as HomeActivity).searchQuery}"
            binding.emptyView.setMessage(errorMessage)
        } else if (!categoryName.isNullOrEmpty()) {
            binding.emptyView.setMessage(getString(R.string.we_came_up_empty_for, categoryName))
        } else {
            binding.emptyView.setMessage(getString(R.string.no_content_found_body))
        }
    }

    /**
     * isLogin true shows the sign-in screen with a button to LoginActivity; false shows the
     * awaiting-approval screen, whose button opens an email chooser addressed to the membership
     * contact with a body taken from the ApplicationErrorScreen built here.
     */
    private fun setMemberApprovalRequired(isLogin: Boolean) {
        binding.emptyContainer.visibility = View.GONE
        binding.feedRecyclerView.visibility = View.GONE
        binding.emptyViewMember.visibility = View.VISIBLE
        val tapRefreshView: ApplicationErrorScreen = if (isLogin) {
            ApplicationErrorScreen("${":"}${getString(R.string.error_message_sign_in)}")
        } else {
            ApplicationErrorScreen("${"awaitingapproval"}${":"}${"Sign In"}")
        }
        if (isLogin) {
            tapRefreshView.setErrorMessage(requireActivity() as HomeActivity, getString(R.string.error_message_sign_in))
        }
        binding.actionButton.setOnClickListener {
            if (isLogin) {
                startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                val to = arrayOf(resources.getString(R.string.membership_contact_email))
                val emailIntent = Intent()
                emailIntent.action = Intent.ACTION_SENDTO
                emailIntent.type = "text/plain"
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Member Application Query")
                emailIntent.putExtra(Intent.EXTRA_TEXT, tapRefreshView.emailBodyText)
                startActivity(Intent.createChooser(emailIntent, "Send feedback"))
            }
        }
        if (BitmapFactory.decodeResource(this.resources, tapRefreshView.errorIcon) != null) {
            binding.statusIconImageView.setImageResource(R.drawable.bg_about_tenant_logo)
        }
        // Text and button label are replaced only when the screen object supplies them, keeping
        // the layout's own text otherwise.
        if (!TextUtils.isEmpty(tapRefreshView.errorMessage)) {
            binding.errorTextView.text = tapRefreshView.errorMessage
        }
        if (!TextUtils.isEmpty(tapRefreshView.buttonText)) {
            binding.actionButton.text = tapRefreshView.buttonText
        }
    }

    /**
     * Pull-to-refresh and search changes both go through getAudioList, so neither runs while a
     * page is loading.
     */
    override fun onRefresh() {
        getAudioList()
    }

    fun openContent(content: MixContentModel, childPosition: Int, parentPosition: Int) {
        // Content without a type does nothing; "Audio" is handled here and every other type by
        // openNonAudioContent.
        val contentType = content.contentType ?: return
        if ("Audio" == contentType) {
            if (!content.playing) {
                pauseAudio()
            } else {
                // Clears the markers on the previously stored row before playAudio replaces the
                // stored positions.
                notifyAudioItemChange(false)
                playAudio(content, childPosition, parentPosition)
            }
        } else {
            openNonAudioContent(content, contentType)
        }
    }

    /**
     * Needs a URL, a content entry and a MIME type, else a toast is shown. PDFs open in the in-app
     * viewer and anything else in a custom tab, and a Viewed telemetry event is posted in both
     * cases.
     */
    private fun openWebContent(content: MixContentModel) {
        val meta = MixContentUtil.getContent(content)
        val url = MixContentUtil.getContentUrl(meta)
        if (url == null || meta == null || meta.mimeType == null) {
            Toast.makeText(applicationContext, R.string.toast_unable_to_open_url, Toast.LENGTH_SHORT).show()
        } else {
            if (DocumentFileType.PDF == DocumentFileType.getType(meta.mimeType!!)) {
                startActivity(
                        PdfViewerActivity.launchPdfFromUrl(requireActivity(), url, meta.title,
                                "",
                                false))
            } else {
                baseActivity.customTabsIntent.launchUrl(requireActivity(), Uri.parse(url))
            }
            MixContentUtil.postTelemetry(mixTab, TelemetryOriginAction.Viewed, content.id, TelemetryOrigin.MixedContentItem, requireActivity())
        }
    }

    private fun openNonAudioContent(content: MixContentModel, contentType: String) {
        // Web and File share the URL path; unrecognised types are ignored.
        when (contentType) {
            "Web", "File" -> openWebContent(content)
            "Image" -> viewImage(content)
            "Video" -> playVideo(content)
            "GIF" -> viewGif(content)
            else -> {}
        }
    }

    /**
     * Passes the content URL to PlayerActivity as a one-element list together with a list-view
     * action.
     */
    private fun viewGif(content: MixContentModel) {
        val meta = MixContentUtil.getContent(content)
        if (meta == null) {
            Toast.makeText(applicationContext, R.string.toast_unable_to_open_content, Toast.LENGTH_SHORT).show()
        } else {
            val fileUrl = MixContentUtil.getContentUrl(meta)
            startActivity(Intent(context, PlayerActivity::class.java).apply {
                putExtra("uri_list", arrayOf(fileUrl))
                action = "com.google.android.exoplayer.demo.action.VIEW_LIST"
            })
        }
    }

    /**
     * Opens the image pager with a single URL, the entry title and the model's description, with
     * saving and sharing turned off, then posts a Viewed event.
     */
    private fun viewImage(content: MixContentModel) {
        val meta = MixContentUtil.getContent(content)
        if (meta == null) {
            Toast.makeText(applicationContext, R.string.toast_unable_to_open_content, Toast.LENGTH_SHORT).show()
        } else {
            val meta1 = content.meta
            val fileUrl = MixContentUtil.getContentUrl(meta)
            val intent = Intent(requireActivity(), ImagePagerActivity::class.java)
            intent.putExtra("za.co.immedia.alchemy.extra.TITLE", meta.title)
            intent.putExtra("za.co.immedia.alchemy.extra.PHOTO_URLS", arrayOf(fileUrl))
            intent.putExtra("za.co.immedia.alchemy.extra.DESCRIPTION", meta1?.description)
            intent.putExtra("za.co.immedia.alchemy.extra.ENABLE_SAVE", false)
            intent.putExtra("za.co.immedia.alchemy.extra.ENABLE_SHARE", false)
            startActivity(intent)
            MixContentUtil.postTelemetry(mixTab, TelemetryOriginAction.Viewed, content.id, TelemetryOrigin.MixedContentItem, requireActivity())
        }
    }

    /**
     * A downloaded copy wins: its decrypted file path plays in VideoPlayerActivityV2 with no URL
     * needed. Otherwise a URL is required; YouTube URLs go to the YouTube player with clear-top
     * and single-top flags, others to the generic player. Audio is paused before any player
     * starts.
     */
    private fun playVideo(content: MixContentModel) {
        val mixOfflineContent = OfflineContentDbCache.getInstance().getSingle(content.id)
        if (mixOfflineContent != null) {
            pauseAudio()
            Timber.d("Playing video offline")
            val intent = Intent(requireActivity(), VideoPlayerActivityV2::class.java)
            intent.putExtra("za.co.immedia.alchemy.extra.FILE_PATH",
                    mixOfflineContent.decryptedPath)
            intent.putExtra("za.co.immedia.alchemy.extra.TITLE", MixContentUtil.getTitle(requireActivity(),
                    content))
            startActivity(intent)
            return
        }
        val videoUrl = MixContentUtil.getContentUrl(content)
        if (videoUrl == null) {
            Toast.makeText(applicationContext, R.string.toast_unable_to_play_video, Toast.LENGTH_SHORT).show()
        } else {
            pauseAudio()
            var videoTitle: String? = ""
            var videoDesc: String? = ""
            // Title and description come from the first content entry and stay empty strings when
            // there is none.
            val videos = content.meta?.content
            if (!videos.isNullOrEmpty()) {
                videoDesc = videos[0].description
                videoTitle = videos[0].title
            }
            val isLiveVideo = content.liveBroadcastStatus == 2
            val videoPlaybackActivity =
                    if (YouTubeHelper.isYoutubeUrl(videoUrl)) YouTubeVideoPlaybackActivity::class.java
                    else VideoPlayerActivity::class.java
            val intent = Intent(requireActivity(), videoPlaybackActivity)
            intent.putExtra("video_url", videoUrl)
            intent.putExtra("video_id", true)
            intent.putExtra("video_id", content.id)
            intent.putExtra("za.co.immedia.alchemy.extra.VIDEO_TITLE", videoTitle)
            intent.putExtra("za.co.immedia.alchemy.extra.VIDEO_DESCRIPTION", videoDesc)
            intent.putExtra("is_live_video", isLiveVideo)
            if (YouTubeHelper.isYoutubeUrl(videoUrl)) {
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            startActivity(intent)
        }
    }

    /**
     * Clears the playing flag and the stored item's marker, redraws its row when that row is on
     * screen, and pauses the playback fragment if one is present.
     */
    private fun pauseAudio() {
        isPlayingAudio = false
        // Both positions come from playAudio or a NOTIFY_ITEM_CHANGED broadcast and may be stale,
        // so they are checked against itemList before use.
        if (parentAdapterPosition != -1 && childAdapterPosition != -1 && itemList.size > parentAdapterPosition && itemList[parentAdapterPosition].childSegments.size > childAdapterPosition) {
            val dataItem = itemList[parentAdapterPosition].childSegments[childAdapterPosition]
            dataItem.item?.playing = false
            val viewHolder = binding.feedRecyclerView.findViewHolderForAdapterPosition(parentAdapterPosition)
            val childRecyclerView = viewHolder?.itemView?.findViewById<RecyclerView>(R.id.child_recyclerview)
            childRecyclerView?.adapter?.notifyItemChanged(childAdapterPosition)
        }
        playbackFragment?.pausePlayback()
    }

    /**
     * Looked up by tag on every access; null once the fragment is detached or when the activity
     * has no fragment under that tag.
     */
    private val playbackFragment: PlaybackFragment?
        get() {
            if (activity == null) {
                return null
            }
            val fragmentManager = requireActivity().supportFragmentManager
            return fragmentManager.findFragmentByTag("PlaybackFragment") as PlaybackFragment?
        }

    /**
     * Stops whatever is playing, then starts this item. Offline without a download shows a
     * snackbar whose RETRY calls playAudio again with the same arguments. The item needs at least
     * one content entry, whose id is broadcast and kept as playingAudioItemId.
     */
    private fun playAudio(content: MixContentModel, childPosition: Int, parentPosition: Int) {
        val playbackFragment = playbackFragment
        if (playbackFragment == null) {
            Toast.makeText(applicationContext, R.string.toast_unable_to_play_audio, Toast.LENGTH_SHORT).show()
        } else {
            if (isPlayingAudio || playbackFragment.isPlaying) {
                playbackFragment.stopPlayback()
            }
            val downloaded = MixDownloadUtil.isDownloaded(content)
            if (!downloaded && !NetworkUtils.isOnline(applicationContext)) {
                Snackbar.make(binding.root,
                        R.string.network_connectivity_error, Snackbar.LENGTH_SHORT)
                        .setAction("RETRY") {
                            playAudio(content, childPosition, parentPosition)
                        }
                        .show()
            } else {
                val playingItemId = Intent("fm.fabrik.votc_sw.action.UPDATE_MIX_PLAYING_ITEM_ID")
                playingItemId.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", content.meta!!.content!![0].id)
                // Positions are stored before the item-changed broadcast is sent, an action the
                // receiver above also listens for.
                parentAdapterPosition = parentPosition
                childAdapterPosition = childPosition
                playingAudioItemId = content.meta!!.content!![0].id
                sendBroadcast(playingItemId)
                val intent = Intent("fm.fabrik.votc_sw.action.NOTIFY_ITEM_CHANGED")
                intent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", content.meta!!.content!![0].id)
                intent.putExtra("za.co.immedia.alchemy.extra.EXTRA_PARENT_POSITION", parentPosition)
                intent.putExtra("za.co.immedia.alchemy.extra.EXTRA_CHILD_POSITION", childPosition)
                intent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_PLAYING", true)
                sendBroadcast(intent)
                val visibilityIntent = Intent("fm.fabrik.votc_sw.action.UPDATE_PLAYBACK_BAR_VISIBILITY")
                visibilityIntent.putExtra("za.co.immedia.alchemy.extra.SHOW_PLAYBACK_BAR", true)
                sendBroadcast(visibilityIntent)
                playbackFragment.setPodcastId(content.meta!!.content!![0].id)
                playbackFragment.mixTab = mixTab
                // Setting the origin to Today lets notifyAudioItemChange keep this item's marker
                // on later start, resume and pause events instead of clearing the row.
                playbackFragment.playingItemFragment = TelemetryOrigin.Today.toString()
                val streamResponseList = buildStreamResponseList(content)
                playbackFragment.audioStreamResponseList = streamResponseList
                setAudioPlayingScreen(requireContext(), "feedId", mixTab.feed + "false")
                playbackFragment.startPlayback(streamResponseList, false, downloaded, 0)
            }
        }
    }

    /**
     * An active advert goes first when online, then one stream for the content: the decrypted
     * local path typed Local when a downloaded copy exists, else the HLS URL typed HLS. Example:
     * online, advert active, item downloaded gives [advert, Local stream]; offline gives [Local
     * stream]. With no content entry the result is empty, advert included.
     */
    private fun buildStreamResponseList(content: MixContentModel): List<Stream> {
        val mixOfflineContent = OfflineContentDbCache.getInstance().getSingle(content.id)
        val streamResponseArrayList = ArrayList<Stream>()
        val isOnline = NetworkUtils.isOnline(applicationContext)
        if (isOnline) {
            if (OnDemandFragment.mixAdvert.active!!) {
                streamResponseArrayList.add(MixContentUtil.getAdvertStream(OnDemandFragment.mixAdvert))
            }
        }
        val contentItem = MixContentUtil.getContent(content) ?: return emptyList()
        val podcastOfflineContent = PodcastStreamItem()
        val title = contentItem.title
        val description = contentItem.description
        val author = contentItem.author
        val length = contentItem.length
        val image = contentItem.image
        val hlsUrl = if (mixOfflineContent != null) mixOfflineContent.decryptedPath else contentItem.hlsUrl
        podcastOfflineContent.title = title
        podcastOfflineContent.author = author
        podcastOfflineContent.length = "$length"
        podcastOfflineContent.hlsUrl = hlsUrl
        podcastOfflineContent.type = if (mixOfflineContent != null) "Local" else "HLS"
        val streamMetadata = StreamMetadata()
        streamMetadata.description = description
        streamMetadata.image = image?.thumbnail
        podcastOfflineContent.metadata = streamMetadata
        streamResponseArrayList.add(podcastOfflineContent)
        return streamResponseArrayList
    }

    /**
     * Only logs; the filter sheet takes its categories from page results instead.
     */
    override fun onCategoriesRetrieved(categories: List<CategoriesDataModel>) {
        Timber.d("Categories Retrieved")
    }

    /**
     * Picking the category already in use, compared ignoring case, does nothing. Otherwise the
     * list is cleared, the name becomes the only tag and page 0 is requested for that category;
     * loading is set here directly rather than through getAudioList, so this runs even while a
     * page is pending.
     */
    override fun onCategorySelected(name: String, id: String) {
        if (categoryId.equals(id, ignoreCase = true)) {
            return
        }
        setFetchingContent()
        resetData()
        categoryTagList.add(name)
        categoryTagAdapter?.notifyDataSetChanged()
        categoryId = id
        categoryName = name
        Timber.d("Category Filter ===> $name")
        loading = true
        onDemandViewModel.getMixFeedMenu(mixTab.secondFeed, (requireActivity() as HomeActivity).searchQuery, nextPage, categoryId)
    }

    private fun scrollToTop() {
        binding.scrollView.fullScroll(View.FOCUS_UP)
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Clears the list and tags and rewinds to page 0; categories collected for the filter sheet
     * are kept.
     */
    private fun resetData() {
        selectedTag = null
        categoryTagList.clear()
        itemList.clear()
        parentItemAdapter.notifyDataSetChanged()
        nextPage = 0
    }

    /**
     * The sheet cannot be cancelled; a pick comes back through onCategorySelected.
     */
    private fun onFilterClick(activity: HomeActivity) {
        CatalogueCategoriesBottomSheet.newBuilder((activity as AppCompatActivity))
                .setCategories(categories)
                .setCategorySelectedListener(this)
                .setCancelable(false)
                .show()
    }

    /**
     * Returns early when categoryId equals the tab's second feed ignoring case; otherwise drops
     * the category filter and name and requests page 0 of the unfiltered feed.
     */
    fun onDefaultCategorySelected() {
        if (mixTab.secondFeed.equals(categoryId, ignoreCase = true)) {
            return
        }
        setFetchingContent()
        resetData()
        categoryId = null
        loading = true
        categoryName = null
        onDemandViewModel.getMixFeedMenu(mixTab.secondFeed, (requireActivity() as HomeActivity).searchQuery, nextPage, categoryId)
    }

    companion object {
        /**
         * Stores the tab settings under the key onCreate reads back.
         */
        fun newInstance(MixTab: MixedTabSettings): OnDemandAudioListFragment {
            val fragment = OnDemandAudioListFragment()
            val args = Bundle()
            args.putSerializable("MIX_TAB_SETTING", MixTab)
            fragment.arguments = args
            return fragment
        }
    }
}
