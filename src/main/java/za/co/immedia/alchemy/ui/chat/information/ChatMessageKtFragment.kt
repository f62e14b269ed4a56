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
import za.co.immedia.alchemy.models.chat.enums.ChatDirection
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
        @JvmField
        val CONTACTS_PERMISSION_ARRAY = arrayOf(Manifest.permission.READ_CONTACTS)

        @JvmField
        val LOCATION_PERMISSIONS_ARRAY = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private var binding: FragmentChatBinding? = null
    lateinit var mChatAdapter: ChatAdapterK
    var mChatItems: ArrayList<ChatItemResponse> = ArrayList()
    var mGroupId: String? = null
    var mGroupType: String? = null
    /** The member whose profile was last asked for; its profile sheet can report the member. */
    private var profileMember: ChatSenderResponse? = null

    private val attachments by lazy {
        ChatAttachmentHandler(requireActivity() as AppCompatActivity, { intent, code -> startActivityForResult(intent, code) },
            object : ChatAttachmentHandler.Host {
                override fun caption() = chatTextMessage

                override fun sendFile(path: String, thumbnail: String?, mimeType: String, caption: String) {
                    mChatPresenter.sendChatAttachment(path, thumbnail, mimeType, caption, mGroupId, null, null, UUID.randomUUID().toString())
                    binding?.activityChatMessageEditText?.setText("")
                }

                override fun sendPreviewed(uri: String, contentType: String, caption: String) {
                    if (contentType.startsWith("video/")) {
                        mChatPresenter.getProcessedVideoUri(Uri.parse(uri), caption, mGroupId)
                    } else {
                        mChatPresenter.getProcessedImageUri(uri, caption, mGroupId)
                    }
                }

                override fun sendText(text: String, mimeType: String, caption: String) {
                    mChatPresenter.sendChatAttachment(null, null, mimeType, caption, mGroupId, text, mimeType, UUID.randomUUID().toString())
                    binding?.activityChatMessageEditText?.setText("")
                }
            })
    }

    /** Asks for the contacts or the location permissions (ContactsPermissionAction, LocationPermissionAction). */
    val multiplePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { attachments.onPermissionsResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        mGroupType = intent.getStringExtra("extra_chat_group_typet")
        mChatPresenter.setGroupId(mGroupId)
        mChatAdapter = ChatAdapterK(mChatItems, requireActivity())
        mChatAdapter.setUserId(mChatPresenter.userId)
        mChatAdapter.setChatInteractionInterface(this)
        // Until the server's first page says otherwise (an empty group sends none), everything up
        // to now counts as read.
        mChatAdapter.setLastReadDate(java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date()))
        val b = binding!!
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        b.recyclerView.adapter = mChatAdapter
        val readOnly = intent.getBooleanExtra("extra_chat_group_is_read_only", false)
        b.tvChatReadOnly.visibility = if (readOnly) View.VISIBLE else View.GONE
        b.rlytBottom.visibility = if (readOnly) View.GONE else View.VISIBLE
        b.activityChatButtonSend.setOnClickListener { sendTextMessage() }
        b.attachButton.setOnClickListener {
            attachments.showOptions(AttachButtonClick(this), LocationPermissionAction(this), ContactsPermissionAction(this))
        }
        mChatPresenter.canUseFeature(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mChatAdapter.stopAudioPlayer(true, false)
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeSubscription.clear()
    }

    @Deprecated("The attach flow's pickers answer here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!attachments.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun sendTextMessage() {
        val text = chatTextMessage
        if (!mChatPresenter.isChatMessageValid(text)) {
            return
        }
        startLoading()
        mChatPresenter.sendChat(SendChatRequest(text, arrayOf(), mGroupId), null, UUID.randomUUID().toString())
        binding?.activityChatMessageEditText?.setText("")
    }

    private fun isThreadGroup() = mGroupType == "ThreadChatGroup"

    private fun indexOf(chatId: String?) = mChatItems.indexOfFirst { it.id == chatId }

    // ---- ChatView ----

    override fun getCompositeSubscription(): CompositeSubscription = mCompositeSubscription

    override fun getStringExtra(name: String): String? = requireActivity().intent.getStringExtra(name)

    override fun getChatTextMessage(): String = binding?.activityChatMessageEditText?.text?.toString() ?: ""

    override fun startLoading() {
        binding?.activityChatLoadingIndicator?.visibility = View.VISIBLE
    }

    override fun stopLoading() {
        binding?.activityChatLoadingIndicator?.visibility = View.GONE
    }

    override fun setChatItemList(chatsResponse: ChatsResponse) {
        mChatAdapter.setLastReadDate(chatsResponse.lastReadTime)
        mChatAdapter.addAll(chatsResponse.chatItems, isThreadGroup())
        // The newest message shows at the bottom.
        binding?.recyclerView?.scrollToPosition(0)
        stopLoading()
    }

    override fun onSocketMessageReceived(chatItemResponse: ChatItemResponse) {
        mChatAdapter.addAll(listOf(chatItemResponse), isThreadGroup())
    }

    override fun updateChatItemsList(chatItemResponse: ChatItemResponse, chatId: String) {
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
            mChatItems[index].status = "error"
            mChatAdapter.notifyItemChanged(index)
        }
    }

    override fun deleteMessage(chatItemResponse: ChatItemResponse) {
        mChatAdapter.deleteItem(chatItemResponse)
    }

    override fun pinMessage(chatItemResponse: ChatItemResponse) {
        chatItemResponse.isPinned = !chatItemResponse.isPinned
        updateChatItem(chatItemResponse.id)
    }

    override fun lockMessage(chatItemResponse: ChatItemResponse) {
        chatItemResponse.isLocked = !chatItemResponse.isLocked
        updateChatItem(chatItemResponse.id)
    }

    override fun initMessageOptions(chatItemResponse: ChatItemResponse) {
        MessageOptions.show(requireActivity(), chatItemResponse, mGroupId, reportOptions(chatItemResponse)) { updateChatItem(chatItemResponse.id) }
    }

    /** Another member's message can be reported, and so can its sender. */
    private fun reportOptions(item: ChatItemResponse): List<Pair<String, () -> Unit>> =
        if (item.getDirection() != ChatDirection.INBOUND || item.sender == null) emptyList() else listOf(
            getString(R.string.cm_report_message) to {
                ReportContentDialog(requireActivity(), item, null, MessageOptionReportListener(this)).show()
            },
            getString(R.string.cm_report_member) to {
                ReportContentDialog(requireActivity(), null, item.sender, MessageOptionUserReportListener(this, item)).show()
            })

    override fun refreshChat() {
        mChatPresenter.canUseFeature(false)
    }

    override fun setChatUserProfile(chatUserProfile: ChatUserProfile) {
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
        chatItem.isContentRemoved = true
        updateChatItem(chatItem.id)
        val senderId = chatItem.sender?.id
        CmDialogs.showReportSuccess(requireActivity(), R.string.cm_message_reported, chatItem.sender, chatItem,
            reportedContent.reportedCategoriesString, senderId?.let { { mChatPresenter.blockUser(it) } })
    }

    override fun showCmUserSuccess(reportedUser: ReportedUser, chatSenderResponse: ChatSenderResponse, isUserReported: Boolean) {
        CmDialogs.showReportSuccess(requireActivity(),
            if (isUserReported) R.string.cm_member_already_reported else R.string.cm_member_reported,
            chatSenderResponse, null, null) { mChatPresenter.blockUser(chatSenderResponse.id) }
    }

    override fun startActionIntent(intent: Intent, title: String) {
        startActivity(Intent.createChooser(intent, title))
    }

    override fun transitionTo(activity: Class<*>, extras: Bundle, requestCode: Int, finish: Boolean) {
        startActivityForResult(Intent(requireContext(), activity).putExtras(extras), requestCode)
    }

    // ---- ChatAdapterK.ChatInteractionInterface ----

    private fun view(url: String, type: String? = null) {
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), type))
    }

    override fun showVideoLinkView(videoUrl: String) = view(videoUrl)

    override fun showVideoView(videoUrl: String, contentType: AttachmentType) {
        startActivity(Intent(requireContext(), PlayerActivity::class.java)
            .setAction(PlayerActivity.ACTION_VIEW_LIST).putExtra(PlayerActivity.URI_LIST_EXTRA, arrayOf(videoUrl)))
    }

    override fun showImageView(username: String, message: String, imageUrlList: ArrayList<String>, direction: String, time: String) {
        // A picture the user sent is titled "You", one received the sender's name.
        val title = if ("outbound".equals(direction, ignoreCase = true)) getString(R.string.you) else username
        startActivity(Intent(requireContext(), ImagePagerActivity::class.java)
            .putExtra(ImagePagerActivity.EXTRA_TITLE, title)
            .putExtra(ImagePagerActivity.EXTRA_DESCRIPTION, message)
            .putExtra(ImagePagerActivity.EXTRA_PHOTO_URLS, imageUrlList.toTypedArray())
            .putExtra(ImagePagerActivity.EXTRA_SUBTITLE, runCatching { DateHelper.format(time, "dd MMMM yyyy HH:mm") }.getOrNull()))
    }

    override fun onTextLongPress(chatItem: ChatItemResponse) = initMessageOptions(chatItem)

    override fun showFileView(url: String, fileName: String) = view(url)

    override fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse) {
        profileMember = chatSenderResponse
        mChatPresenter.fetchChatUserProfile(chatSenderResponse.id)
    }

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
        val card = chatItemResponse.attachments?.firstOrNull()?.messageAttachmentValue ?: return
        startActivity(Intent(requireContext(), ContactDetailActivity::class.java).putExtra("VCard", card))
    }
}
