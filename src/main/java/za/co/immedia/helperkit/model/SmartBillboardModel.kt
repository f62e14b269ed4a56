/*
 * Holds one billboard entry as read from JSON by Gson, with one nullable or defaulted property per
 * key, and can be passed between components through Java serialization. The raw `type` string is
 * turned into a `BillboardType` only when `setBillboardType` is called; it is not filled in on
 * parse. `formOptions` decodes `referenceData` as a JSON list each time it is read.
 */
package za.co.immedia.helperkit.model

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * Equality, hashing and `copy` use only these constructor properties, so two entries that differ
 * only in `billboardType` compare equal and `copy` drops it.
 */
data class SmartBillboardModel(
        @SerializedName("id") var id: String? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("text") var text: String? = null,
        @SerializedName("url") var url: String? = null,
        @SerializedName("primaryColorHex") var primaryColorHex: String? = null,
        @SerializedName("secondaryColorHex") var secondaryColorHex: String? = null,
        @SerializedName("tertiaryColorHex") var tertiaryColorHex: String? = null,
        @SerializedName("order") var order: Int? = 0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("apiUrl") var apiUrl: String? = null,
        @SerializedName("smartInventoryMeta") var smartInventoryMeta: List<SmartInventoryMeta>?=null,
        @SerializedName("createdAt") var createdAt: String? = null,
        @SerializedName("smartInventoryId") var smartInventoryId: String? = null,

        @SerializedName("referenceData") var referenceData: String? = null,
        @SerializedName("secondaryUrl") var secondaryUrl: String? = null,
        @SerializedName("callToAction") var callToAction: Int = 0,
        @SerializedName("hasVideo") var hasVideo: Boolean = false,
        @SerializedName("hasAudio") var hasAudio: Boolean = false,
        @SerializedName("outputToChat") var outputToChat: Boolean = false,
        @SerializedName("hasThirdPartyText") var hasThirdPartyText: Boolean = false,
        @SerializedName("blockviaThirdPartyText") var blockviaThirdPartyText: Boolean = false,
        @SerializedName("formTitle") var formTitle: String? = null,
        @SerializedName("completionText") var completionText: String? = null,
        @SerializedName("submitBtnText") var submitBtnText: String? = null,
        @SerializedName("cancelBtnText") var cancelBtnText: String? = null,
        @SerializedName("submitErrorString") var submitErrorString: String? = null,
        @SerializedName("learnMoreTitle") var learnMoreTitle: String? = null,
        var isShowWatchAgain: Boolean = false,
        var lastPlayedDate: String? = null
) : Serializable {

    //Below section converting the billboard type into Enum type instead of string
    @Transient
    var billboardType: BillboardType? = null

    // Matching is exact and case-sensitive: "poll" gives POLL but "Poll" or "Poll " falls through
    // to NORMAL. Because `billboardType` is transient, it is null again after deserialization
    // until this is called.
    fun setBillboardType(type: String) {
        this.billboardType = when (type) {
            "chatCompetition" -> BillboardType.CHATCOMPETITION
            "CompetitionSurvey" -> BillboardType.COMPETITIONSURVEY
            "chatSurvey" -> BillboardType.CHATSURVEY
            "survey" -> BillboardType.SURVEY
            "Dynamic" -> BillboardType.DYNAMIC
            "poll" -> BillboardType.POLL
            "audio" -> BillboardType.AUDIO
            "phone" -> BillboardType.PHONE
            "video" -> BillboardType.VIDEO
            "chatPoll" -> BillboardType.CHATPOLL
            else -> BillboardType.NORMAL
        }
    }

    // Parses afresh on every read, so callers that read it often should keep the list.
    val formOptions: List<FormOptions>? get() {
       if(referenceData!=null){
           try {
           // A malformed string throws JsonParseException, which is logged; the getter then
           // returns null, the same as when `referenceData` is absent.
           return Gson().fromJson(referenceData, object : TypeToken<List<FormOptions>>() {}.type)
           }catch (e:JsonParseException){
               e.printStackTrace()
           }
       }
        return null
    }

    // Each constant except NORMAL has exactly one string in `setBillboardType`; NORMAL is the
    // fallback for any other value.
    enum class BillboardType {
        AUDIO,
        PHONE,
        POLL,
        NORMAL,
        SURVEY,
        VIDEO,
        CHATCOMPETITION,
        CHATSURVEY,
        CHATPOLL,
        COMPETITIONSURVEY,
        DYNAMIC
    }

}
