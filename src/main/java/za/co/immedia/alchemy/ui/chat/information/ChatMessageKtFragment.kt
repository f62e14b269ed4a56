/*
 * Connects ChatPresenter and ChatAdapterK. onCreate injects the presenter and helpers.
 * onViewCreated reads the group from the activity's intent, wires up the list, and then either
 * leaves loading to the presenter (online) or reads the message cache (offline). The presenter
 * answers through the ChatView methods, which update the list and the adapter. The adapter reports
 * taps and long presses back through ChatInteractionInterface. mChatItems is the list handed to
 * the adapter, and the index lookups here assume positions in both match. EventBus delivers socket
 * messages only between registration in onViewCreated and unregistration in onDestroyView.
 */
package za.co.immedia.alchemy.ui.chat.information

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import za.co.immedia.alchemy.databinding.BottomSheetMessageOptionsBinding
import za.co.immedia.alchemy.dlc.database.MessageDbCache
import za.co.immedia.alchemy.models.chat.enums.ChatDirection
import za.co.immedia.alchemy.ui.bottomsheets.ProgressBottomSheetDialog
import za.co.immedia.alchemy.ui.chat.bottomsheet.MessageOption
import za.co.immedia.alchemy.ui.chat.bottomsheet.MessageOptionAdapter
import za.co.immedia.alchemy.ui.chat.bottomsheet.ReactionAdapterK
import za.co.immedia.alchemy.ui.chat.bottomsheet.ReactionOption
import za.co.immedia.alchemy.utils.ChatAttachmentSaver
import za.co.immedia.helperkit.utils.NetworkUtils
import androidx.recyclerview.widget.LinearLayoutManager
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.adapters.ChatAdapterK
import za.co.immedia.alchemy.databinding.FragmentChatBinding
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.ChatModule
import za.co.immedia.alchemy.di.interfaces.DaggerChatComponent
import za.co.immedia.alchemy.models.chat.ChatCampaign
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.chat.ChatsResponse
import za.co.immedia.alchemy.models.chat.SendChatRequest
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent
import za.co.immedia.alchemy.models.contentmoderation.ReportedUser
import za.co.immedia.alchemy.models.user.ChatUserProfile
import za.co.immedia.alchemy.ui.ImagePagerActivity
import za.co.immedia.alchemy.ui.chat.interfaces.ChatView
import za.co.immedia.alchemy.ui.contentmoderation.CmDialogs
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog
import za.co.immedia.alchemy.utils.PlayerActivity
import za.co.immedia.helperkit.helper.DateHelper
import java.util.UUID

/**
 * A chat group's messages, the messages tab of ChatActivity: the group's messages from the server,
 * newest at the bottom, and the box to send a text message. A message's long press opens its
 * options (reply in a thread, star, and for another member's message report it or its sender); a
 * thread's reply count opens the thread. The attach button sends a photo, video, audio, file,
 * location or contact card (ChatAttachmentHandler); received images, videos and contact cards open
 * in their viewers.
 */
class ChatMessageKtFragment : ChatMessageFragment(), ChatView, ChatAdapterK.ChatInteractionInterface {

    companion object {
        /**
         * Passed to multiplePermissionLauncher. The attach handler tells the two prompts apart by
         * whether READ_CONTACTS is among the answers.
         */
        @JvmField
        val CONTACTS_PERMISSION_ARRAY = arrayOf(Manifest.permission.READ_CONTACTS)

        @JvmField
        val LOCATION_PERMISSIONS_ARRAY = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Non-null only from onCreateView to onDestroyView. Callbacks that can arrive outside that
     * window use binding?. and then do nothing.
     */
    private var binding: FragmentChatBinding? = null
    lateinit var mChatAdapter: ChatAdapterK
    var mChatItems: ArrayList<ChatItemResponse> = ArrayList()
    /**
     * Read from the activity's intent in onViewCreated and null before then. The group id goes
     * with every message, attachment and thread opened from here.
     */
    var mGroupId: String? = null
    var mGroupType: String? = null
    /** The member whose profile was last asked for; its profile sheet can report the member. */
    private var profileMember: ChatSenderResponse? = null

    /**
     * Created lazily, on the first click or result, because it needs requireActivity(). Pickers
     * are started through the fragment's startActivityForResult, so their results come back to
     * this fragment's onActivityResult.
     */
    private val attachments by lazy {
        ChatAttachmentHandler(requireActivity() as AppCompatActivity, { intent, code -> startActivityForResult(intent, code) },
            object : ChatAttachmentHandler.Host {
                // Read when the send happens, so the caption is whatever the box holds at that
                // moment.
                override fun caption() = chatTextMessage

                override fun sendFile(path: String, thumbnail: String?, mimeType: String, caption: String) {
                    // Each send gets a new random id. The two nulls fill the places where sendText
                    // passes the text body and its type.
                    mChatPresenter.sendChatAttachment(path, thumbnail, mimeType, caption, mGroupId, null, null, UUID.randomUUID().toString())
                    // Clears the box so its text is not sent again as the next caption.
                    binding?.activityChatMessageEditText?.setText("")
                }

                override fun sendPreviewed(uri: String, contentType: String, caption: String) {
                    // Videos and images go through different presenter calls. Any type not
                    // starting with video/ is handled as an image.
                    if (contentType.startsWith("video/")) {
                        mChatPresenter.getProcessedVideoUri(Uri.parse(uri), caption, mGroupId)
                    } else {
                        mChatPresenter.getProcessedImageUri(uri, caption, mGroupId)
                    }
                }

                override fun sendText(text: String, mimeType: String, caption: String) {
                    // Nothing is uploaded from disk here. The text and its MIME type travel in the
                    // request, with no path or thumbnail.
                    mChatPresenter.sendChatAttachment(null, null, mimeType, caption, mGroupId, text, mimeType, UUID.randomUUID().toString())
                    binding?.activityChatMessageEditText?.setText("")
                }
            })
    }

    /** Asks for the contacts or the location permissions (ContactsPermissionAction, LocationPermissionAction). */
    val multiplePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { attachments.onPermissionsResult(it) }
    /** Page size and page number (for thread groups) of the stored messages read offline. */
    var limit = 20
    var currentOffset = 0
    /** Creation times (ms) of the last stored message read, where the next offline page starts. */
    var fromDate: Long = 0L
    var dbLastDate: Long = 0L
    /** The message to scroll to once the list is filled, e.g. a search hit or a starred message. */
    var mChatID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onViewCreated uses mChatPresenter and the
        // subscriptions. ChatModule is given this fragment.
        DaggerChatComponent.builder()
            .alchemyComponent(App.getInstance().component)
            .alchemyModule(AlchemyModule(activity))
            .chatModule(ChatModule(this))
            .build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = requireActivity().intent
        mGroupId = intent.getStringExtra("extra_chat_group_id")
        // The intent key is read exactly as written. isThreadGroup compares the value with
        // "ThreadChatGroup", and that choice sets how pages are listed and loaded.
        mGroupType = intent.getStringExtra("extra_chat_group_typet")
        // The presenter gets the group id before any load below is asked for.
        mChatPresenter.setGroupId(mGroupId)
        mChatAdapter = ChatAdapterK(mChatItems, requireActivity())
        mChatAdapter.setUserId(mChatPresenter.userId)
        mChatAdapter.setChatInteractionInterface(this)
        // Until the server's first page says otherwise (an empty group sends none), everything up
        // to now counts as read.
        mChatAdapter.setLastReadDate(java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date()))
        val b = binding!!
        // The third argument sets reverseLayout, which puts adapter index 0 at the bottom of the
        // screen. This is why a newly added message is followed by scrollToPosition(0).
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        b.recyclerView.adapter = mChatAdapter
        // A read-only group hides the whole input bar and shows a notice instead. A missing extra
        // counts as writable.
        val readOnly = intent.getBooleanExtra("extra_chat_group_is_read_only", false)
        b.tvChatReadOnly.visibility = if (readOnly) View.VISIBLE else View.GONE
        b.rlytBottom.visibility = if (readOnly) View.GONE else View.VISIBLE
        b.activityChatButtonSend.setOnClickListener { sendTextMessage() }
        b.attachButton.setOnClickListener {
            attachments.showOptions(AttachButtonClick(this), LocationPermissionAction(this), ContactsPermissionAction(this))
        }
        // Read before any load starts, so both the online and the offline paths can scroll to it
        // once the list is filled.
        mChatID = intent.getStringExtra("extra_chat_id")
        b.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Offline, the next stored page is read when the oldest listed message comes into view.
                if (!recyclerView.canScrollVertically(-1) && !NetworkUtils.isOnline(requireContext())) loadNextStoredPage()
            }
        })
        // Online, loading is left to the presenter through canUseFeature. Offline, the cache is
        // read directly. The same check runs again on every scroll to pick the paging path.
        if (NetworkUtils.isOnline(requireContext())) {
            mChatPresenter.canUseFeature(false)
        } else {
            loadStoredMessages()
        }
        // Registered after mGroupId is set, so onChatMessageReceived always has a group to compare
        // against. It is unregistered in onDestroyView.
        EventBus.getDefault().register(this)
    }

    /** A message the web socket received for this group (not a thread's reply) joins the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMessageReceived(chatItemResponse: ChatItemResponse) {
        // Messages for other groups, and replies that have a parent message, are ignored here.
        if (chatItemResponse.groupId == mGroupId && chatItemResponse.parentMessage == null) {
            mChatPresenter.updateReceivedChatMessages(chatItemResponse)
        }
    }

    /** Without a network, the group's messages come from the message cache, pinned ones first. */
    private fun loadStoredMessages() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The cache is read on the IO dispatcher. Sorting and adapter updates then resume on
            // the main thread inside the view's lifecycle scope.
            val stored = withContext(Dispatchers.IO) { DbMessageListLoader(this@ChatMessageKtFragment).load() }
            val sorted = sortChatAsync(stored, this@ChatMessageKtFragment)
            // Without the server's last-read time, what is stored counts as read.
            stored.maxByOrNull { toLocalDate(it.createdAt) }?.createdAt?.let { mChatAdapter.setLastReadDate(it) }
            mChatItems.addAll(sorted)
            mChatAdapter.addAll(sorted, isThreadGroup())
            stopLoading()
            // Both paging cursors start at the newest stored timestamp. An empty cache, or
            // messages without timestamps, leave them at 0.
            stored.mapNotNull { it.createdAtTimeStamp }.maxOrNull()?.let { dbLastDate = it; fromDate = it }
            // Runs only after the list is filled, because the target message can't be found before
            // then.
            scrollToChatLocation()
        }
    }

    private fun loadNextStoredPage() {
        // The whole page load runs on IO. Thread groups page by currentOffset, which is increased
        // before each load, so the first call after the initial read asks for offset 1.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (isThreadGroup()) {
                currentOffset++
                OfflineDbThreadMessagesLoader(this@ChatMessageKtFragment).load()
            } else {
                OfflineDbMessagesLoader(this@ChatMessageKtFragment).load()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Any audio message that is playing stops along with the view.
        mChatAdapter.stopAudioPlayer(true, false)
        // Cleared so no view outlives onDestroyView. Later binding?. calls then do nothing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are cleared only when the fragment itself ends, not when its view does, so
        // they are kept across a rebuild of the view.
        mCompositeSubscription.clear()
    }

    @Deprecated("The attach flow's pickers answer here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results the attach handler does not recognise go to the base class.
        if (!attachments.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun sendTextMessage() {
        val text = chatTextMessage
        // Text the presenter rejects does nothing and leaves the box untouched.
        if (!mChatPresenter.isChatMessageValid(text)) {
            return
        }
        startLoading()
        // The request carries an empty attachment array and a new random id for this send.
        mChatPresenter.sendChat(SendChatRequest(text, arrayOf(), mGroupId), null, UUID.randomUUID().toString())
        binding?.activityChatMessageEditText?.setText("")
    }

    private fun isThreadGroup() = mGroupType == "ThreadChatGroup"

    fun hideLoadingIndicator() = stopLoading()

    /** Scrolls the list to the message named by mChatID, if it is listed. */
    fun scrollToChatLocation() {
        // Does nothing while the wanted message is not in the list.
        val index = indexOf(mChatID)
        if (index >= 0) {
            binding?.recyclerView?.scrollToPosition(index)
        }
    }

    /** A message time ("2026-12-01T07:00:00.000Z") as milliseconds since 1970; 0 when it can't be read. */
    fun toLocalDate(date: String?): Long {
        // Only the first 19 characters (down to the seconds) are parsed, as UTC. Milliseconds and
        // the trailing Z are cut off, so two times that differ only in milliseconds give the same
        // value. Empty, null or shorter strings give 0.
        if (date.isNullOrEmpty() || date.length < 19) return 0L
        val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        format.timeZone = java.util.TimeZone.getTimeZone("UTC")
        return try {
            format.parse(date.substring(0, 19))?.time ?: 0L
        } catch (e: java.text.ParseException) {
            0L
        }
    }

    /**
     * Returns -1 when no listed message has that id.
     */
    private fun indexOf(chatId: String?) = mChatItems.indexOfFirst { it.id == chatId }

    // ---- ChatView ----

    override fun getCompositeSubscription(): CompositeSubscription = mCompositeSubscription

    override fun getStringExtra(name: String): String? = requireActivity().intent.getStringExtra(name)

    /**
     * Returns an empty string, not null, once the view is gone.
     */
    override fun getChatTextMessage(): String = binding?.activityChatMessageEditText?.text?.toString() ?: ""

    override fun startLoading() {
        binding?.activityChatLoadingIndicator?.visibility = View.VISIBLE
    }

    override fun stopLoading() {
        binding?.activityChatLoadingIndicator?.visibility = View.GONE
    }

    /**
     * The server's page is stored in the message cache (for search, stars and offline use), then
     * listed: a thread group's topics in the server's order, other groups' messages by date from the cache.
     */
    override fun setChatItemList(chatsResponse: ChatsResponse) {
        // The list loading runs as a coroutine, and scrolling to mChatID happens after it within
        // the same launch. Thread groups keep the server's order, and other groups are sorted.
        viewLifecycleOwner.lifecycleScope.launch {
            if (isThreadGroup()) loadChatItemList(chatsResponse) else loadSortedChatItemList(chatsResponse)
            scrollToChatLocation()
        }
    }

    override fun onSocketMessageReceived(chatItemResponse: ChatItemResponse) {
        mChatAdapter.addAll(listOf(chatItemResponse), isThreadGroup())
    }

    override fun updateChatItemsList(chatItemResponse: ChatItemResponse, chatId: String) {
        // Looks the message up first by chatId, then by the response's own id. A match is replaced
        // in place. Otherwise the message is new, so it is added and the list jumps to the bottom
        // to show it.
        val index = indexOf(chatId).takeIf { it >= 0 } ?: indexOf(chatItemResponse.id)
        if (index >= 0) {
            mChatAdapter.updateChatItems(index, chatItemResponse)
        } else {
            mChatAdapter.addAll(listOf(chatItemResponse), isThreadGroup())
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    override fun updateChatItem(chatId: String) {
        val index = indexOf(chatId)
        if (index >= 0) {
            mChatAdapter.notifyItemChanged(index)
        }
    }

    override fun updateChatMessageStatus(messageId: String) {
        val index = indexOf(messageId)
        if (index >= 0) {
            // Only the listed item is marked "error". The cached copy is not touched here.
            mChatItems[index].status = "error"
            mChatAdapter.notifyItemChanged(index)
        }
    }

    override fun deleteMessage(chatItemResponse: ChatItemResponse) {
        // The cached copy is removed first, then the row.
        MessageDbCache.getInstance().deleteMessage(chatItemResponse)
        mChatAdapter.deleteItem(chatItemResponse)
    }

    override fun pinMessage(chatItemResponse: ChatItemResponse) {
        // The cache toggles from the flag the item still holds.
        MessageDbCache.getInstance().pinMessage(chatItemResponse)
        // The local flag flips after the cache call, so a second call returns the message to its
        // original state.
        chatItemResponse.isPinned = !chatItemResponse.isPinned
        updateChatItem(chatItemResponse.id)
    }

    override fun lockMessage(chatItemResponse: ChatItemResponse) {
        MessageDbCache.getInstance().lockMessage(chatItemResponse)
        // Same order as pinMessage: the cache is updated first, then the local flag flips and the
        // row is redrawn.
        chatItemResponse.isLocked = !chatItemResponse.isLocked
        updateChatItem(chatItemResponse.id)
    }

    /**
     * Holds the most recent sheet. Each call to initMessageOptions replaces it.
     */
    private var optionsDialog: BottomSheetDialog? = null

    /**
     * A message's options sheet: the reactions on top (the user's own underlined), then what can
     * be done with the message. Delete is offered for the user's own messages, save and share for
     * messages with an attachment.
     */
    override fun initMessageOptions(chatItemResponse: ChatItemResponse) {
        val sheet = BottomSheetMessageOptionsBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        optionsDialog = dialog
        // The reactions come from the tenant's list, with the user's own marked. The adapter also
        // gets the message, for the chat id it reports back.
        val reactions = ReactionAdapterK(ReactionOption.forMessage(requireContext(), chatItemResponse), chatItemResponse)
        reactions.setReactionListener(object : ReactionAdapterK.ReactionSelectedListener {
            override fun onReactionSelected(chatId: String, unicode: String, userReaction: String) {
                dialog.dismiss()
                // Tapping the user's own reaction again takes it back.
                if (unicode == userReaction) mChatPresenter.deleteReaction(chatId) else mChatPresenter.sendReaction(chatId, unicode)
            }
        })
        // Six reactions per grid row.
        sheet.reactionsListView.layoutManager = GridLayoutManager(requireContext(), 6)
        sheet.reactionsListView.adapter = reactions
        sheet.reactionsListView.viewTreeObserver.addOnGlobalLayoutListener(ReactionsLayoutListener(sheet, this))

        val options = ArrayList<MessageOption>()
        options.add(MessageOption.REPLY_IN_THREAD)
        options.add(MessageOption.COPY)
        // Each toggle offers the action that fits the message's current state, so a starred
        // message offers UNSTAR, a pinned one UNPIN and a locked one UNLOCK.
        options.add(if (chatItemResponse.isStarred) MessageOption.UNSTAR else MessageOption.STAR)
        // Remove reaction is offered only when the user has reacted.
        if (!chatItemResponse.userReaction.isNullOrEmpty()) options.add(MessageOption.REMOVE_REACTION)
        options.add(if (chatItemResponse.isPinned) MessageOption.UNPIN else MessageOption.PIN)
        options.add(if (chatItemResponse.isLocked) MessageOption.UNLOCK else MessageOption.LOCK)
        if (!chatItemResponse.attachments.isNullOrEmpty()) {
            options.add(MessageOption.SAVE)
            options.add(MessageOption.SHARE)
        }
        if (chatItemResponse.getDirection() == ChatDirection.OUTBOUND) options.add(MessageOption.DELETE)
        // The two report rows are added together whenever reportOptions has entries, so the fixed
        // indexes 0 and 1 used in onMessageOption exist whenever those rows are shown.
        if (reportOptions(chatItemResponse).isNotEmpty()) {
            options.add(MessageOption.REPORT_MESSAGE)
            options.add(MessageOption.REPORT_MEMBER)
        }
        sheet.optionsListView.layoutManager = LinearLayoutManager(requireContext())
        sheet.optionsListView.adapter = MessageOptionAdapter(options) { option ->
            dialog.dismiss()
            onMessageOption(option, chatItemResponse)
        }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    private fun onMessageOption(option: MessageOption, item: ChatItemResponse) {
        when (option) {
            MessageOption.REPLY_IN_THREAD -> ChatThreadActivity.start(requireActivity(), item, mGroupId)
            MessageOption.COPY -> {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A message without text copies an empty string. The clip is labelled with the
                // Copy title.
                clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.chat_option_copy), item.message ?: ""))
                showToast(R.string.chat_copied)
            }
            MessageOption.STAR, MessageOption.UNSTAR ->
                MessageOptions.star(requireActivity(), item, option == MessageOption.STAR) { updateChatItem(item.id) }
            MessageOption.REMOVE_REACTION -> mChatPresenter.deleteReaction(item.id)
            MessageOption.PIN, MessageOption.UNPIN -> mChatPresenter.pinMessage(item)
            MessageOption.LOCK, MessageOption.UNLOCK -> mChatPresenter.lockMessage(item)
            MessageOption.DELETE -> mChatPresenter.deleteMessage(item)
            // Index 0 is the report-message action built in reportOptions, and index 1 below is
            // the report-member action.
            MessageOption.REPORT_MESSAGE -> reportOptions(item)[0].second()
            MessageOption.REPORT_MEMBER -> reportOptions(item)[1].second()
            MessageOption.SAVE, MessageOption.SHARE -> {
                val share = option == MessageOption.SHARE
                val progress = ProgressBottomSheetDialog.newInstance(
                    if (share) R.string.chat_option_share else R.string.chat_option_save, R.string.chat_saving_attachment)
                // Only the first attachment is saved or shared. The listener receives the progress
                // sheet and whether to share the file once it is saved.
                ChatAttachmentSaver(requireContext(), SaveAttachmentListener(progress, this, share)).save(item.attachments[0])
            }
        }
    }

    /** Another member's message can be reported, and so can its sender. */
    private fun reportOptions(item: ChatItemResponse): List<Pair<String, () -> Unit>> =
        if (item.getDirection() != ChatDirection.INBOUND || item.sender == null) emptyList() else listOf(
            getString(R.string.cm_report_message) to {
                // Reporting the message passes the message with no member. Reporting the member
                // below passes the sender with no message.
                ReportContentDialog(requireActivity(), item, null, MessageOptionReportListener(this)).show()
            },
            getString(R.string.cm_report_member) to {
                ReportContentDialog(requireActivity(), null, item.sender, MessageOptionUserReportListener(this, item)).show()
            })

    override fun refreshChat() {
        // The same presenter call as the first online load in onViewCreated.
        mChatPresenter.canUseFeature(false)
    }

    override fun setChatUserProfile(chatUserProfile: ChatUserProfile) {
        // The profile is shown only after a username long press set profileMember. Without one,
        // the answer is ignored. The title comes from that long-pressed member.
        val member = profileMember ?: return
        AlertDialog.Builder(requireContext()).setTitle(member.username)
            .setPositiveButton(R.string.cm_report_member) { _, _ ->
                ReportContentDialog(requireActivity(), null, member, ProfileReportListener(this, member)).show()
            }
            .show()
    }

    override fun showHideChatCampaign(chatCampaign: ChatCampaign?) {
        binding?.idCampaignTextPrompt?.visibility = if (chatCampaign == null) View.GONE else View.VISIBLE
    }

    override fun sendReactionToast(reaction: String?, message: Int) {
        showToast(message)
    }

    override fun removeReactionToast(message: Int) {
        showToast(message)
    }

    override fun showMessage(title: String, message: String) {
        showDialog(title, message)
    }

    override fun showMessage(title: String, message: String, okListener: DialogInterface.OnClickListener,
                             cancelListener: DialogInterface.OnClickListener, okText: String, cancelText: String) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(okText, okListener).setNegativeButton(cancelText, cancelListener).show()
    }

    override fun showErrorMessage(throwable: Throwable) {
        // Falls back to the generic warning text when the error has no message.
        showToast(throwable.message ?: getString(R.string.text_warning))
    }

    override fun showRegisterPrompt() {
        stopLoading()
        showDialog(getString(R.string.text_warning), getString(R.string.chat_sign_in_to_read))
    }

    override fun showCmError(message: String?) {
        showToast(message ?: getString(R.string.text_warning))
    }

    override fun showCmSuccess(reportedContent: ReportedContent, chatItem: ChatItemResponse) {
        // The reported message is marked removed and redrawn before the success dialog appears.
        // The block action is offered only when the sender has an id.
        chatItem.isContentRemoved = true
        updateChatItem(chatItem.id)
        val senderId = chatItem.sender?.id
        CmDialogs.showReportSuccess(requireActivity(), R.string.cm_message_reported, chatItem.sender, chatItem,
            reportedContent.reportedCategoriesString, senderId?.let { { mChatPresenter.blockUser(it) } })
    }

    override fun showCmUserSuccess(reportedUser: ReportedUser, chatSenderResponse: ChatSenderResponse, isUserReported: Boolean) {
        // An already reported member gets a different message, and blocking is offered in both
        // cases.
        CmDialogs.showReportSuccess(requireActivity(),
            if (isUserReported) R.string.cm_member_already_reported else R.string.cm_member_reported,
            chatSenderResponse, null, null) { mChatPresenter.blockUser(chatSenderResponse.id) }
    }

    override fun startActionIntent(intent: Intent, title: String) {
        startActivity(Intent.createChooser(intent, title))
    }

    override fun transitionTo(activity: Class<*>, extras: Bundle, requestCode: Int, finish: Boolean) {
        // Started for a result, so its answer comes back through onActivityResult, and the base
        // class receives any code the attach handler does not claim.
        startActivityForResult(Intent(requireContext(), activity).putExtras(extras), requestCode)
    }

    // ---- ChatAdapterK.ChatInteractionInterface ----

    private fun view(url: String, type: String? = null) {
        // A null type lets the system work out the type from the URI when it resolves the viewer.
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), type))
    }

    override fun showVideoLinkView(videoUrl: String) = view(videoUrl)

    override fun showVideoView(videoUrl: String, contentType: AttachmentType) {
        // The URL is passed to the player as a one-item list.
        startActivity(Intent(requireContext(), PlayerActivity::class.java)
            .setAction(PlayerActivity.ACTION_VIEW_LIST).putExtra(PlayerActivity.URI_LIST_EXTRA, arrayOf(videoUrl)))
    }

    override fun showImageView(username: String, message: String, imageUrlList: ArrayList<String>, direction: String, time: String) {
        // A picture the user sent is titled "You", one received the sender's name.
        val title = if ("outbound".equals(direction, ignoreCase = true)) getString(R.string.you) else username
        // The subtitle is the sent time formatted by DateHelper. If formatting throws, the
        // subtitle is left out.
        startActivity(Intent(requireContext(), ImagePagerActivity::class.java)
            .putExtra(ImagePagerActivity.EXTRA_TITLE, title)
            .putExtra(ImagePagerActivity.EXTRA_DESCRIPTION, message)
            .putExtra(ImagePagerActivity.EXTRA_PHOTO_URLS, imageUrlList.toTypedArray())
            .putExtra(ImagePagerActivity.EXTRA_SUBTITLE, runCatching { DateHelper.format(time, "dd MMMM yyyy HH:mm") }.getOrNull()))
    }

    override fun onTextLongPress(chatItem: ChatItemResponse) = initMessageOptions(chatItem)

    override fun showFileView(url: String, fileName: String) = view(url)

    override fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse) {
        // Kept so that setChatUserProfile knows whose profile arrived. A later long press replaces
        // it.
        profileMember = chatSenderResponse
        mChatPresenter.fetchChatUserProfile(chatSenderResponse.id)
    }

    /**
     * Tapping a reply opens the same thread screen as tapping the reply count.
     */
    override fun onReplyClick(chatItem: ChatItemResponse) = onThreadReplyClick(chatItem)

    override fun onThreadReplyClick(chatItem: ChatItemResponse) {
        ChatThreadActivity.start(requireActivity(), chatItem, mGroupId)
    }

    override fun onAttachmentLongPress(chatItemResponse: ChatItemResponse, attachmentType: Int) = initMessageOptions(chatItemResponse)

    override fun onStreamPlay(chatItem: ChatItemResponse) {
    }

    override fun stopAudioMessage(chatItem: ChatItemResponse?) {
    }

    override fun onContactCardClick(chatItemResponse: ChatItemResponse) {
        // A contact card carries its vCard text in the first attachment's value. Without that
        // value, nothing opens.
        val card = chatItemResponse.attachments?.firstOrNull()?.messageAttachmentValue ?: return
        startActivity(Intent(requireContext(), ContactDetailActivity::class.java).putExtra("VCard", card))
    }
}
