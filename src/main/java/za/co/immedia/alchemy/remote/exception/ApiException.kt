/*
 * Carries an HTTP status code alongside the message and cause, so callers can branch on the code
 * of a failed call.
 */
package za.co.immedia.alchemy.remote.exception

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

class ApiException constructor(
    val code: Int?,
    message: String?,
    throwable: Throwable?
) : Exception(message, throwable) {

    /**
     * Derives the code and message from the cause: an HttpException gives its status and error
     * body, and anything else gives a null code.
     */
    constructor(throwable: Throwable?) : this(
        code = parseErrorCode(throwable),
        message = parseErrorMessage(throwable),
        throwable = throwable
    )

    companion object {

        private fun parseErrorCode(throwable: Throwable?): Int? = when (throwable) {
            is HttpException -> throwable.code()
            else -> null
        }

        private fun parseErrorMessage(throwable: Throwable?): String = when (throwable) {
            is HttpException -> {
                val response: Response<*>? = throwable.response()
                val errorBody: ResponseBody? = response?.errorBody()
                (if (response != null && errorBody != null) {
                    // ResponseBody.string() reads and closes the body, so the error body can be
                    // read only once.
                    errorBody.string()
                } else null) ?: throwable.message()
            }
            else -> throwable?.message ?: "Unknown error"
        }
    }
}
