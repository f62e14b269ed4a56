/*
 * Adds the fixed headers and query parameter needed by the token endpoint to each request passing
 * through. A Basic Authorization value is built from the tenant's client credentials on every
 * call, so a configuration change takes effect on the next request.
 */
package za.co.immedia.alchemy.remote.interceptors

import android.util.Base64

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.utils.Utility
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val authClientCredentials: String =
            TenantConfigurationHelper.getInstance()
                .getAuthClientCredentials(App.getAppContext())
        // NO_WRAP keeps the Base64 output free of line breaks, which a header value must not
        // contain.
        val basicAuth = "Basic " + Base64.encodeToString(authClientCredentials.toByteArray(), Base64.NO_WRAP)

        val original = chain.request()
        val originalHttpUrl = original.url
        // addHeader and addQueryParameter append rather than replace, so a request that already
        // has these names ends up carrying both values.
        val requestWithDefaults = chain.request()
            .newBuilder()
            .url(
                originalHttpUrl.newBuilder()
                    .addQueryParameter("api-version", "1.21.0")
                    .build()
            )
            .addHeader("Authorization", basicAuth)
            .addHeader("Content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .addHeader("User-Agent", Utility.getUserAgent())
            .build()
        return chain.proceed(requestWithDefaults)
    }
}
