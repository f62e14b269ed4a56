/*
 * Shows a bottom sheet with the parent message of a chat thread: a sender header with name,
 * avatar, trusted badge and pin, then the message text and a preview of its attachment. Callers
 * build the sheet with newInstance, which packs the values into the fragment's argument bundle.
 * onViewCreated reads them back, fills the header through initUsername, then picks the preview
 * from the attachment type string. Tapping an image preview opens ImagePagerActivity, tapping a
 * video or gif preview opens PlayerActivity, and the close button dismisses the sheet.
 */
package za.co.immedia.alchemy.ui.chat.information

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ItemParentViewBinding
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
import za.co.immedia.alchemy.ui.ImagePagerActivity
import za.co.immedia.alchemy.utils.PlayerActivity
import za.co.immedia.alchemy.viewholder.chat.ProfileHelper
import za.co.immedia.helperkit.helper.DateHelper

class ItemThreadParentBottomSheet : BottomSheetDialogFragment() {

    /**
     * Bundle keys shared by newInstance and onViewCreated; renaming a key in only one of them
     * makes the later read return null.
     */
    companion object {
        const val ARG_USERNAME = "arg_username"
        const val ARG_MESSAGE = "arg_message"
        const val ARG_IMAGE_URL_LIST = "arg_image_url_list"
        const val ARG_DIRECTION = "arg_direction"
        const val ARG_TIME = "arg_time"
        const val ARG_CHAT_ITEM = "arg_chat_item"
        const val ARG_ATTACHMENT_TYPE = "arg_attachment_type"

        fun newInstance(
            username: String,
            message: String,
            imageUrlList: ArrayList<String>,
            direction: String,
            time: String,
            chatItemResponse: ChatItemResponse,
            attachmentType: String
        ): ItemThreadParentBottomSheet {
            // The values go into the arguments Bundle rather than into constructor parameters, so
            // they survive the system recreating the fragment.
            val fragment = ItemThreadParentBottomSheet()
            val args = Bundle().apply {
                putString(ARG_USERNAME, username)
                putSerializable(ARG_CHAT_ITEM, chatItemResponse)
                putSerializable(ARG_ATTACHMENT_TYPE, attachmentType)
                putString(ARG_MESSAGE, message)
                putStringArrayList(ARG_IMAGE_URL_LIST, imageUrlList)
                putString(ARG_DIRECTION, direction)
                putString(ARG_TIME, time)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until onCreateView inflates the layout; every view update below goes through it,
     * so none of them can run before onCreateView.
     */
    private var binding: ItemParentViewBinding? = null
    private var username: String? = null
    private var chatItemResponse: ChatItemResponse? = null
    private var attachmentType: String? = null
    private var message: String? = null
    private var imageUrlList: ArrayList<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemParentViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the sheet has no arguments, all fields stay null: the header is skipped, no
        // attachment branch matches and the text view is given null.
        arguments?.let {
            username = it.getString(ARG_USERNAME)
            attachmentType = it.getString(ARG_ATTACHMENT_TYPE)
            message = it.getString(ARG_MESSAGE)
            imageUrlList = it.getStringArrayList(ARG_IMAGE_URL_LIST)
            chatItemResponse = it.getSerializable(ARG_CHAT_ITEM) as ChatItemResponse
        }
        val direction = chatItemResponse?.sender

        // The sender header is filled only when a chat item was passed in.
        chatItemResponse?.let {
            initUsername(chatItemResponse = it )
        }

        when {

            // Requires imageUrlList to hold at least one URL. Only the first URL becomes the
            // thumbnail, but a tap passes the whole list, so three URLs show one preview and a
            // three-page pager.
            attachmentType == "image" -> {
                Glide.with(requireActivity()).load(Uri.parse(imageUrlList?.get(0))).into(binding?.imageView!!)
                binding?.imageView?.setOnClickListener(){
                    // The title, description and time for the pager come from the chat item, not
                    // from the username and message arguments.
                    showImageView(chatItemResponse?.sender?.username!!, chatItemResponse?.message?:"", imageUrlList!!,
                        chatItemResponse?.direction?:"", chatItemResponse?.updatedAt?:""
                    )
                }
            }

            // Video and gif both use the first attachment's value as the thumbnail with the play
            // overlay. They differ only in the type handed to showVideoView: video passes the
            // attachment's own type, gif always passes GIF.
            attachmentType == "video" -> {
                Glide.with(requireActivity())
                    .load(
                        chatItemResponse?.attachments?.get(0)?.messageAttachmentValue
                    ).into(binding?.imageView!!)
                binding?.idListItemVideoPlay?.setVisibility(View.VISIBLE)
                binding?.imageView?.setOnClickListener() {
                    showVideoView(chatItemResponse?.attachments?.get(0)?.messageAttachmentValue
                        ?: "", chatItemResponse?.attachments?.get(0)?.attachmentType!!)
                }
            }

            attachmentType == "gif" -> {
                Glide.with(requireActivity())
                    .load(
                        chatItemResponse?.attachments?.get(0)?.messageAttachmentValue
                    ).into(binding?.imageView!!)
                binding?.idListItemVideoPlay?.setVisibility(View.VISIBLE)
                binding?.imageView?.setOnClickListener() {
                    showVideoView(chatItemResponse?.attachments?.get(0)?.messageAttachmentValue
                        ?: "", AttachmentType.GIF)
                }
            }

            // Text and audio have no preview, so the image and play icon are removed from layout.
            // Any other type string leaves both views as the layout defines them.
            attachmentType == "text" -> {
                binding?.imageView?.setVisibility(View.GONE)
                binding?.idListItemVideoPlay?.setVisibility(View.GONE)

            }

            attachmentType == "audio" -> {
                binding?.imageView?.setVisibility(View.GONE)
                binding?.idListItemVideoPlay?.setVisibility(View.GONE)
            }
        }

        // Set for every attachment type, after the preview has been chosen.
        binding?.textView?.text = message

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
    }

    fun showVideoView(videoUrl: String, contentType: AttachmentType) {
        // PlayerActivity receives a one-element "uri_list" array together with the view-list
        // action.
        val intent = Intent(context, PlayerActivity::class.java)
        intent.putExtra("uri_list", arrayOf(videoUrl))
        intent.action = "com.google.android.exoplayer.demo.action.VIEW_LIST"
        startActivity(intent)
    }

    fun showImageView(username: String, message: String, imageUrlList: ArrayList<String>, direction: String, time: String) {
        // The comparison ignores case, so "OUTBOUND" also shows the localized "you" string. Any
        // other value, including the empty fallback passed from the image click, shows the
        // username.
        val title = if ("outbound".equals(direction, ignoreCase = true)) getString(R.string.you) else username
        val intent = Intent(context, ImagePagerActivity::class.java)
        intent.putExtra("za.co.immedia.alchemy.extra.TITLE", title)
        intent.putExtra("za.co.immedia.alchemy.extra.DESCRIPTION", message)
        intent.putExtra("za.co.immedia.alchemy.extra.PHOTO_URLS", imageUrlList.toTypedArray())
        // The subtitle uses the pattern day, full month name, year and 24-hour time.
        intent.putExtra("za.co.immedia.alchemy.extra.SUBTITLE", DateHelper.format(time, "dd MMMM yyyy HH:mm"))
        startActivity(intent)
    }


    //    With Username Added - This code handles showing Username -

    fun initUsername(chatItemResponse: ChatItemResponse) {
        // Both avatar views go to ProfileHelper; the thumbnail check below decides whether the
        // image or the text avatar is filled.
        val profileHelper = ProfileHelper(
            binding?.chatBubbleUsernameHeader?.avatarImageView,
            binding?.chatBubbleUsernameHeader?.avatarTextView
        )

        // Order matters: setUsername hides the trusted badge for an empty name, but IsTrustedUser
        // runs after it, so a trusted sender with an empty name still shows the badge.
        setUsername(chatItemResponse.sender.username)
        IsTrustedUser(chatItemResponse.sender.trustedSender)
        isChatPinned(chatItemResponse.isPinned)

        binding?.chatBubbleUsernameHeader?.avatarParentLayout?.visibility = View.VISIBLE

        // An empty or null thumbnail falls back to a text avatar built from the username.
        if (!TextUtils.isEmpty(chatItemResponse.sender.profileImage.thumbnail)) {
            // The image avatar is loaded only when both the loading indicator and the avatar image
            // view exist in the bound header.
            binding?.chatBubbleUsernameHeader?.profileAvatarLoadingIndicator?.let { loadingIndicator ->
                binding?.chatBubbleUsernameHeader?.avatarImageView?.let { avatarImageView ->
                    profileHelper.setAvatarForImage(
                        chatItemResponse.sender.profileImage.thumbnail,
                        binding?.chatBubbleUsernameHeader?.avatarImageView?.context,
                        loadingIndicator
                    )
                }
            }
        } else {
            binding?.chatBubbleUsernameHeader?.avatarTextView?.let { avatarTextView ->
                profileHelper.setAvatarForText(
                    chatItemResponse.sender.username,
                    binding?.chatBubbleUsernameHeader?.avatarImageView?.context,
                    false
                )
            }
        }
    }

    /**
     * A non-empty name is written without making the view visible again, so the text view keeps
     * whatever visibility it already had.
     */
    fun setUsername(username: String) {
        if (!TextUtils.isEmpty(username)) {
            binding?.chatBubbleUsernameHeader?.listItemChatUsernameTextView?.text = username
        } else {
            binding?.chatBubbleUsernameHeader?.listItemChatUsernameTextView?.visibility = View.GONE
            binding?.chatBubbleUsernameHeader?.listItemChatTrustedUserIconImage?.visibility =
                View.GONE
        }
    }

    /**
     * The badge visibility is set on every call, so the flag alone decides it no matter what
     * setUsername did before.
     */
    private fun IsTrustedUser(trustedSender: Boolean) {
        if (trustedSender) {
            binding?.chatBubbleUsernameHeader?.listItemChatTrustedUserIconImage?.visibility =
                View.VISIBLE
        } else {
            binding?.chatBubbleUsernameHeader?.listItemChatTrustedUserIconImage?.visibility =
                View.GONE
        }
    }

    /**
     * The pin icon is shown for pinned chats and removed from layout otherwise.
     */
    private fun isChatPinned(isPinned: Boolean) {
        if (isPinned) {
            binding?.chatBubbleUsernameHeader?.listItemChatThreadPin?.visibility = View.VISIBLE
        } else {
            binding?.chatBubbleUsernameHeader?.listItemChatThreadPin?.visibility = View.GONE
        }
    }
}
