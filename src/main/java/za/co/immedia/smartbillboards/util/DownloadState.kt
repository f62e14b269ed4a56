/*
 * States of a download; getState returns STATELESS when the id is unknown.
 */
package za.co.immedia.smartbillboards.util

enum class DownloadState {
    DOWNLOADING,
    DOWNLOADED,
    CANCELLED,
    QUEUED,
    STATELESS
}
