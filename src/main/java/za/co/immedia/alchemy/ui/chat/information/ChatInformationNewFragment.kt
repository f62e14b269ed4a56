/*
 * Shows a chat group's detail screen and lets the user join, leave or mute the group. Group fields
 * come from the host activity's intent extras, or from the fragment arguments when the intent
 * carries none. The Join/Leave and mute clicks show a progress dialog and call ChatsViewModel. Its
 * LiveData observers then hide the dialog, update the local state fields, redraw through
 * setGroupJoinInfo and setNotification, and send broadcasts. After a successful join the OK button
 * is clicked from code, which writes the new state back into the extras and asks ChatActivity to
 * show the message tab.
 */
package za.co.immedia.alchemy.ui.chat.information

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentInformationNewBinding
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.utils.Utility

class ChatInformationNewFragment : BaseFragment() {

    private var groupName: String? = null
    private var groupType: String? = null
    private var groupId: String? = null
    /**
     * Shows the OK button only together with groupJoined, and is set to false before the state is
     * handed back to ChatActivity.
     */
    private var showInfo: Boolean = false
    private var groupInformation: String? = null
    private var groupJoined: Boolean = false
    private var groupImageUrl: String? = null
    private var groupMemberCount: Int = 0
    private var groupImageAspect: Int = 0
    private var groupImageBundled: String? = null
    /**
     * Created lazily by showProgressDialog and set to null by hideProgressDialog, so a new dialog
     * is built after each dismissal.
     */
    private var mProgressBar: ProgressDialog? = null
    /**
     * Scoped to this fragment, so the click handlers and the observers below share the same
     * ViewModel instance and LiveData.
     */
    private val chatsViewModel: ChatsViewModel by lazy {
         ViewModelProvider(this)[ChatsViewModel::class.java]
    }
    private var isNotificationEnabled: Boolean = false
    private var isPrivate: Boolean = false
    private var isReadOnly: Boolean = false
    private var canLeave: Boolean = false
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentInformationNewBinding
    private var groupShortDescription: String? = null

    override fun onResume() {
        super.onResume()

        analyticsTracker?.let { it.sendScreenChatInformation() }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.intent?.let {

            // Intent extras win over arguments. Missing keys read as false for booleans, 0 for
            // ints and null for strings.
            val extras = if (requireActivity().intent.extras != null) requireActivity().intent.extras else arguments
            extras?.apply {

                groupName = getString("extra_chat_group_name", null)
                groupType = getString("extra_chat_group_typet", null)
                groupId = getString("extra_chat_group_id", null)
                showInfo = getBoolean("extra_show_group_info")
                groupJoined = getBoolean("extra_chat_group_joined")
                groupInformation = getString("extra_chat_group_information", null)
                groupImageUrl = getString("extra_chat_group_image", null)
                groupImageBundled = getString("extra_chat_group_image_local", null)
                groupMemberCount = getInt("extra_chat_group_member_count")
                groupImageAspect = getInt("extra_chat_group_image_aspect")
                isPrivate = getBoolean("extra_chat_group_is_private")
                isNotificationEnabled = getBoolean("extra_chat_group_notification")
                isReadOnly = getBoolean("extra_chat_group_is_read_only")
                canLeave = getBoolean("extra_chat_group_can_leave")
                groupShortDescription = getString("extra_chat_group_short_description", null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInformationNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Square image aspect uses fixed square dimensions
        if (groupImageAspect == 3) {
            binding.thumbnailImageView.layoutParams.width = resources.getDimensionPixelSize(R.dimen.group_info_image_square_width)
            binding.thumbnailImageView.layoutParams.height = resources.getDimensionPixelSize(R.dimen.group_info_image_square_height)
        }

        // A bundled local image takes priority over the remote URL; isEmpty also treats null as
        // empty.
        if (!TextUtils.isEmpty(groupImageBundled)) {
            Glide.with(this)
                .load(Utility.getGroupImageDrawable(activity, groupImageBundled))
                .placeholder(R.drawable.bg_chat_group_placeholder).also { builder -> builder.into(binding.thumbnailImageView) }
        }
        else {
            Glide.with(this)
                .load(groupImageUrl).placeholder(R.drawable.bg_chat_group_placeholder).also { builder -> builder.into(binding.thumbnailImageView) }
        }

        binding.titleTextView.text = groupName

        // The HTML loads only when information exists. The transparent background lets the layout
        // show through, and pinch zoom works without on-screen zoom buttons.
        groupInformation?.let {
            binding.wvInfo.settings.builtInZoomControls = true
            binding.wvInfo.settings.displayZoomControls = false
            binding.wvInfo.setBackgroundColor(0x00000000)
            binding.wvInfo.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }

        setGroupJoinInfo()

        setNotification()

        if (groupJoined && showInfo) {
            binding.btnOk.visibility = View.VISIBLE
        }
        else {
            binding.btnOk.visibility = View.GONE
        }

        binding.btnOk.setOnClickListener {
            // Outside ChatActivity the click does nothing.
            if (activity is ChatActivity) {
                // Written into the extras as false so that the message tab does not reopen the
                // info view with the OK button shown.
                showInfo = false
                activity?.intent?.let {
                    val extras = if (requireActivity().intent.extras != null) requireActivity().intent.extras else arguments
                    extras?.putBoolean("extra_chat_group_joined", groupJoined)
                    extras?.putInt("extra_chat_group_member_count", groupMemberCount)
                    extras?.putBoolean("extra_chat_group_can_leave", canLeave)
                    extras?.putBoolean("extra_show_group_info", showInfo)

                    // Intent.getExtras returns a copy, so the edited Bundle has to be merged back
                    // with putExtras for the intent itself to change. Without intent extras, the
                    // edited arguments Bundle replaces the fragment's arguments instead.
                    if (requireActivity().intent.extras != null) {
                        val intent1 = requireActivity().intent
                        intent1.putExtras(extras!!)
                        (activity as ChatActivity).showMessageTab(intent1.extras)
                    } else {
                        arguments = extras
                        (activity as ChatActivity).showMessageTab(arguments)
                    }
                }
            }
        }

        binding.joinGroupButton.setOnClickListener {
            // With a null groupId the click is ignored and no dialog appears.
            groupId?.let {
                showProgressDialog()
                // The current joined state picks the action: a joined user leaves and anyone else
                // joins.
                if (groupJoined) {
                    chatsViewModel.leaveChatGroup(it)
                }
                else {
                    chatsViewModel.joinChatGroup(it)
                }
            }
        }

        // Responses are handled only while the fragment is visible, and then the progress dialog
        // is dismissed.
        chatsViewModel.notificationChatGroupResponse.observe(viewLifecycleOwner) { it: ChatGroup ->
            if (isVisible) {
                hideProgressDialog()

                // A null flag from the response counts as disabled.
                isNotificationEnabled = it.isNotificationsEnabled ?: false
                setNotification()
                if (isVisible) {
                    val state = if (isNotificationEnabled) "enabled" else "disabled"
                    val message = String.format("You have $state notifications for the %s group.", it.name)
                    showSnackBar(message)

                    // Tells other listeners the group id and its new notification flag.
                    requireActivity().sendBroadcast(Intent("update_group_notification")
                        .putExtra("GROUP_ID", it.id)
                        .putExtra("IS_NOTIFICATION_ENABLED", it.isNotificationsEnabled))
                }
            }
        }

        chatsViewModel.joinedChatGroupResponse.observe(viewLifecycleOwner) {
            if (isVisible) {
                hideProgressDialog()

                // A null isJoined counts as left, and a null member count becomes 0.
                val state = if (it.isJoined == true) "joined" else "left"
                groupJoined = it.isJoined ?: false
                groupMemberCount = it.memberCount ?: 0

                setGroupJoinInfo()

                if (it.isJoined == true) {
                    val message = String.format("You have $state the %s group.", it.name)
                    showSnackBar(message)

                    // Reuses the OK button handler to store the joined state and switch to the
                    // message tab. performClick runs the listener even when the button is hidden.
                    binding.btnOk.performClick()
                }
                else {
                    // After leaving, the group list is asked to refresh and this screen is popped.
                    requireActivity().sendBroadcast(Intent("refresh_group_list").putExtra("GROUP_ID", it.id))
                    requireActivity().onBackPressed()
                }
            }
        }

        // equals on a null groupType returns false. A OneOnOne type takes precedence over
        // isPrivate.
        if (groupType.equals("OneOnOne")) {
            binding.privatePublicGroupText?.text = "Direct"
            binding.privatePublicGroupText?.visibility = View.VISIBLE
        }
        else if (isPrivate) {
            binding.privatePublicGroupText?.text = "Private"
            binding.privatePublicGroupText?.visibility = View.VISIBLE
        }
        else {
            binding.privatePublicGroupText?.visibility = View.GONE
        }

        // Null or empty descriptions hide the description view entirely.
        if (groupShortDescription.isNullOrEmpty()) {
            binding.chatGroupDescription?.visibility = View.GONE
        }
        else {
            binding.chatGroupDescription?.visibility = View.VISIBLE
            binding.chatGroupDescription?.text = groupShortDescription
        }

        binding.muteUnmuteGroup.setOnClickListener {
            onGroupMuteUnMute()
        }
    }

    /**
     * Rebuilds the join row from groupJoined and canLeave. A joined group without leave permission
     * hides the row and leaves the mute button as it was. The member count is always refreshed,
     * for example 12 becomes "12 Members".
     */
    private fun setGroupJoinInfo() {
        if (groupJoined) {
            if (canLeave) {
                binding.llJoin.visibility = View.VISIBLE
                binding.tvJoinLabel.text = getString(R.string.label_tap_leave_group)
                binding.joinGroupButton.text = "Leave"

                binding.muteUnmuteGroup?.visibility = View.VISIBLE
            } else {
                binding.llJoin.visibility = View.GONE
            }
        } else {
            binding.llJoin.visibility = View.VISIBLE
            binding.tvJoinLabel.text = getString(R.string.label_tap_join_group)
            binding.joinGroupButton.text = "Join"

            binding.muteUnmuteGroup?.visibility = View.GONE
        }
        binding.chatGroupMemberCount?.text = "$groupMemberCount Members"
    }

    /**
     * The icon reflects the current state: enabled shows unmute_icon and disabled shows mute_icon.
     */
    private fun setNotification() {
        if (isNotificationEnabled) {
            binding.muteUnmuteGroup?.setImageResource(R.drawable.unmute_icon)
        } else {
            binding.muteUnmuteGroup?.setImageResource(R.drawable.mute_icon)
        }
    }

    private fun showSnackBar(message: CharSequence?) {
        // Null or empty messages are dropped, so the non-null assertion below only sees text.
        if (TextUtils.isEmpty(message)) return
        // Anchored to the activity's content view rather than the fragment's view.
        Snackbar.make(requireActivity().findViewById(android.R.id.content), message!!, Snackbar.LENGTH_LONG).show()
    }

    fun showProgressDialog(){
        // A dialog that has not been dismissed is reused, so repeated calls show the same
        // instance.
        if (mProgressBar == null) {
            mProgressBar = ProgressDialog(context, R.style.CircularProgressDialogFabrik)
            mProgressBar!!.setCanceledOnTouchOutside(false)
            mProgressBar!!.setMessage(getString(R.string.please_wait))
        }
        mProgressBar!!.show()  //show a progress dialog
    }

    fun hideProgressDialog(){
        // Clearing the reference makes the next showProgressDialog build a new dialog.
        mProgressBar?.dismiss()
        mProgressBar = null
    }

    /**
     * Requests the opposite of the current flag. isNotificationEnabled itself changes only when
     * the observer receives the response.
     */
    private fun onGroupMuteUnMute(){
        groupId?.let {
            showProgressDialog()
            if (isNotificationEnabled) {
                chatsViewModel.disableNotifications(it)
            }
            else {
                chatsViewModel.enableNotifications(it)
            }
        }
    }
}
