/*
 * Carries one telemetry event to JSON through Gson, with each property serialized under its own
 * name, and defines the integer codes used in its origin, platform and action fields.
 */
package za.co.immedia.smartbillboards.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TelemetryModel(
    @SerializedName("deviceId") var deviceId: String? = null,
    @SerializedName("origin") val origin: Int? = null,
    @SerializedName("action") var action: Int? = null,
    @SerializedName("originId") var originId: String? = null,
    @SerializedName("appTimestamp") var appTimestamp: String? = null,
    @SerializedName("platform") var platform: Int? = null,
    @SerializedName("appTelemetryId") var appTelemetryId: String? = null
) : Serializable {
    companion object {
        /**
         * Origin codes, the values expected in origin.
         */
        const val Telemetry_Origin_SMARTBILLBOARD = 0
        const val Telemetry_Origin_LIVESTREAM = 1
        const val Telemetry_Origin_PREROLL = 2
        const val Telemetry_Origin_PODCAST = 3
        const val Telemetry_Origin_MIXEDCONTENTITEM = 4

        /**
         * Platform codes; values 1 and 2 are not defined here.
         */
        const val Telemetry_Platform_Android = 0
        const val Telemetry_Platform_Huaweii = 3

        /**
         * Action codes for action, from receipt through to end of playback.
         */
        const val Telemetry_RECEIVED = 0
        const val Telemetry_VIEWED = 1
        const val Telemetry_INTERACTED = 2
        const val Telemetry_SUBMITTED = 3
        const val Telemetry_PLAY = 4
        const val Telemetry_PAUSE = 5
        const val Telemetry_RESUME = 6
        const val Telemetry_ENDOFPLAY = 7
    }
}
