/*
 * Brings the local chat database in line with one page of server changes. It deletes the listed
 * messages and then the listed groups, writes each returned message and then each returned group
 * through the repositories' update calls, and finally asks for the next page if there is one.
 * Because that request leads back here with the following page, the pages are applied one after
 * another until a response has no nextPage.
 */
package za.co.immedia.alchemy.ui.chat

import android.os.Handler
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatsResponse
import za.co.immedia.helperkit.helper.DateHelper

suspend fun applyChatGroupChanges(
    response: ChatsResponse,
    handler: Handler,
    fragment: ChatGroupsTabsFragment
) {
    // A null or empty list skips this step, so a response can carry any subset of the four change
    // kinds.
    response.deletedChatIds?.let { list ->
        if (list.isNotEmpty()) {
            list.forEach { id ->
                // delete message from local DB
                DbHelper.getInstance().groupMessageRepo()
                    .deleteMessageById(id)
            }
        }
    }

    response.deletedChatGroupIds?.let { list ->
        if (list.isNotEmpty()) {
            list.forEach { id ->
                // delete chat group from local DB
                DbHelper.getInstance().groupRepo().deleteGroupById(id)
            }
        }
    }

    // Optional strings are stored as "" when absent, and parentMessageId is "" for a message with
    // no parent.
    response.chatItems?.let { list ->
        if (list.isNotEmpty()) {
            list.forEach { item ->
                // update message data
                DbHelper.getInstance().groupMessageRepo().update(
                    id = item.id,
                    message = item.message ?: "",
                    status = item.status,
                    type = item.type,
                    direction = item.direction,
                    createdAt = item.createdAt,
                    updatedAt = item.updatedAt,
                    groupId = item.groupId,
                    fromBlockMember = item.fromBlockMember,
                    userReaction = item.userReaction ?: "",
                    contentRemoved = item.contentRemoved,
                    replyCount = item.replyCount,
                    latestReplyStamp = item.latestReplyStamp ?: "",
                    pinned = item.isPinned,
                    locked = item.isLocked,
                    groupType = item.groupType,
                    groupName = item.groupName,
                    trackingId = item.trackingId ?: "",
                    parentMessageId = if (item.parentMessage != null) item.parentMessage.id else "",
                    attachments = item.attachments,
                    reactionList = item.reactionList,
                    item.id,
                    DateHelper.getDateFromString(item.createdAt)?.time ?: 0L,
                    DateHelper.getDateFromString(item.updatedAt)?.time ?: 0L,
                )
            }
        }
    }


    // Apart from bundledImageName, imageUrl and imageAspect, every field is unwrapped with !!. A
    // group missing any other field throws NullPointerException, so the remaining groups and the
    // next-page request are never reached.
    response.updatedChatGroups?.let { list ->
        if (list.isNotEmpty()) {
            list.forEach { item ->
                // update chat group data
                DbHelper.getInstance().groupRepo().update(
                    bundledImageName = item.bundledImageName ?: "",
                    canLeave = item.canLeave!!,
                    chatGroupType = item.chatGroupType!!,
                    createdAt = item.createdAt!!,
                    description = item.description!!,
                    id = item.id,
                    imageUrl = item.imageUrl ?: "",
                    isActive = item.isActive!!,
                    isJoined = item.isJoined!!,
                    memberCount = item.memberCount!!,
                    name = item.name!!,
                    isNotificationsEnabled = item.isNotificationsEnabled!!,
                    order = item.order!!,
                    isPrivate = item.isPrivate!!,
                    isReadOnly = item.isReadOnly!!,
                    unreadCount = item.unreadCount!!,
                    updatedAt = item.updatedAt!!,
                    hasBillboardMarketing = item.hasBillboardMarketing!!,
                    showInfoModal = item.showInfoModal!!,
                    imageAspect = item.imageAspect ?: 0,
                )
            }
        }
    }

    // The request is posted to the handler, so it runs on that handler's thread after this
    // function returns. It reuses fragment.fromDate, which must be non-null by then or the posted
    // block throws, and uses a fixed page size of 20.
    response.nextPage?.let {
        handler.post {
            fragment.chatsViewModel.getChatGroupChangesResponse(
                fragment.fromDate!!,
                it.toInt(),
                20
            )
        }
    }

}
