package za.co.immedia.alchemy.models.reports

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * One test ordered in a report's department: its result, unit and reference range, the direction
 * of the result against the range and the change since the patient's previous result.
 */
@Serializable
data class OrderedTest(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("unit")
    var unit: String? = null,
    @SerializedName("range")
    var range: String? = null,
    @SerializedName("direction")
    var direction: String? = null,
    @SerializedName("delta")
    var delta: String? = null,
    @SerializedName("comment")
    var comment: String? = null
) : java.io.Serializable
