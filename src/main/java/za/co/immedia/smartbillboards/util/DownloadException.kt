/*
 * Exception with a message and a required cause, passed to Listener.onError.
 */
package za.co.immedia.smartbillboards.util

class DownloadException(message: String, cause: Throwable): Exception(message, cause)
