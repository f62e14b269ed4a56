/*
 * Runs file downloads through Android's system DownloadManager from one shared instance. Callers
 * set the context and listener first, then call startDownload, which enqueues a request and
 * queries its status on a background coroutine until it succeeds, fails or vanishes. The context,
 * listener and last download ID live on that shared instance, so every download in flight reports
 * to whichever listener is set when each callback fires.
 */
package za.co.immedia.helperkit.download

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FabrikDownloadManager private constructor() {
    /**
     * ID of the most recently enqueued download; each startDownload call overwrites it.
     */
    private var downloadID: Long = 0
    private var downloadListener: DownloadListener? = null
    private var context: Context? = null

    companion object {
        /**
         * Volatile so the double-checked null test in getInstance sees an instance fully built by
         * another thread.
         */
        @Volatile
        private var instance: FabrikDownloadManager? = null

        fun getInstance(): FabrikDownloadManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = FabrikDownloadManager()
                    }
                }
            }
            return instance!!
        }
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setDownloadListener(downloadListener: DownloadListener) {
        this.downloadListener = downloadListener
    }

    /**
     * Returns at once; the work runs on GlobalScope, so listener callbacks arrive on a background
     * thread and no caller's lifecycle cancels the loop. position comes back only through
     * onDownloadProgress.
     */
    fun startDownload(urlDownload: String, fileName: String, contentType: String, position: Int) {
        GlobalScope.launch {
            try {
                downloadListener?.onDownloadStart()

                val path = getPathFromContentType(contentType)
                val downloadUri = Uri.parse(urlDownload)
                val request = DownloadManager.Request(downloadUri)
                request.apply {
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    // If setContext was never called, the null context leads the cast below to
                    // throw; the catch at the end then reports the download as failed.
                    setDestinationInExternalFilesDir(context, path, fileName)
                    setDescription("Downloading")
                    setAllowedOverMetered(true)
                    setAllowedOverRoaming(true)
                }
                val downloadManager =
                    context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                val id = downloadManager.enqueue(request)
                downloadID = id
                var isDownloadFinished = false

                // Poll the download status until it succeeds or fails
                while (!isDownloadFinished) {
                    // Each pass queries again with no pause; only success, failure or an empty
                    // cursor ends the loop.
                    val cursor: Cursor =
                        downloadManager.query(DownloadManager.Query().setFilterById(id))
                    if (cursor.moveToFirst()) {
                        val downloadStatus: Int =
                            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        when (downloadStatus) {
                            DownloadManager.STATUS_RUNNING -> {
                                val totalBytes: Long =
                                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                // Total size is -1 until it is known, so no progress is sent then.
                                // Example: 512 of 2048 bytes gives 25.
                                if (totalBytes >= 0) {
                                    val downloadedBytes: Long =
                                        cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                    val progress: Int =
                                        ((downloadedBytes.toFloat() / totalBytes.toFloat() * 100).toInt())
                                    downloadListener?.onDownloadProgress(progress, position)
                                }
                            }
                            DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING -> {
                            }
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                downloadListener?.onDownloadComplete()
                                isDownloadFinished = true
                            }
                            // onDownloadComplete means success only; a failed download is
                            // reported as such.
                            DownloadManager.STATUS_FAILED -> {
                                downloadListener?.onDownloadFailed()
                                isDownloadFinished = true
                            }
                        }
                    } else {
                        // No row for this ID, as after remove(id), ends polling without calling
                        // any listener method.
                        isDownloadFinished = true
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                // Any exception thrown in the block ends the coroutine here and is reported
                // through onDownloadFailed.
                e.printStackTrace()
                downloadListener?.onDownloadFailed()
            }
        }
    }

    /**
     * Removes a download by its ID and returns how many were removed; throws if setContext was
     * never called. A running poll for that ID then finds no row and stops silently.
     */
    fun remove(id: Long): Int {
        val downloadManager =
            context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return downloadManager.remove(id)
    }

    /**
     * Maps a content type to a folder name, e.g. "Audio" gives /fabrik/.Audio; "pdf" shares the
     * File folder and an unknown type gives /fabrik/.
     */
    private fun getPathFromContentType(contentType: String): String {
        val type = when (contentType) {
            "File" -> "File"
            "Audio" -> "Audio"
            "Video" -> "Video"
            "Image" -> "Image"
            "pdf" -> "File"
            else -> ""
        }
        return "/fabrik/.$type"
    }
}
