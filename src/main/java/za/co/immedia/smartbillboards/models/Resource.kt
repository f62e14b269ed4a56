/*
 * Pairs an optional status with optional data and a message, all null by default.
 */
package za.co.immedia.smartbillboards.models

data class Resource<T>(val status: Status? = null, val data: T? = null, val message: String? = null) {
    enum class Status {
        SUCCESS, ERROR
    }

    /**
     * These are instance methods, and their T is separate from the class's T.
     */
    fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)
    fun <T> error(msg: String, data: T? = null): Resource<T> = Resource(Status.ERROR, data, msg)
}
