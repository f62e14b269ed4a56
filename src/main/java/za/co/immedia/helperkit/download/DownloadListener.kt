package za.co.immedia.helperkit.download

/** Progress of a FabrikDownloadManager download; called on a background thread. */
interface DownloadListener {
    fun onDownloadStart()
    fun onDownloadProgress(progress: Int, position: Int)
    fun onDownloadComplete()
    fun onDownloadFailed()
}
