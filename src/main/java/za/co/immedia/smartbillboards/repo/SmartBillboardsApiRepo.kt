/*
 * Declares Retrofit endpoints for forms, poll results, telemetry and chat, each scoped by a tenant
 * id in the path. Every method returns a Call that sends nothing until the caller runs execute or
 * enqueue, and its declared type decides how the response body is parsed.
 */
package za.co.immedia.smartbillboards.repo

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.smartbillboards.models.ChatAttachmentResponse
import za.co.immedia.smartbillboards.models.ChatItemResponse
import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.PollResults
import za.co.immedia.smartbillboards.models.SendChatRequest
import za.co.immedia.smartbillboards.models.TelemetryModel

interface SmartBillboardsApiRepo {

    /**
     * The leading slash resolves the path from the base URL's host, so any path on the base URL is
     * dropped.
     */
    @GET("/api/{tenantId}/{apiUrl}")
    fun getFormOptions(@Path("tenantId") tenantId: String, @Path("apiUrl") apiUrl: String): Call<List<FormOptions>>

    @POST("/api/{tenantId}/{apiUrl}")
    fun postFormOptions(@Path("tenantId") tenantId: String, @Path("apiUrl") apiUrl: String, @Body formModel: List<FormModel>): Call<ResponseBody>

    @GET("/api/{tenantId}/{apiUrl}/pollresult")
    fun getPollResults(@Path("tenantId") tenantId: String, @Path("apiUrl") apiUrl: String): Call<PollResults>

    /**
     * The API version is fixed in the path as a query string.
     */
    @POST("/api/{tenantId}/telemetry?api-version=1.17.0")
    fun postTelemetry(@Path("tenantId") tenantId: String, @Body telemetryModel: TelemetryModel): Call<ResponseBody>

    @POST("/api/{tenantId}/chats/send?api-version=1.19.0")
    fun postChat(@Path("tenantId") tenantId: String, @Body message: SendChatRequest): Call<ChatItemResponse>

    /**
     * The RequestBody is sent as given, so the caller must build the multipart content and its
     * type.
     */
    @POST("/api/{tenantId}/chats/attachment?api-version=1.19.0")
    fun sendChatAttachment(@Path("tenantId") mTenantId: String, @Body multipartTypedOutput: RequestBody): Call<ChatAttachmentResponse>

}
