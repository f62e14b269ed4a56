/*
 * Declares the Retrofit endpoints of a news service whose paths start with apiv1 and carry no
 * tenant segment: article and video listing, article detail, token issue, newsletters, sections
 * and user profile calls. Every method suspends and returns a Response, so callers read the HTTP
 * status and a possibly null body themselves. Authenticated calls pass the token as an
 * access_token query parameter rather than in a header.
 */
package za.co.immedia.alchemy.remote.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import za.co.immedia.alchemy.remote.model.auth.RequestAccessTokenResponse
import za.co.immedia.alchemy.remote.model.auth.RequestTokenResponse
import za.co.immedia.alchemy.remote.model.auth.ResetPasswordResponse
import za.co.immedia.alchemy.remote.model.news.CosmosUpdateNamesRequest
import za.co.immedia.alchemy.remote.model.news.CosmosUpdateNewsLetterRequest
import za.co.immedia.alchemy.remote.model.news.CosmosUpdateProfileRequest
import za.co.immedia.alchemy.remote.model.news.NewsDetailResponse
import za.co.immedia.alchemy.remote.model.news.NewsGetAllRequest
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse
import za.co.immedia.alchemy.remote.model.news.NewsLetterProfileResponse
import za.co.immedia.alchemy.remote.model.news.NewsLetterResponse
import za.co.immedia.alchemy.remote.model.news.NewsSectionRequest
import za.co.immedia.alchemy.remote.model.news.NewsSectionResponse
import za.co.immedia.alchemy.remote.model.news.ResetPasswordRequest
import za.co.immedia.alchemy.remote.model.news.VideosGetAllRequest
import za.co.immedia.alchemy.remote.model.video.VideoListResponse
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.helperkit.model.UserMeResponse

interface NewsApi {

    /**
     * getAllNews and getAllVideos post to the same get-all path. Only the request body type and
     * the model the reply is decoded into differ.
     */
    @POST("apiv1/pub/articles/get-all")
    suspend fun getAllNews(
        @Body newsGetAllRequest: NewsGetAllRequest
    ): Response<NewsGetAllResponse>

    @POST("apiv1/pub/articles/get-all")
    suspend fun getAllVideos(
        @Body newsGetAllRequest: VideosGetAllRequest
    ): Response<VideoListResponse>

    /**
     * All three query values are required, with compute_related sent as an integer and key as a
     * long.
     */
    @GET("apiv1/pub/articles/get")
    suspend fun getNewsDetail(
        @Query("compute_related")  compute_related:Int,
        @Query("key") key: Long,
        @Query("access_token") access_token: String
    ): Response<NewsDetailResponse>

    /**
     * consumer_key defaults to TenantConfig.newsConsumerKey, so callers normally pass only agent.
     */
    @GET("apiv1/auth/issue-request-token")
    suspend fun issueRequestToken(
        @Query("agent") agent: String,
        @Query("consumer_key") consumer_key: String = TenantConfig.newsConsumerKey
    ): Response<RequestTokenResponse>

    /**
     * Sends username, password and the request_token argument together as query parameters of a
     * single GET.
     */
    @GET("apiv1/auth/issue-access-token")
    suspend fun issueAccessToken(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("request_token") request_token: String,
    ): Response<RequestAccessTokenResponse>

    @GET("apiv1/newsletter/get-all")
    suspend fun getAllNewsLetters(): Response<NewsLetterResponse>

    @POST("apiv1/pub/sections/get-all")
    suspend fun getAllSection(
        @Body newsSectionRequest: NewsSectionRequest
    ): Response<NewsSectionResponse>

    @GET("apiv1/user/profile")
    suspend fun getProfile(
        @Query("access_token") access_token: String
    ): Response<NewsLetterProfileResponse>

    /**
     * The two updateProfile overloads call the same apiv1/user/update path and differ only by body
     * type. A CosmosUpdateNewsLetterRequest is decoded into a NewsLetterProfileResponse, and a
     * CosmosUpdateNamesRequest into a ResetPasswordResponse.
     */
    @POST("apiv1/user/update")
    suspend fun updateProfile(
        @Body updateProfileRequest: CosmosUpdateNewsLetterRequest,
        @Query("access_token") access_token: String
    ): Response<NewsLetterProfileResponse>

    @POST("apiv1/user/update")
    suspend fun updateProfile(
        @Body updateProfileRequest: CosmosUpdateNamesRequest,
        @Query("access_token") access_token: String
    ): Response<ResetPasswordResponse>

    @POST("apiv1/user/update-profile")
    suspend fun updateProfileRegister(
        @Body updateProfileRequest: CosmosUpdateProfileRequest,
        @Query("access_token") access_token: String
    ): Response<ResetPasswordResponse>

    /**
     * bypass_activation defaults to the text true and is typed as a String rather than a Boolean.
     */
    @GET("apiv1/user/create")
    suspend fun userCreate(
        @Query("email") email: String,
        @Query("bypass_activation") bypassActivation: String = "true",
    ): Response<ResetPasswordResponse>
    @GET("apiv1/user/me")
    suspend fun userMe(
        @Query("access_token") accessToken: String,
    ): Response<UserMeResponse>

    @POST("apiv1/user/resetmail")
    suspend fun resetEmail(
        @Body newsGetAllRequest: ResetPasswordRequest
    ): Response<ResetPasswordResponse>

}
