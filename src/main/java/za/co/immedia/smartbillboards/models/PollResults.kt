package za.co.immedia.smartbillboards.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Votes of a poll: one entry per option and the number of votes in all.
 */
data class PollResults(
    @SerializedName("resultCount") var resultCount: Int = 0,
    @SerializedName("pollResults") var pollResults: List<PollResult>? = null
) : Serializable {

    data class PollResult(
        @SerializedName("option") var option: String? = null,
        @SerializedName("results") var results: Int = 0
    ) : Serializable
}
