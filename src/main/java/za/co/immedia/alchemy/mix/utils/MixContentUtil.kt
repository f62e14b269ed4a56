package za.co.immedia.alchemy.mix.utils

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.remote.api.TelemetryApi
import za.co.immedia.alchemy.remote.api.factory.BaseApiFactory
import za.co.immedia.alchemy.utils.Device
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.Utility
import za.co.immedia.alchemy.utils.Utils
import za.co.immedia.helperkit.telemetry.models.TelemetryModel

object MixContentUtil {

    /** Android, in the platform codes that telemetry uses. */
    private const val PLATFORM_ANDROID = 0

    /**
     * Sends one telemetry event in the background: the action and the origin go as their
     * positions in their enums. With authorised the signed-in user's token is sent too.
     */
    @JvmStatic
    fun postTelemetry(action: TelemetryOriginAction, originId: String, origin: TelemetryOrigin, context: Context, authorised: Boolean) {
        val api = if (authorised) BaseApiFactory.createAuthorisedService(TelemetryApi::class.java)
        else BaseApiFactory.createNonAuthorisedService(TelemetryApi::class.java)
        val model = TelemetryModel(Device.getId(context), origin.ordinal, action.ordinal, originId, PLATFORM_ANDROID,
            Utils.getCurrentTimeStamp(), UUID.randomUUID().toString())
        CoroutineScope(Dispatchers.IO).launch {
            try {
                api.postTelemetry(telemetryModel = model, userAgent = Utility.getUserAgent())
            } catch (e: Exception) {
                FileLog.e("Unable to post telemetry: {}", e.message, e)
            }
        }
    }
}
