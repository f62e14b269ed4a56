/*
 * Declares two form-encoded POSTs to the same OAuth token path, using the older Retrofit
 * annotations and an RxJava Observable: one logs in with a username, password and login provider,
 * and one trades a refresh token for new tokens.
 */
package za.co.immedia.alchemy.network.interfaces

import retrofit.http.Field
import retrofit.http.FormUrlEncoded
import retrofit.http.POST

import rx.Observable

import za.co.immedia.helperkit.model.AccessTokenResponse

interface TokenApi {

    @FormUrlEncoded
    @POST("/oauth/token")
    fun oauthToken(@Field("grant_type") grantType: String,
                   @Field("loginProvider") loginProvider: String,
                   @Field("username") username: String,
                   @Field("password") password: String) : Observable<AccessTokenResponse>


    /**
     * The caller supplies grant_type for both calls, so the server tells login from refresh only
     * by that field and the fields sent with it.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    fun refreshToken(@Field("grant_type") grantType: String,
                     @Field("refresh_token") refreshToken: String) : Observable<AccessTokenResponse>

}
