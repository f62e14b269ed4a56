package za.co.immedia.smartbillboards.viewmodel

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.smartbillboards.models.ChatAttachmentRequest
import za.co.immedia.smartbillboards.models.ChatAttachmentResponse
import za.co.immedia.smartbillboards.models.ChatItemResponse
import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.PollResults
import za.co.immedia.smartbillboards.models.Resource
import za.co.immedia.smartbillboards.models.SendChatRequest
import za.co.immedia.smartbillboards.models.TelemetryModel
import za.co.immedia.smartbillboards.repo.SmartBillboardsApiRepo
import za.co.immedia.smartbillboards.util.ObserveCall

/**
 * Calls the billboard API ([SmartBillboardsApiRepo]) at [baseUrl] for [tenantId] and hands the
 * results back as LiveData; [observeCall], when given, is also told how a form post ended.
 */
class SmartBillboardViewModel(
    context: Context,
    baseUrl: String,
    private val tenantId: String,
    private val observeCall: ObserveCall?
) : ViewModel() {

    private val api: SmartBillboardsApiRepo = Retrofit.Builder()
        .baseUrl(baseUrl)
        // Chat messages are sent as the signed-in user, so the user's token goes along.
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = AppHelper.getInstance().getApplicationUser(context)?.accessToken
            chain.proceed(if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(ContextCompat.getMainExecutor(context))
        .build()
        .create(SmartBillboardsApiRepo::class.java)

    private fun <T> enqueue(call: Call<T>, onResult: (Response<T>?, Throwable?) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = onResult(response, null)
            override fun onFailure(call: Call<T>, t: Throwable) = onResult(null, t)
        })
    }

    /**
     * Posts the answers; a 400 answer still counts as SUCCESS so the caller can read its error
     * body (a poll already voted on).
     */
    fun postFormOptions(apiUrl: String, formData: List<FormModel>): LiveData<Resource<Response<ResponseBody>>> {
        val result = MutableLiveData<Resource<Response<ResponseBody>>>()
        enqueue(api.postFormOptions(tenantId, apiUrl, formData)) { response, error ->
            if (response != null && (response.isSuccessful || response.code() == 400)) {
                result.value = Resource(Resource.Status.SUCCESS, response)
                observeCall?.onSuccessResponse(if (response.isSuccessful) Resource.Status.SUCCESS else Resource.Status.ERROR)
            } else {
                result.value = Resource(Resource.Status.ERROR, response, error?.message ?: response?.message())
                observeCall?.onErrorMessage()
            }
        }
        return result
    }

    /** Null when the results can't be had. */
    fun getPollResults(apiUrl: String): LiveData<PollResults?> {
        val result = MutableLiveData<PollResults?>()
        enqueue(api.getPollResults(tenantId, apiUrl)) { response, _ -> result.value = response?.body() }
        return result
    }

    /**
     * Posts one telemetry record; with [fromSurvey] a successful post marks the survey as
     * submitted (read by SurveyForm).
     */
    fun postTelemetry(telemetryModel: TelemetryModel, fromSurvey: Boolean) {
        enqueue(api.postTelemetry(tenantId, telemetryModel)) { response, error ->
            if (response?.isSuccessful == true) {
                if (fromSurvey) AppHelper.getInstance().surveySuccessPosted = true
            } else {
                Timber.w(error, "Telemetry not posted: %s", response?.code())
            }
        }
    }

    fun sendChat(request: SendChatRequest): LiveData<Resource<ChatItemResponse>> {
        val result = MutableLiveData<Resource<ChatItemResponse>>()
        enqueue(api.postChat(tenantId, request)) { response, error ->
            result.value = if (response?.isSuccessful == true) Resource(Resource.Status.SUCCESS, response.body())
            else Resource(Resource.Status.ERROR, null, error?.message ?: response?.message())
        }
        return result
    }

    /** Uploads a file (and its thumbnail) as a chat attachment; null when the upload fails. */
    fun postChatAttachment(filePath: String, contentType: String?, thumbnail: String?, mediaType: String?): LiveData<ChatAttachmentResponse?> {
        val result = MutableLiveData<ChatAttachmentResponse?>()
        val body = ChatAttachmentRequest(filePath, contentType, thumbnail).getMultiPartRequest(mediaType)
        enqueue(api.sendChatAttachment(tenantId, body)) { response, _ -> result.value = response?.body() }
        return result
    }
}
