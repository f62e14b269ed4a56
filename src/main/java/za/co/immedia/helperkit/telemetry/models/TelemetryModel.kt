package za.co.immedia.helperkit.telemetry.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One telemetry event: what happened (action) to which item (origin and originId), and when. */
data class TelemetryModel(
    @SerializedName("deviceId") var deviceId: String? = null,
    @SerializedName("origin") var origin: Int? = null,
    @SerializedName("action") var action: Int? = null,
    @SerializedName("originId") var originId: String? = null,
    @SerializedName("platform") var platform: Int? = null,
    @SerializedName("appTimestamp") var appTimestamp: String? = null,
    @SerializedName("appTelemetryId") var appTelemetryId: String? = null
) : Serializable
