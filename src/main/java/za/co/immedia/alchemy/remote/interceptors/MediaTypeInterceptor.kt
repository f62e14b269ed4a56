package za.co.immedia.alchemy.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for JSON responses. A request that already names an Accept type keeps it.
 */
class MediaTypeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(ACCEPT) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(ACCEPT, APPLICATION_JSON)
                .build()
        )
    }

    private companion object {
        const val ACCEPT = "Accept"
        const val APPLICATION_JSON = "application/json"
    }
}
