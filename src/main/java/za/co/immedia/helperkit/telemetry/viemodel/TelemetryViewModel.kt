/*
 * Turns each TelemetryModel into a JSON POST sent on OkHttp's background threads, so postTelemetry
 * returns at once and never reports back to its caller. One client per instance serves every
 * request.
 */
package za.co.immedia.helperkit.telemetry.viemodel

import android.content.Context
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber
import za.co.immedia.helperkit.telemetry.models.TelemetryModel

/** Sends playback telemetry events to the app server's telemetry endpoint, one request each. */
class TelemetryViewModel(context: Context, private val baseURL: String, private val tenantId: String) {

    private val client = OkHttpClient()

    fun postTelemetry(model: TelemetryModel) {
        val request = Request.Builder()
            .url("${baseURL.trimEnd('/')}/api/$tenantId/telemetry?api-version=1.21.0")
            .post(Gson().toJson(model).toRequestBody("application/json".toMediaType()))
            .build()
        // Failures are only logged, and the response is closed unread to free its connection.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = Timber.e(e)

            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }
}
