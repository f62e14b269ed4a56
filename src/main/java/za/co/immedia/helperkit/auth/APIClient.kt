package za.co.immedia.helperkit.auth

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the helper kit's Retrofit client for baseUrl; a non-empty access token goes along as a
 * bearer Authorization header.
 */
class APIClient(private val baseUrl: String, private val accessToken: String?) {

    fun getApiService(): HelperKitRepo? {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (!accessToken.isNullOrEmpty()) {
                    request.header("Authorization", "Bearer $accessToken")
                }
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HelperKitRepo::class.java)
    }
}
