package za.co.immedia.alchemy.remote.misc

import za.co.immedia.alchemy.remote.exception.ApiException

/**
 * Callback for calls whose success carries no body (a Completable). onNoBodyError hands
 * ApiCallFactory the function it invokes on failure, wrapping the error in an ApiException.
 */
interface NoResponseBodyApiCallback {

    fun onSuccess()

    fun onFailure(e: ApiException)

    fun onNoBodyError(): (Throwable) -> Unit = { onFailure(it as? ApiException ?: ApiException(it)) }
}
