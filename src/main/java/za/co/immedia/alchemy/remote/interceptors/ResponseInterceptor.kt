/*
 * Logs each request with its round-trip time and headers. On a 401 it asks AccessTokenManager for
 * a new token, and inside the listener it closes the refused response and resends the request with
 * a Bearer header. A failed resend is rethrown after refresh returns. A failed refresh is only
 * logged, and the 401 goes back to the caller.
 */
package za.co.immedia.alchemy.remote.interceptors

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

import za.co.immedia.alchemy.remote.auth.AccessTokenManager
import za.co.immedia.alchemy.utils.FileLog

class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // nanoTime deltas are divided by 1e6 to give milliseconds; for example, 12,345,678 ns is
        // logged as 12.3ms.
        val t1 = System.nanoTime()
        FileLog.d(String.format("Sending request %s", request.url))
        var response = chain.proceed(request)
        val t2 = System.nanoTime()
        FileLog.d(
            String.format(
                Locale.UK,
                "Received response for %s in %.1fms%n%s",
                response.request.url,
                (t2 - t1) / 1e6,
                response.headers
            )
        )


        // response and retryError are read after refresh returns, so only a listener callback made
        // before then changes what this method returns or throws.
        if (response.code == 401) {
            FileLog.d("Access token expired. Refreshing access token")
            var retryError: Exception? = null
            AccessTokenManager.refresh(object :  AccessTokenManager.TokenRefreshListener{
                override fun onTokenRefreshed(newToken: String) {
                    FileLog.d("Token refreshed. Resending request with new token")
                    val newRequestBuilder = request.newBuilder()
                    try {
                        // The 401 response is closed before the chain is called again, releasing
                        // its body and connection.
                        response.close()
                        response = chain.proceed(
                            newRequestBuilder.addHeader(
                                "Authorization",
                                "Bearer $newToken"
                            ).build()
                        )
                    } catch (exception: Exception) {
                        // A failed retry is logged here and rethrown once refresh() returns.
                        FileLog.e(exception)
                        retryError = exception
                    }
                }

                // The original 401 response is left in place and returned.
                override fun onTokenRefreshError(t: Throwable) {
                    FileLog.e(t.message, t)
                }
            })
            retryError?.let { throw it }
        }
        return response
    }

}
