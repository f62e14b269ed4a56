/*
 * Builds Retrofit service proxies for the app API from one shared OkHttp builder (30-second
 * timeouts, media type interceptor) and one Retrofit builder (base URL from resources, RxJava2
 * adapters, custom Gson converter). Construction also registers a token interceptor under
 * "access_token". Named authorizations are kept in a map so no name is added to the OkHttp builder
 * twice.
 */
package za.co.immedia.alchemy.remote.api.client

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.remote.api.factory.GsonCustomConverterFactory
import za.co.immedia.alchemy.remote.auth.TokenAuthorization
import za.co.immedia.alchemy.remote.interceptors.MediaTypeInterceptor
import za.co.immedia.alchemy.remote.misc.JSON

abstract class ApiClient {
    private var adapterBuilder: Retrofit.Builder? = null
    private var okBuilder: OkHttpClient.Builder? = null

    private val apiAuthorizations: MutableMap<String, Interceptor>

    /**
     * The map must exist before createDefaultAdapter runs, because it calls addAuthorization,
     * which reads the map and the OkHttp builder set just before that call.
     */
    init {
        apiAuthorizations = HashMap()
        createDefaultAdapter()
        setupDefaultConfig()
    }

    private fun createDefaultAdapter() {
        okBuilder = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(MediaTypeInterceptor())

        adapterBuilder = Retrofit.Builder()
            .baseUrl(App.getAppContext().getString(R.string.fabrik_app_api_url))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonCustomConverterFactory.create(JSON().gson))

        addAuthorization("access_token", TokenAuthorization())
    }

    private fun setupDefaultConfig() {

    }

    /**
     * Builds a new OkHttpClient on every call, so authorizations added later apply only to
     * services created afterwards.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        return adapterBuilder!!.client(okBuilder!!.build()).build().create(serviceClass)
    }

    /**
     * The replacement builder must carry its own base URL and converters, because the defaults are
     * not copied into it.
     */
    fun setAdapterBuilder(adapterBuilder: Retrofit.Builder): ApiClient {
        this.adapterBuilder = adapterBuilder
        return this
    }

    /**
     * Adds an authorization to be used by the client
     *
     * @param authName      Authorization name
     * @param authorization Authorization
     */
    open fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
        // A repeated name throws RuntimeException; a second "access_token", for example, fails
        // because construction already registered it.
        if (apiAuthorizations.containsKey(authName)) {
            throw RuntimeException("auth name \"" + authName + "\" already in api authorizations")
        }
        apiAuthorizations[authName] = authorization
        okBuilder!!.addInterceptor(authorization)
        return this
    }
}
