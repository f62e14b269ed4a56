/*
 * Stages of one download, as DownloadTasks.getState and Downloader report them.
 */
package za.co.immedia.alchemy.dlc

enum class DownloadState {
    STATELESS,
    QUEUED,
    DOWNLOADING,
    DOWNLOADED,
    CANCELLED
}
