package za.co.immedia.alchemy.remote.misc

import za.co.immedia.alchemy.remote.exception.ApiException

/**
 * Result callback for the RxJava 2 calls made through ApiCallFactory. Implementers write
 * onSuccess and onFailure; onNext and onError hand ApiCallFactory the functions it invokes, and
 * wrap any error that is not already an ApiException.
 */
interface ApiCallback<T> {

    fun onSuccess(t: T?)

    fun onFailure(e: ApiException)

    fun onNext(): (T) -> Unit = { onSuccess(it) }

    fun onError(): (Throwable) -> Unit = { onFailure(it as? ApiException ?: ApiException(it)) }
}
