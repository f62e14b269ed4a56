/*
 * Shows chat groups as expandable sections in a RecyclerView, with a header row per section and a
 * child row per ChatGroup. The caller fills it through addAll with GroupItem sections. From there,
 * getGroupViewType and getChildViewType pick view types from section titles and group types, and
 * the onCreate methods inflate the matching layouts, chosen by TenantConfig.hasNewChatGroupUI.
 * onBindChildViewHolder then fills each row and wires its clicks to the two listener interfaces,
 * routing leave and mute through a confirmation dialog first. updateNotifications and
 * updateUnreadMessages change ChatGroup objects in place and rebind everything.
 */
package za.co.immedia.alchemy.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.bumptech.glide.Glide
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.LayoutGroupListEmptyBinding
import za.co.immedia.alchemy.databinding.LayoutGroupListSectionHeaderBinding
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup
import za.co.immedia.alchemy.ui.components.CustomDialog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.Utility
import za.co.immedia.alchemy.viewholder.chat.v3.GroupHeaderViewHolder
import za.co.immedia.alchemy.viewholder.chat.v3.GroupItemNewViewHolder
import za.co.immedia.alchemy.viewholder.chat.v3.GroupItemViewHolder
import za.co.immedia.alchemy.viewholder.chat.v3.GroupOneOnOneItemViewHolder

/**
 * Starts with an empty ArrayList as its section list; addAll and the update methods cast groups
 * back to ArrayList<GroupItem>, so that list must keep that type.
 */
class GroupExpandableAdapter(private val context: Context) : CustomExpandableRecyclerViewAdapter<GroupViewHolder, ChildViewHolder>(ArrayList()) {

    /**
     * Receives the ChatGroup of a tapped row; it is only wired to rows bound while a listener is
     * set.
     */
    interface ChatGroupSelectedListener {
        fun onGroupSelected(group: ChatGroup?)
    }

    /**
     * Receives join, leave, mute, unmute and long-press or options actions; leave and mute arrive
     * only after the user confirms the dialog.
     */
    interface ChatGroupListener {
        fun onGroupJoin(chatGroupItemResponse: ChatGroup?)
        fun onGroupLeave(chatGroupItemResponse: ChatGroup?)
        fun onGroupMute(chatGroupItemResponse: ChatGroup?)
        fun onGroupUnMute(chatGroupItemResponse: ChatGroup?)
        fun onLongClick(chatGroupItemResponse: ChatGroup?)
    }

    /**
     * A titled section of ChatGroups; the title is compared ignoring case with
     * UN_JOINED_CHAT_GROUP to choose the header type and the faded unjoined styling.
     */
    class GroupItem(title: String?, items: MutableList<ChatGroup>?) : ExpandableGroup<ChatGroup>(title, items)

    /**
     * Holds the empty header layout and binds nothing, so sections using it show no title.
     */
    inner class GroupEmptyHeaderViewHolder(itemView: LayoutGroupListEmptyBinding) : GroupViewHolder(itemView.root) {

    }

    /**
     * Set through setChatGroupSelectedListener and read when each child row is bound.
     */
    private var mListener: ChatGroupSelectedListener? = null
    /**
     * Set through setChatGroupListener; every click path uses it with !!, so it must be set before
     * any row can be tapped.
     */
    private var chatGroupListener: ChatGroupListener? = null
    /**
     * Only the two header view types are accepted; any other viewType throws
     * IllegalArgumentException.
     */
    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return when(viewType) {
            CHAT_GROUP_HEADER_VIEW_TYPE -> {
                val binding = LayoutGroupListSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GroupHeaderViewHolder(binding.root)
            }
            CHAT_GROUP_EMPTY_HEADER_VIEW_TYPE -> {
                val binding = LayoutGroupListEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GroupEmptyHeaderViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    /**
     * One-on-one rows always get GroupOneOnOneItemViewHolder, with only the layout varying by
     * tenant flag, while chat group rows get GroupItemNewViewHolder or GroupItemViewHolder; other
     * types throw.
     */
    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder = when(viewType) {
        CHAT_GROUP_VIEW_TYPE -> {
            val inflater = LayoutInflater.from(parent.context)

            if (TenantConfig.hasNewChatGroupUI) {
                GroupItemNewViewHolder(inflater.inflate(R.layout.group_list_item_new, parent, false))
            } else {
                GroupItemViewHolder(inflater.inflate(R.layout.group_list_item, parent, false))
            }
        }

        ONE_ON_ONE_VIEW_TYPE -> {
            val inflater = LayoutInflater.from(parent.context)
            if (TenantConfig.hasNewChatGroupUI) {
                GroupOneOnOneItemViewHolder(inflater.inflate(R.layout.group_list_item_one_on_one_new, parent, false))
            } else {
                GroupOneOnOneItemViewHolder(inflater.inflate(R.layout.group_list_item_one_on_one, parent, false))
            }
        }

        else -> throw IllegalArgumentException("Invalid viewType")
    }

    /**
     * A null item at childIndex throws through !!; chatGroupType is compared ignoring case, so
     * "oneonone" also gives ONE_ON_ONE_VIEW_TYPE and every other value, including null, gives
     * CHAT_GROUP_VIEW_TYPE.
     */
    override fun getChildViewType(position: Int, group: ExpandableGroup<*>, childIndex: Int): Int {
        val chatGroupResponse = (group as GroupItem).items[childIndex]!!
        return if (chatGroupResponse.chatGroupType.equals(ONE_ON_ONE_CHAT_GROUP, true)) {
            ONE_ON_ONE_VIEW_TYPE
        } else {
            CHAT_GROUP_VIEW_TYPE
        }
    }
    /**
     * These two sets must stay disjoint and cover every type that the getters return, so each flat
     * position resolves to exactly one kind of row.
     */
    override fun isChild(viewType: Int): Boolean = viewType == CHAT_GROUP_VIEW_TYPE || viewType == ONE_ON_ONE_VIEW_TYPE
    override fun isGroup(viewType: Int): Boolean = viewType == CHAT_GROUP_EMPTY_HEADER_VIEW_TYPE || viewType == CHAT_GROUP_HEADER_VIEW_TYPE
    /**
     * Only a title equal to "Unjoined" ignoring case yields the titled header; for example
     * "Joined", "OneOnOne" or a null title all yield the empty header.
     */
    override fun getGroupViewType(position: Int, group: ExpandableGroup<*>): Int {
        return if (!group.title.equals(ONE_ON_ONE_CHAT_GROUP, true) && group.title.equals(UN_JOINED_CHAT_GROUP, true)) {
            CHAT_GROUP_HEADER_VIEW_TYPE
        } else {
            CHAT_GROUP_EMPTY_HEADER_VIEW_TYPE
        }
    }
    override fun onBindChildViewHolder(
        holder: ChildViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>,
        childIndex: Int
    ) {
        // The view type is read back from the flat position so the one-on-one and chat group
        // branches below match the holder that was created for this row.
        val itemViewType = getItemViewType(flatPosition)
        val chatGroupItemResponse = (group as GroupItem).items[childIndex]!!

        // This cast succeeds only if every child holder from onCreateChildViewHolder is a
        // GroupOneOnOneItemViewHolder or a subtype; the fields shared by both row kinds are
        // reached through it.
        val groupHolder = holder as GroupOneOnOneItemViewHolder
        // Clearing the image first stops a recycled row from showing the previous group's picture
        // while the new one loads.
        groupHolder.mChatGroupBackgroundImageView.setImageDrawable(null)

        if(TenantConfig.hasNewChatGroupUI){
            // An imageAspect of 3 selects the square dimension resources; any other value uses the
            // one-on-one size when chatGroupType is exactly ONE_ON_ONE_CHAT_GROUP, and the regular
            // group size otherwise.
            if (chatGroupItemResponse.imageAspect == 3) {
                groupHolder.mChatGroupBackgroundImageView.layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.chat_group_image_square_width)
                groupHolder.mChatGroupBackgroundImageView.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.chat_group_image_square_height)
            } else {
                groupHolder.mChatGroupBackgroundImageView.layoutParams.width = if (chatGroupItemResponse.chatGroupType == ONE_ON_ONE_CHAT_GROUP) context.resources.getDimensionPixelSize(R.dimen.chat_group_one_on_one_image_width) else context.resources.getDimensionPixelSize(R.dimen.chat_group_image_width)
                groupHolder.mChatGroupBackgroundImageView.layoutParams.height = if (chatGroupItemResponse.chatGroupType == ONE_ON_ONE_CHAT_GROUP) context.resources.getDimensionPixelSize(R.dimen.chat_group_one_on_one_image_height) else context.resources.getDimensionPixelSize(R.dimen.chat_group_image_height)
            }
        }

        // Image priority: a bundled image name wins, then a non-empty imageUrl loaded by Glide
        // with the placeholder shown until it arrives, and finally the placeholder alone.
        if (!chatGroupItemResponse.bundledImageName.isNullOrEmpty()) {
            val drawable = Utility.getGroupImageDrawable(context, chatGroupItemResponse.bundledImageName)
            groupHolder.mChatGroupBackgroundImageView.setImageDrawable(drawable)
        } else if (!chatGroupItemResponse.imageUrl.isNullOrEmpty()) {
            Glide.with(groupHolder.mChatGroupBackgroundImageView.context)
                .load(chatGroupItemResponse.imageUrl)
                .placeholder(R.drawable.bg_chat_group_placeholder)
                .fitCenter()
                .into(groupHolder.mChatGroupBackgroundImageView)
        } else {
            groupHolder.mChatGroupBackgroundImageView.setImageResource(R.drawable.bg_chat_group_placeholder)
        }


        // In the old UI the speaker icon is only touched when all chats share one tab, and it
        // shows only for read-only groups. The member count badge background is tinted black with
        // SRC_IN.
        if(!TenantConfig.hasNewChatGroupUI){
            if(TenantConfig.hasOneTabForAllChats){
                if(chatGroupItemResponse.chatGroupType.equals(READ_ONLY_CHAT_GROUP, true)){
                    groupHolder.mChatGroupSpeakerIcon.visibility = View.VISIBLE
                }else{
                    groupHolder.mChatGroupSpeakerIcon.visibility = View.GONE
                }
            }
            groupHolder.mChatGroupMemberCountTextView.text =
                chatGroupItemResponse.memberCount.toString()
            groupHolder.mChatGroupMemberCountTextView.visibility = View.VISIBLE
            groupHolder.mChatGroupMemberCountTextView.background.colorFilter =
                PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        }else{
            // In the new UI a long press on the card and a tap on the options button both go to
            // onLongClick.
            groupHolder.mChatGroupCardView.setOnLongClickListener {
                chatGroupListener!!.onLongClick(chatGroupItemResponse)
                true }
            groupHolder.mOptions.setOnClickListener {
                chatGroupListener!!.onLongClick(chatGroupItemResponse)
            }
        }
        groupHolder.mChatGroupTitleTextView.text = chatGroupItemResponse.name
        // A null unreadCount throws here; a count of 0 or less hides the badge, while for example
        // 5 shows "5".
        if (chatGroupItemResponse.unreadCount!! > 0) {
            groupHolder.mChatGroupUnreadCountTextView.text =
                chatGroupItemResponse.unreadCount.toString()
            groupHolder.mChatGroupUnreadCountTextView.visibility = View.VISIBLE
        } else {
            groupHolder.mChatGroupUnreadCountTextView.visibility = View.GONE
        }

        // This only ever shows the private label; hiding it for non-private rows happens in the
        // type-specific branches below.
        if (chatGroupItemResponse.chatGroupType != null
            && chatGroupItemResponse.isPrivate == true
        ) groupHolder.mChatGroupPrivate.visibility = View.VISIBLE


        // The click listener is attached only when a selection listener exists at bind time, so
        // setting one later affects only rows bound afterwards.
        if (mListener != null) {
            groupHolder.setCardViewOnClickListener(View.OnClickListener { mListener!!.onGroupSelected(chatGroupItemResponse) })
        }
        // One-on-one rows always show the private label. The new UI relabels it "Direct" and shows
        // the mute icon only when notifications are off, while the old UI hides the member count.
        if (itemViewType == ONE_ON_ONE_VIEW_TYPE) {
            if(!TenantConfig.hasNewChatGroupUI){
                groupHolder.mChatGroupMemberCountTextView.visibility = View.GONE
            }else{
                if (chatGroupItemResponse.isNotificationsEnabled!!) {
                    groupHolder.mChatGroupMuteUnMuteImageView.visibility = View.GONE
                } else {
                    groupHolder.mChatGroupMuteUnMuteImageView.visibility = View.VISIBLE
                    groupHolder.mChatGroupMuteUnMuteImageView.setImageResource(R.drawable.mute_icon)
                }
                groupHolder.mChatGroupPrivate.text = "Direct"
            }
            groupHolder.mChatGroupPrivate.visibility = View.VISIBLE
        } else {
            if(!TenantConfig.hasNewChatGroupUI){
                // Reached only for chat group rows in the old UI, where onCreateChildViewHolder
                // built a GroupItemViewHolder, so this cast matches the created holder.
                val viewHolder = holder as GroupItemViewHolder
                // isPrivate, isNotificationsEnabled and canLeave are read with !!, so a null value
                // in any of them throws while binding.
                if (chatGroupItemResponse.isPrivate!!) {
                    viewHolder.mChatGroupPrivate.visibility = View.VISIBLE
                    groupHolder.mChatGroupPrivate.visibility = View.VISIBLE
                } else {
                    viewHolder.mChatGroupPrivate.visibility = View.GONE
                    groupHolder.mChatGroupPrivate.visibility = View.GONE
                }
                if (chatGroupItemResponse.isNotificationsEnabled!!) {
                    viewHolder.mChatGroupMuteUnMuteImageView.setImageResource(R.drawable.unmute_icon)
                } else {
                    viewHolder.mChatGroupMuteUnMuteImageView.setImageResource(R.drawable.mute_icon)
                }

                // Rows in the unjoined section get a faded image, a visible description and a join
                // button, and the mute control is hidden.
                if (group.title.equals(UN_JOINED_CHAT_GROUP, true)) {
                    viewHolder.mChatGroupBackgroundImageView.alpha = 0.35f
                    viewHolder.mChatGroupMuteUnMuteImageView.visibility = View.GONE
                    viewHolder.mChatGroupDescription.visibility = View.VISIBLE
                    viewHolder.mChatGroupJoinLeaveImageView.visibility = View.VISIBLE
                    viewHolder.mChatGroupJoinLeaveImageView.setImageResource(R.drawable.join_icon)
                    viewHolder.mChatGroupJoinLeaveImageView.contentDescription = context.getString(R.string.join_group)
                } else {
                    viewHolder.mChatGroupBackgroundImageView.alpha = 1.0f
                    // Joined rows show a leave button only when canLeave is true. Their mute
                    // control stays visible, and its handler reads isNotificationsEnabled at click
                    // time from the same ChatGroup object, so a change made by updateNotifications
                    // applies even before a rebind.
                    if (chatGroupItemResponse.canLeave!!) {
                        viewHolder.mChatGroupJoinLeaveImageView.setImageResource(R.drawable.leave_icon)
                        viewHolder.mChatGroupJoinLeaveImageView.visibility = View.VISIBLE
                        viewHolder.mChatGroupJoinLeaveImageView.contentDescription = context.getString(R.string.leave_group)
                    } else {
                        viewHolder.mChatGroupJoinLeaveImageView.visibility = View.GONE
                    }
                    viewHolder.mChatGroupCardView.foreground = null
                    viewHolder.mChatGroupMuteUnMuteImageView.visibility = View.VISIBLE
                    viewHolder.mChatGroupDescription.visibility = View.GONE
                    viewHolder.mChatGroupMuteUnMuteImageView.setOnClickListener {
                        // Muting asks for confirmation with the group name appended to the
                        // message, for example "<message> Team?", while unmuting calls the
                        // listener straight away.
                        if (chatGroupItemResponse.isNotificationsEnabled!!) {
                            val alertTitle = context.resources.getString(R.string.mute_group_title)
                            val alertMessage = context.resources.getString(R.string.mute_group_message)+" "+chatGroupItemResponse.name+"?"
                            showConfirmDialog(alertTitle, alertMessage, chatGroupItemResponse, MUTE_CHAT_GROUP)
                        } else {
                            chatGroupListener!!.onGroupUnMute(chatGroupItemResponse)
                        }
                    }
                }
                // The section title is checked again at click time: unjoined rows join directly,
                // and any other row asks for confirmation before leaving.
                viewHolder.mChatGroupJoinLeaveImageView.setOnClickListener {
                    if ((group).title.equals(
                            UN_JOINED_CHAT_GROUP, true
                        )
                    ) {
                        chatGroupListener!!.onGroupJoin(chatGroupItemResponse)
                    } else {
                        val alertTitle = context.getString(R.string.leave_group_title)
                        val alertMessage =
                            context.getString(R.string.leave_group_message) + " " + chatGroupItemResponse.name + "?"
                        showConfirmDialog(alertTitle, alertMessage, chatGroupItemResponse, LEAVE_CHAT_GROUP)
                    }
                }
            }else{
                // Reached only for chat group rows in the new UI, where the created holder is
                // GroupItemNewViewHolder; the thread icon shows only when chatGroupType exactly
                // equals THREAD_CHAT_GROUP.
                val viewHolder = holder as GroupItemNewViewHolder
                if(chatGroupItemResponse.chatGroupType == THREAD_CHAT_GROUP){
                    viewHolder.mThreadImageView.visibility = View.VISIBLE
                }else{
                    viewHolder.mThreadImageView.visibility = View.GONE
                }

                if (chatGroupItemResponse.isPrivate!!) {
                    viewHolder.mChatGroupPrivate.visibility = View.VISIBLE
                    groupHolder.mChatGroupPrivate.visibility = View.VISIBLE
                } else {
                    viewHolder.mChatGroupPrivate.visibility = View.GONE
                    groupHolder.mChatGroupPrivate.visibility = View.GONE
                }

                if(chatGroupItemResponse.shortDescription.isNullOrEmpty()){
                    viewHolder.mChatGroupDescription.visibility = View.GONE
                }else{
                    // Give the description fewer lines when the title wraps to three or more lines
                    groupHolder.mChatGroupTitleTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        // lineCount is only known after the title has been laid out. The listener
                        // removes itself on its first call so it runs once per bind and does not
                        // fire on every later layout pass; for example, a title of 2 lines keeps 2
                        // description lines, while 3 or more lines cuts it to 1.
                        override fun onGlobalLayout() {
                            groupHolder.mChatGroupTitleTextView.viewTreeObserver
                                .removeOnGlobalLayoutListener(this)
                            if(groupHolder.mChatGroupTitleTextView.lineCount >= 3){
                                viewHolder.mChatGroupDescription.maxLines = 1
                            }else{
                                viewHolder.mChatGroupDescription.maxLines = 2
                            }
                        }
                    })
                    viewHolder.mChatGroupDescription.text = chatGroupItemResponse.shortDescription
                    viewHolder.mChatGroupDescription.visibility = View.VISIBLE
                }

                // isJoined is read with !! and throws on null; for joined groups the mute icon
                // appears only when notifications are off, and it never appears for groups not
                // joined.
                if (chatGroupItemResponse.isJoined!!) {
                    if (chatGroupItemResponse.isNotificationsEnabled!!) {
                        viewHolder.mChatGroupMuteUnMuteImageView.visibility = View.GONE
                    } else {
                        viewHolder.mChatGroupMuteUnMuteImageView.visibility = View.VISIBLE
                        viewHolder.mChatGroupMuteUnMuteImageView.setImageResource(R.drawable.mute_icon)
                    }
                } else {
                    viewHolder.mChatGroupMuteUnMuteImageView.visibility = View.GONE
                }

                // The unjoined section fades the whole card to 0.35 and forces the mute icon
                // hidden, overriding the joined check above; other sections restore full opacity
                // and wire the mute or unmute toggle.
                if (group.title.equals(UN_JOINED_CHAT_GROUP, true)) {
                    viewHolder.mChatGroupMuteUnMuteImageView.visibility = View.GONE
                    viewHolder.mChatGroupCardView.alpha = 0.35f
                } else {
                    viewHolder.mChatGroupCardView.alpha = 1.0f
                    viewHolder.mChatGroupCardView.foreground = null
                    viewHolder.mChatGroupMuteUnMuteImageView.setOnClickListener {
                        if (chatGroupItemResponse.isNotificationsEnabled!!) {
                            val alertTitle = context.resources.getString(R.string.mute_group_title)
                            val alertMessage = context.resources.getString(R.string.mute_group_message)+" "+chatGroupItemResponse.name+"?"
                            showConfirmDialog(alertTitle, alertMessage, chatGroupItemResponse, MUTE_CHAT_GROUP)
                        } else {
                            chatGroupListener!!.onGroupUnMute(chatGroupItemResponse)
                        }
                    }
                }

                // The options button and a long press on the card both hand the group to
                // onLongClick, and the long press returns true so the event counts as handled.
                viewHolder.mOptions.setOnClickListener {
                    chatGroupListener!!.onLongClick(chatGroupItemResponse)
                }
                viewHolder.mChatGroupCardView.setOnLongClickListener {
                    chatGroupListener!!.onLongClick(chatGroupItemResponse)
                    true }
            }
        }
    }


    override fun onBindGroupViewHolder(
        holder: GroupViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>
    ) {
        // Only titled headers receive text; empty header holders and sections of any other class
        // are left unbound.
        if (holder is GroupHeaderViewHolder && group is GroupItem) {
            holder.setGenreTitle(group.title)
        }
    }


    fun setChatGroupSelectedListener(listener: ChatGroupSelectedListener?) {
        mListener = listener
    }

    /**
     * Replaces the section contents in place instead of swapping the list, since the cast relies
     * on the list the adapter was built with; a null argument throws through !!. Both
     * notifications run after the list has been refilled.
     */
    fun addAll(groups: List<GroupItem>?) {
        val groupItems = this.groups as ArrayList<GroupItem>
        groupItems.clear()
        groupItems.addAll(groups!!)
        notifyGroupDataChanged()
        notifyDataSetChanged()
    }
    /**
     * The break leaves only the inner loop, so the first matching group in each section is
     * updated, and an id that appears in several sections changes in all of them. Null items are
     * skipped by the safe call, and the whole list is rebound even when nothing matched.
     */
    fun updateNotifications(groupId: String, isNotificationsEnabled:Boolean){
        for(group in groups as ArrayList<GroupItem>)
            for(chatGroup in group.items){
                if(chatGroup?.id == groupId) {
                    chatGroup.isNotificationsEnabled = isNotificationsEnabled
                    break
                }
            }
        notifyDataSetChanged()
    }
    /**
     * Uses the same search as updateNotifications, so the first match in each section gets the new
     * count and all rows rebind afterwards.
     */
    fun updateUnreadMessages(groupId: String, unreadCount:Int){
        for(group in groups as ArrayList<GroupItem>)
            for(chatGroup in group.items){
                if(chatGroup?.id == groupId) {
                    chatGroup.unreadCount = unreadCount
                    break
                }
            }
        notifyDataSetChanged()
    }

    fun setChatGroupListener(chatGroupListener: ChatGroupListener?) {
        this.chatGroupListener = chatGroupListener
    }

    /**
     * The dialog type picks the action on Yes: LEAVE_CHAT_GROUP calls onGroupLeave,
     * MUTE_CHAT_GROUP calls onGroupMute, and any other value does nothing. No only dismisses the
     * dialog.
     */
    private fun showConfirmDialog(alertTitle: String, alertMessage: String, chatGroupItemResponse: ChatGroup, dialogType: String) {
        CustomDialog.newBuilder(context)
            .setTitle(alertTitle)
            .setMessage(alertMessage)
            .setPositiveButton(R.string.yes) {
                if (dialogType == LEAVE_CHAT_GROUP) {
                    chatGroupListener!!.onGroupLeave(chatGroupItemResponse)
                } else if (dialogType == MUTE_CHAT_GROUP) {
                    chatGroupListener!!.onGroupMute(chatGroupItemResponse)
                }
            }
            .setNegativeButton(R.string.no) { dialog -> dialog.dismiss() }
            .show()
    }
    /**
     * The type strings are matched against ChatGroup.chatGroupType and section titles. The leave
     * and mute strings only pick the dialog action.
     */
    companion object {
        const val ONE_ON_ONE_CHAT_GROUP = "OneOnOne"
        const val READ_ONLY_CHAT_GROUP = "ReadOnlyChatGroup"
        const val THREAD_CHAT_GROUP = "ThreadChatGroup"
        const val NORMAL_CHAT_GROUP = "ChatGroup"
        const val UN_JOINED_CHAT_GROUP = "Unjoined"
        const val LEAVE_CHAT_GROUP = "leave_chat_group"
        const val MUTE_CHAT_GROUP = "mute_chat_group"

        /**
         * The four view type numbers must stay distinct, because isChild and isGroup tell headers
         * from rows only by these values.
         */
        private const val CHAT_GROUP_VIEW_TYPE = 4
        private const val ONE_ON_ONE_VIEW_TYPE = 3
        private const val CHAT_GROUP_HEADER_VIEW_TYPE = 8
        private const val CHAT_GROUP_EMPTY_HEADER_VIEW_TYPE = 9
    }

}
