/*
 * Refreshes the user's tokens over Retrofit and persists the new ones. The user is read once from
 * AppHelper when the view model is built. tokenRefresh enqueues the call asynchronously and
 * reports the body through the LiveData it returns. On a successful response, saveTokenData copies
 * the tokens and expiry into that user and writes it back.
 */
package za.co.immedia.helperkit.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import za.co.immedia.helperkit.auth.APIClient
import za.co.immedia.helperkit.auth.HelperKitRepo
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.interfaces.TokenRefreshListener
import za.co.immedia.helperkit.model.AccessTokenResponse
import za.co.immedia.helperkit.model.ApplicationUser

class HelperKitViewModel(
    val context: Context,
    private val baseUrl: String,
    private val tokenRefreshListener: TokenRefreshListener
) : ViewModel() {

    /**
     * Read once at construction; the fields are updated in place by saveTokenData.
     */
    var appUser: ApplicationUser? = AppHelper.getInstance().getApplicationUser(context)

    private fun getApiClient(): HelperKitRepo? {
        // A new client is built on each call, carrying whatever access token the user holds at
        // that moment, which may be null.
        val apiService = APIClient(
            baseUrl,
            appUser?.accessToken
        )
        return apiService.getApiService()
    }

    fun tokenRefresh(): MutableLiveData<AccessTokenResponse> {
        val mutableLiveData = MutableLiveData<AccessTokenResponse>()

        // Sends the stored refresh token with grant "refresh_token". If no client is returned,
        // nothing is enqueued and the LiveData never gets a value.
        getApiClient()
            ?.postRefreshToken(
                "refresh_token",
                appUser?.refreshToken
            )
            ?.enqueue(object : Callback<AccessTokenResponse> {
                override fun onResponse(
                    call: Call<AccessTokenResponse>,
                    response: Response<AccessTokenResponse>
                ) {
                    val body = response.body()
                    // Only a successful response with a body replaces the stored tokens.
                    if (response.isSuccessful && body != null) {
                        saveTokenData(body)
                    }
                    // Posted on any HTTP response, so an error status reaches observers as a null
                    // body.
                    mutableLiveData.postValue(body)
                }

                override fun onFailure(call: Call<AccessTokenResponse>, t: Throwable) {
                    // Network or conversion failures also reach observers as null.
                    mutableLiveData.postValue(null)
                }
            })

        return mutableLiveData
    }

    internal fun saveTokenData(accessTokenData: AccessTokenResponse) {
        // Requires appUser to be non-null, or !! throws.
        appUser!!.accessToken = accessTokenData.accessToken
        appUser!!.refreshToken = accessTokenData.refreshToken
        appUser!!.setAccessTokenExpiryTimeStamp(accessTokenData.expiresIn)
        // Persists the updated user so that later reads through AppHelper get the new tokens.
        AppHelper.getInstance().setApplicationUser(appUser, context)
    }

}
