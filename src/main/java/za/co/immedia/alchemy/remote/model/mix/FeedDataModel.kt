/*
 * Describes one feed, parsed by Gson, with nullable ids and description plus an access level
 * stored as a string.
 */
package za.co.immedia.alchemy.remote.model.mix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedDataModel(

    @SerializedName("feedId") var feedId: String? = null,
    @SerializedName("mixedFeedCategoryId") var mixedFeedCategoryId: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("mixedFeedType") var mixedFeedType: String = MixedFeedType.Public.name

) : Serializable {
    /**
     * mixedFeedType holds one of these names as plain text, so valueOf on an unknown value throws.
     */
    enum class MixedFeedType{
        Public, Registered, Subscriber
    }
}
