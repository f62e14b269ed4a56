/*
 * Declares Retrofit endpoints for smart billboards and app status; as suspend functions returning
 * Response, a non-2xx status comes back as an unsuccessful Response rather than an exception.
 */
package za.co.immedia.alchemy.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

import za.co.immedia.helperkit.model.SmartBillboardModel

interface BillboardApi {

    @GET("/{apiVersion}/api/{tenantId}/smartbillboards")
    suspend fun getBillboards(@Path("apiVersion") apiVersion: String, @Path("tenantId") tenantId: String, @Query("deviceID") deviceId: String, @Header("User-Agent") userAgent: String): Response<List<SmartBillboardModel>>

    /**
     * The API version is a query parameter here, with a default, while the billboard calls put it
     * in the path.
     */
    @GET("/api/{tenantId}/app/status")
    suspend fun checkAppStatus(
        @Path("tenantId") tenantId: String,
        @Query("api-version") apiVersion: String = "1.21.0"): Response<Any>

    /**
     * Same path as getBillboards plus a chatGroupId query parameter.
     */
    @GET("/{apiVersion}/api/{tenantId}/smartbillboards")
    suspend fun getChatBillboards(@Path("apiVersion") apiVersion: String, @Path("tenantId") tenantId: String, @Query("deviceID") deviceId: String, @Query("chatGroupId") chatGroupId: String, @Header("User-Agent") userAgent: String): Response<List<SmartBillboardModel>>

}
