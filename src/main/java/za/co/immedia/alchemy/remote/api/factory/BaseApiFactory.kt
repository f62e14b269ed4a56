/*
 * Holds shared builders for the app API: one Retrofit builder and two OkHttp builders with
 * 60-second timeouts. The authorized builder adds an authenticator and a token interceptor, and
 * the other has only the media type interceptor. Subclasses call one of the two create methods to
 * get a Retrofit proxy on the matching client.
 */
package za.co.immedia.alchemy.remote.api.factory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.remote.auth.TokenAuthorization
import za.co.immedia.alchemy.remote.interceptors.AuthAuthenticator
import za.co.immedia.alchemy.remote.interceptors.MediaTypeInterceptor
import za.co.immedia.alchemy.remote.misc.JSON

abstract class BaseApiFactory {

    companion object {

        private val adapterBuilder = Retrofit.Builder()
            .baseUrl(App.getAppContext().getString(R.string.fabrik_app_api_url))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonCustomConverterFactory.create(JSON().gson))

        /**
         * OkHttp calls the authenticator only when a response asks for authentication, such as a
         * 401, while TokenAuthorization runs on every request.
         */
        private val authorizedOkBuilder = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(MediaTypeInterceptor())
            .authenticator(AuthAuthenticator())
            .addInterceptor(TokenAuthorization())

        private val nonAuthorizedOkBuilder = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(MediaTypeInterceptor())


        /**
         * client() changes the shared Retrofit builder for later builds as well, so each create
         * method must set its own client before build(), as both do.
         */
        fun <S> createAuthorisedService(serviceClass: Class<S>): S {
            return adapterBuilder
                .client(authorizedOkBuilder.build())
                .build()
                .create(serviceClass)
        }

        fun <S> createNonAuthorisedService(serviceClass: Class<S>): S {
            return adapterBuilder
                .client(nonAuthorizedOkBuilder.build())
                .build()
                .create(serviceClass)
        }

    }

}
