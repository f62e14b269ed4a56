package za.co.immedia.alchemy.models.reports

import com.google.gson.annotations.SerializedName

/** One lab report in the reports list: what its row shows. */
data class GlobalLabsReport(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("date")
    var date: String? = null
) : java.io.Serializable
