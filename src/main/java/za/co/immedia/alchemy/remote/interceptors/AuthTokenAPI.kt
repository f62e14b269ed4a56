/*
 * Describes the token endpoint as a form-encoded POST of the grant type and refresh token,
 * returning the raw Response so callers check its status themselves.
 */
package za.co.immedia.alchemy.remote.interceptors

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import za.co.immedia.helperkit.model.AccessTokenResponse

interface AuthTokenAPI {

    @FormUrlEncoded
    @POST("/oauth/token")
    suspend fun  refreshAuthToken(@Field("grant_type") grantType: String?,
                                  @Field("refresh_token") refreshToken : String?) : Response<AccessTokenResponse>
}
