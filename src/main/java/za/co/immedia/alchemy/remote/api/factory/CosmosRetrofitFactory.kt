/*
 * Builds one Retrofit instance for the news service at TenantConfig.newsBaseUrl and parses its
 * responses with the stock Gson converter. Its OkHttp client has 30-second timeouts, logs full
 * bodies, and adds Host, consumer-key and User-Agent headers to each request whenever a news base
 * URL is set. createService hands out proxies from that single Retrofit, so all news services
 * share one client and its connection pool.
 */
package za.co.immedia.alchemy.remote.api.factory

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.Utility

object CosmosRetrofitFactory {

    /**
     * The Retrofit is built the first time this object is used, and it reads
     * TenantConfig.newsBaseUrl at that moment.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(TenantConfig.newsBaseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(
                    HttpLoggingInterceptor().setLevel(
                        HttpLoggingInterceptor.Level.BODY
                    )
                )
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val newRequest: Request

                        if (TenantConfig.newsBaseUrl.isNotEmpty()) {
                            newRequest = chain.request().newBuilder()
                                .addHeader(
                                    "Host",
                                    TenantConfig.newsBaseUrl
                                        .replace("https://", "")
                                        .replace("/", "")
                                )
                                .addHeader(
                                    "consumer-key",
                                    TenantConfig.newsConsumerKey
                                )
                                .addHeader(
                                    "User-Agent",
                                    Utility.getUserAgent()
                                )
                                .build()
                        } else {
                            // When the base URL is empty, the request goes on with none of the
                            // three headers.
                            newRequest = chain.request().newBuilder().build()
                        }

                        return chain.proceed(newRequest)
                    }
                })
                .addNetworkInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // As a network interceptor this runs once for each request sent over the
                        // network, including redirects, and it passes the request on unchanged.
                        val newRequest = chain.request().newBuilder().build()
                        return chain.proceed(newRequest)
                    }
                })
                .build()
        )
        .build()

    @JvmStatic
    fun <S> createService(serviceClass: Class<S>): S {
        // Each call creates a new proxy but reuses the single Retrofit and OkHttpClient.
        return retrofit.create(serviceClass)
    }
}
