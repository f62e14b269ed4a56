package za.co.immedia.alchemy.models.chat.chatgroup1_7

/**
 * The chat groups list (GET chats/groups): the JSON body is an array of groups, which the group
 * cache takes whole with addAll.
 */
class ChatGroupResponse : ArrayList<ChatGroup>()
