package za.co.immedia.alchemy.models.reports

import com.google.gson.annotations.SerializedName

/** One test ordered in a report's department: its result against the reference range. */
data class OrderedTest(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("unit")
    var unit: String? = null,
    @SerializedName("range")
    var range: String? = null,
    @SerializedName("flag")
    var flag: String? = null
) : java.io.Serializable
