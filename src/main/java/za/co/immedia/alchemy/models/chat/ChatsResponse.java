package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;

/**
 * One page of chat messages, or of chat group changes since a date. A null nextPage means this
 * is the last page.
 */
public class ChatsResponse implements Serializable {

    @SerializedName("chatItems")
    public List<ChatItemResponse> chatItems;

    @SerializedName("nextPage")
    public String nextPage;

    /**
     * When the user last read the group; the adapters mark the first newer message from it.
     */
    @SerializedName("lastReadTime")
    public String lastReadTime;

    @SerializedName("updatedChatGroups")
    public List<ChatGroup> updatedChatGroups;

    @SerializedName("deletedChatIds")
    public List<String> deletedChatIds;

    @SerializedName("deletedChatGroupIds")
    public List<String> deletedChatGroupIds;
}
