package za.co.immedia.alchemy.remote.auth

import kotlinx.coroutines.runBlocking

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.exceptions.UserNotRegisteredException
import za.co.immedia.alchemy.factory.GsonFactory
import za.co.immedia.alchemy.remote.interceptors.AuthTokenAPI
import za.co.immedia.alchemy.remote.interceptors.HeaderInterceptor
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.alchemy.utils.url.UrlHelper

/**
 * Swaps the stored refresh token for new tokens through the token endpoint.
 */
object AccessTokenManager {

    interface TokenRefreshListener {
        fun onTokenRefreshed(newToken: String)

        fun onTokenRefreshError(t: Throwable)
    }

    /**
     * Refreshes on the calling thread and calls the listener before returning, so an interceptor
     * can retry its request straight after. Calls are serialised, so two threads do not spend the
     * same refresh token. The new tokens are saved on the stored user before onTokenRefreshed.
     * Without a stored refresh token the listener gets UserNotRegisteredException.
     */
    @JvmStatic
    @Synchronized
    fun refresh(listener: TokenRefreshListener) {
        val settingsHelper = SettingsHelper(App.getAppContext(), GsonFactory.getInstance())
        val user = settingsHelper.getApplicationUser()
        if (user == null || user.refreshToken.isNullOrEmpty()) {
            listener.onTokenRefreshError(UserNotRegisteredException())
            return
        }

        val result = runCatching {
            runBlocking { tokenApi().refreshAuthToken("refresh_token", user.refreshToken) }
        }
        val response = result.getOrElse {
            listener.onTokenRefreshError(it)
            return
        }

        val body = response.body()
        if (!response.isSuccessful || body == null || body.accessToken.isNullOrEmpty()) {
            listener.onTokenRefreshError(IllegalStateException("Token refresh failed with HTTP ${response.code()}"))
            return
        }

        user.accessToken = body.accessToken
        user.refreshToken = body.refreshToken
        user.setAccessTokenExpiryTimeStamp(body.expiresIn)
        settingsHelper.setUser(user)
        listener.onTokenRefreshed(body.accessToken)
    }

    /**
     * The token client has no authenticator, so a 401 from the token endpoint is not refreshed
     * again.
     */
    private fun tokenApi(): AuthTokenAPI = Retrofit.Builder()
        .baseUrl(UrlHelper.getInstance().getFabrikAppApiTokenBaseUrl(App.getAppContext()))
        .addConverterFactory(GsonConverterFactory.create())
        .client(okhttp3.OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build())
        .build()
        .create(AuthTokenAPI::class.java)
}
