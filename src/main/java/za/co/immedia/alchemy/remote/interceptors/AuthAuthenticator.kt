/*
 * Answers OkHttp's authentication challenges by swapping the stored refresh token for fresh tokens
 * and retrying the refused request once. authenticate loads the saved user and calls getNewToken.
 * On a 200 with a body it stores the new tokens and returns the original request with a Bearer
 * header. A null return tells OkHttp to stop and hand the refused response to the caller.
 */
package za.co.immedia.alchemy.remote.interceptors

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.factory.GsonFactory
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.alchemy.utils.url.UrlHelper
import za.co.immedia.helperkit.model.AccessTokenResponse
import za.co.immedia.helperkit.model.ApplicationUser

class AuthAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that was already retried after a refresh and is still refused is not retried again.
        if (response.priorResponse != null) return null
        // runBlocking holds the OkHttp thread until the suspending token call finishes, because
        // authenticate must return a request synchronously.
        return runBlocking {
            val helper = SettingsHelper(App.getAppContext(),  GsonFactory.getInstance())

            val user = helper.getApplicationUser()
            // Without a stored user or refresh token no refresh is possible, so the refused
            // response is passed on.
            if (user == null || user.refreshToken.isNullOrEmpty()) {
                return@runBlocking null
            }
            val tokenResponse = getNewToken(user)
            // Only status 200 is accepted; any other code, such as 400 for a rejected refresh
            // token, falls through to null.
            if (tokenResponse.code() == 200) {
                val body = tokenResponse.body()
                if (body != null) {
                    // The new tokens are saved before the retry is built, so later requests read
                    // the refreshed values from settings.
                    user.accessToken = body.accessToken
                    user.refreshToken = body.refreshToken
                    user.setAccessTokenExpiryTimeStamp(body.expiresIn)
                    helper.setUser(user)
                    return@runBlocking response.request.newBuilder()
                        .header("Authorization", "Bearer "+body.accessToken)
                        .build()

                }
            }
            return@runBlocking null
        }
    }


    /**
     * Builds a new client and Retrofit instance on every refresh. HeaderInterceptor supplies the
     * Basic client credentials and api-version this token call needs.
     */
    private suspend fun getNewToken(user: ApplicationUser): retrofit2.Response<AccessTokenResponse> {

        val logging = HttpLoggingInterceptor()
        // Bodies and headers carry credentials and tokens, so only request lines are logged
        logging.level = HttpLoggingInterceptor.Level.BASIC

        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(logging)


            val retrofit = Retrofit.Builder()
            .baseUrl(UrlHelper.getInstance().getFabrikAppApiTokenBaseUrl(App.getAppContext()))
            .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
            .build()

        val tokenAPI = retrofit.create(AuthTokenAPI::class.java)
        // "refresh_token" is the OAuth 2.0 grant type for exchanging a refresh token.
        return tokenAPI.refreshAuthToken("refresh_token", user.refreshToken)

    }


}
