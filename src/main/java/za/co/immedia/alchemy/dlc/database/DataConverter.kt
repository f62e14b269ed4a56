/*
 * Room type converters that store playlist, news and chat objects or lists as JSON text columns
 * and read them back, using Gson. Each write method has a matching read method with the opposite
 * signature, and Room picks a converter by its parameter and return types. A new Gson is built on
 * every call, so the converters share no state. The playlist and news converters take and return
 * non-null values, while the chat converters accept and return nullable ones.
 */
package za.co.immedia.alchemy.dlc.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import za.co.immedia.alchemy.models.chat.Attachment
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.chat.Reaction
import za.co.immedia.alchemy.models.chat.UrlPreviewData
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse

class DataConverter {
    @TypeConverter
    // Here we Wait to save the Playlist
    fun fromCountryLangList(value: List<MixContentModel>): String {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the full generic type List<MixContentModel>,
        // which a plain class literal would lose.
        val type = object : TypeToken<List<MixContentModel>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    // Here we grab the Playlist data
    fun toCountryLangList(value: String): List<MixContentModel> {
        val gson = Gson()
        // Reading needs the same TypeToken as writing: without the element type, Gson would fill
        // the list with generic maps instead of MixContentModel objects.
        val type = object : TypeToken<List<MixContentModel>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    // Here we Wait to save the Newsitme
    fun fromNewsItem(value: NewsGetAllResponse.NewsGetAllResponseItem): String {
        val gson = Gson()
        // A single object has no generic parameters, so the TypeToken here only restates the
        // class; reading and writing still use the same type.
        val type = object : TypeToken<NewsGetAllResponse.NewsGetAllResponseItem>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    // Here we grab the Newsitme
    fun toNewsItem(value: String): NewsGetAllResponse.NewsGetAllResponseItem {
        val gson = Gson()
        val type = object : TypeToken<NewsGetAllResponse.NewsGetAllResponseItem>() {}.type
        return gson.fromJson(value, type)
    }


    @TypeConverter
    fun fromChatItemResponse(chatItemResponse: ChatItemResponse?): String? {
        // Gson writes a null argument as the text "null", not as SQL NULL, and toChatItemResponse
        // reads that text back as null.
        return Gson().toJson(chatItemResponse)
    }

    @TypeConverter
    fun toChatItemResponse(value: String?): ChatItemResponse? {
        // A null column gives a null result. A JSON literal null stored by the writer also comes
        // back as null.
        return Gson().fromJson(value, ChatItemResponse::class.java)
    }

    @TypeConverter
    fun fromChatSenderResponse(senderItemResponse: ChatSenderResponse?): String? {
        // Like the chat item converter, a null sender is stored as the JSON text "null".
        return Gson().toJson(senderItemResponse)
    }

    @TypeConverter
    fun toChatSenderResponse(value: String?): ChatSenderResponse? {
        return Gson().fromJson(value, ChatSenderResponse::class.java)
    }

    @TypeConverter
    fun fromUrlPreviewData(senderItemResponse: UrlPreviewData?): String? {
        return Gson().toJson(senderItemResponse)
    }

    @TypeConverter
    fun toUrlPreviewData(value: String?): UrlPreviewData? {
        // Gson parses straight into UrlPreviewData by class, because there are no generics to
        // keep.
        return Gson().fromJson(value, UrlPreviewData::class.java)
    }

    // --- Convert JSON String to List<Attachment>
    @TypeConverter
    fun fromString(value: String?): List<Attachment>? {
        // The TypeToken keeps Attachment as the element type, so items come back typed rather than
        // as maps. A null column returns null.
        return Gson().fromJson(value, object : TypeToken<List<Attachment>>() {}.type)
    }

    // --- Convert List<Attachment> to JSON String
    @TypeConverter
    fun fromList(attachments: List<Attachment?>?): String? {
        // Null entries inside the list are written as JSON null elements and come back as null
        // items.
        return Gson().toJson(attachments)
    }

    // --- Convert JSON String to List<Reaction>
    @TypeConverter
    fun fromReaction(value: String?): List<Reaction?>? {
        // Reaction items may be null here, matching fromReactionList, which can write null
        // elements.
        return Gson().fromJson(value, object : TypeToken<List<Reaction?>?>() {}.type)
    }

    // --- Convert List<Reaction> to JSON String
    @TypeConverter
    fun fromReactionList(reactions: List<Reaction?>?): String? {
        return Gson().toJson(reactions)
    }
}
