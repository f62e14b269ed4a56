package za.co.immedia.alchemy.models.reports

import com.google.gson.annotations.SerializedName

/**
 * One lab report: what its row shows (name and date), its state (priority, complete, read), the
 * patient it is for and, in a report's detail, its departments with their tests.
 */
data class GlobalLabsReport(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("priority")
    var priority: String? = null,
    @SerializedName("complete")
    var complete: Boolean = false,
    @SerializedName("read")
    var read: Boolean = false,
    @SerializedName("lastUpdate")
    var lastUpdate: String? = null,
    @SerializedName("patientId")
    var patientId: String? = null,
    @SerializedName("patientName")
    var patientName: String? = null,
    @SerializedName("patientDob")
    var patientDob: String? = null,
    @SerializedName("patientAge")
    var patientAge: String? = null,
    @SerializedName("patientContact")
    var patientContact: String? = null,
    @SerializedName("departments")
    var departments: List<Department>? = null
) : java.io.Serializable
