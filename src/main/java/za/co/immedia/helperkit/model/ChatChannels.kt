/*
 * Gson-decoded pair of a chat channel list and a chat keyword, both defaulting to null.
 */
package za.co.immedia.helperkit.model

import com.google.gson.annotations.SerializedName

data class ChatChannels(
    @SerializedName("chatChannels")
    var chatChannels:List<ChatGroupData>? = null,
    @SerializedName("chatKeyword")
    var chatKeyword:String? = null,
)
