package za.co.immedia.alchemy.remote.api.factory

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import za.co.immedia.alchemy.remote.api.MixContentApi
import za.co.immedia.alchemy.remote.exception.ApiException

object MixContentApiFactory : BaseApiFactory() {
    /**
     * Built once, on first access, with the client that sends the user's token.
     */
    private val authorisedInstance = raisingApiException(createAuthorisedService(MixContentApi::class.java))

    /**
     * Built once, on first access, with the client that sends no token.
     */
    private val nonAuthorisedInstance = raisingApiException(createNonAuthorisedService(MixContentApi::class.java))

    @JvmStatic
    fun getInstance(): MixContentApi = authorisedInstance

    @JvmStatic
    fun getNonAuthorisedinstance(): MixContentApi = nonAuthorisedInstance

    /**
     * The service with each suspend call's failure (a network error such as no connection) raised
     * as the ApiException its callers catch; a cancelled call stays cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    private fun raisingApiException(api: MixContentApi): MixContentApi =
        Proxy.newProxyInstance(MixContentApi::class.java.classLoader, arrayOf(MixContentApi::class.java)) { _, method, args ->
            val caller = args?.lastOrNull() as? Continuation<Any?>
            if (caller != null) {
                args[args.size - 1] = Continuation<Any?>(caller.context) { result ->
                    caller.intercepted().resumeWith(result.recoverCatching { throw if (it is ApiException || it is CancellationException) it else ApiException(it) })
                }
            }
            try {
                method.invoke(api, *args.orEmpty())
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as MixContentApi
}
