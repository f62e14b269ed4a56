package za.co.immedia.helperkit.auth

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import za.co.immedia.helperkit.model.AccessTokenResponse

/**
 * The helper kit's calls to the token endpoint.
 */
interface HelperKitRepo {

    /** Swaps a refresh token for new tokens (the OAuth refresh_token grant, as form fields). */
    @FormUrlEncoded
    @POST("oauth/token")
    fun postRefreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String?
    ): Call<AccessTokenResponse>
}
