package za.co.immedia.alchemy.remote.auth

import okhttp3.Interceptor
import okhttp3.Response

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.factory.GsonFactory
import za.co.immedia.alchemy.utils.settings.SettingsHelper

/**
 * Sends the signed-in user's access token as "Authorization: Bearer <token>". The user is read
 * from SettingsHelper on every request, so a token saved by a refresh is used at once. Without a
 * user or token, or when the request already has an Authorization header, the request goes out
 * unchanged.
 */
class TokenAuthorization : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHORIZATION) != null) {
            return chain.proceed(request)
        }

        val accessToken = SettingsHelper(App.getAppContext(), GsonFactory.getInstance())
            .getApplicationUser()?.accessToken
        if (accessToken.isNullOrEmpty()) {
            return chain.proceed(request)
        }

        return chain.proceed(
            request.newBuilder()
                .header(AUTHORIZATION, "Bearer $accessToken")
                .build()
        )
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
