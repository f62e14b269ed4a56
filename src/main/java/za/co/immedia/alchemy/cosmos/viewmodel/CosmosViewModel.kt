/*
 * Gives screens one live data holder per call to the news service, and one method per call that
 * fills it. Each method hands a suspending Retrofit call to post. post runs the call on the IO
 * dispatcher within viewModelScope and sets the response body on the holder from the main thread.
 * An exception or a non-success response leaves null in the holder, so observers must read null as
 * failure. Only issueAccessToken chains two requests; every other call stands alone.
 */
package za.co.immedia.alchemy.cosmos.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import za.co.immedia.alchemy.remote.api.NewsApi
import za.co.immedia.alchemy.remote.api.factory.CosmosRetrofitFactory
import za.co.immedia.alchemy.remote.model.auth.RequestAccessTokenResponse
import za.co.immedia.alchemy.remote.model.auth.ResetPasswordResponse
import za.co.immedia.alchemy.remote.model.news.CosmosUpdateNamesRequest
import za.co.immedia.alchemy.remote.model.news.CosmosUpdateNewsLetterRequest
import za.co.immedia.alchemy.remote.model.news.CosmosUpdateProfileRequest
import za.co.immedia.alchemy.remote.model.news.NewsDetailRequest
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
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.Utility
import za.co.immedia.helperkit.model.UserMeResponse

/**
 * The news (Cosmos) account and content calls. Each call posts its response body to its live
 * data, or null when the call fails.
 */
class CosmosViewModel : ViewModel() {

    /**
     * Built on first use. Kotlin's default lazy is synchronized, so calls that start together on
     * IO threads still share one service instance.
     */
    private val newsApi: NewsApi by lazy { CosmosRetrofitFactory.createService(NewsApi::class.java) }

    /**
     * Each holder stays empty until its first call finishes, then holds the latest body or null.
     * The holders are public and mutable, so any code can also reset them.
     */
    val userCreateResponse = MutableLiveData<ResetPasswordResponse?>()
    val requestAccessTokenResponse = MutableLiveData<RequestAccessTokenResponse?>()
    /**
     * Both updateProfileRegister and the names overload of updateProfile write this holder, so
     * observers see whichever of the two finished last.
     */
    val updateProfileResponse = MutableLiveData<ResetPasswordResponse?>()
    val userMeResponse = MutableLiveData<UserMeResponse?>()
    private val resetPasswordResponse = MutableLiveData<ResetPasswordResponse?>()
    val newsLetterResponse = MutableLiveData<NewsLetterResponse?>()
    val newsLetterProfileResponse = MutableLiveData<NewsLetterProfileResponse?>()
    val updateNewsProfileResponse = MutableLiveData<NewsLetterProfileResponse?>()
    val newsResponse = MutableLiveData<NewsGetAllResponse?>()
    val newsSectionResponse = MutableLiveData<NewsSectionResponse?>()
    val newsDetailsResponse = MutableLiveData<NewsDetailResponse?>()
    val videosResponse = MutableLiveData<VideoListResponse?>()

    fun getResetPasswordResponse(): LiveData<ResetPasswordResponse?> = resetPasswordResponse

    fun userCreate(email: String) = post(userCreateResponse) { newsApi.userCreate(email) }

    /**
     * Signs in in two steps: a request token for this app, then the access token for the user.
     */
    fun issueAccessToken(username: String, password: String) =
        post(requestAccessTokenResponse) {
            // The token from the first call feeds the second. A missing body or token is sent on
            // as an empty string. If the first call throws, post catches it and the second call
            // never runs.
            val requestToken = newsApi.issueRequestToken(Utility.getUserAgent()).body()?.request_token.orEmpty()
            newsApi.issueAccessToken(username, password, requestToken)
        }

    fun updateProfileRegister(request: CosmosUpdateProfileRequest) =
        post(updateProfileResponse) { newsApi.updateProfileRegister(request, request.access_token) }

    fun updateProfile(request: CosmosUpdateNamesRequest) =
        post(updateProfileResponse) { newsApi.updateProfile(request, request.access_token.orEmpty()) }

    fun updateProfile(request: CosmosUpdateNewsLetterRequest, accessToken: String) =
        post(updateNewsProfileResponse) { newsApi.updateProfile(request, accessToken) }

    fun userMe(accessToken: String) = post(userMeResponse) { newsApi.userMe(accessToken) }

    fun resetEmail(request: ResetPasswordRequest) =
        post(resetPasswordResponse) { newsApi.resetEmail(request) }

    fun getAllNewsLetters() = post(newsLetterResponse) { newsApi.getAllNewsLetters() }

    fun getNewsLettersProfile(accessToken: String) = post(newsLetterProfileResponse) { newsApi.getProfile(accessToken) }

    fun getAllNews(request: NewsGetAllRequest) = post(newsResponse) { newsApi.getAllNews(request) }

    fun getAllSection(request: NewsSectionRequest) = post(newsSectionResponse) { newsApi.getAllSection(request) }

    /**
     * Sends a fixed 1 as the first argument and takes only the key and access token from the
     * request.
     */
    fun getNewsDetail(request: NewsDetailRequest) =
        post(newsDetailsResponse) { newsApi.getNewsDetail(1, request.key, request.access_token) }

    fun getAllVideos(request: VideosGetAllRequest) = post(videosResponse) { newsApi.getAllVideos(request) }

    /**
     * Runs the call off the main thread and posts its body, or null when the call fails.
     */
    private fun <T> post(target: MutableLiveData<T?>, call: suspend () -> Response<T>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                // Retrofit gives a null body for a non-success status, so an error response ends
                // as null just like a thrown exception.
                call().body()
            } catch (e: Exception) {
                FileLog.e("News API call failed: {}", e.message, e)
                null
            }
            // The switch is needed because the value setter must run on the main thread. Each call
            // overwrites its holder, so if getAllNews runs twice, observers keep whichever result
            // arrives last.
            withContext(Dispatchers.Main) { target.value = result }
        }
    }
}
