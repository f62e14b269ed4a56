/*
 * Posts telemetry for the configured tenant, either one TelemetryModel or a list in a single bulk
 * call. The reply body is typed as Any, so callers get no typed result.
 */
package za.co.immedia.alchemy.remote.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.helperkit.telemetry.models.TelemetryModel

interface TelemetryApi {
    /**
     * userAgent has no default and comes after defaulted parameters, so callers pass it by name,
     * which also lets tenantId and api-version keep their defaults.
     */
    @POST("api/{tenantId}/telemetry")
    suspend fun postTelemetry(
        @Path("tenantId") tenantId: String = TenantConfig.id,
        @Body telemetryModel: TelemetryModel,
        @Query("api-version") apiVersion: String = "1.21.0",
        @Header("User-Agent") userAgent : String
    ): Response<Any>

    @POST("api/{tenantId}/telemetry/bulk")
    suspend fun postTelemetryBulk(
        @Path("tenantId") tenantId: String = TenantConfig.id,
        @Body telemetryModel: List<TelemetryModel>,
        @Query("api-version") apiVersion: String = "1.21.0",
        @Header("User-Agent") userAgent : String
    ): Response<Any>
}
