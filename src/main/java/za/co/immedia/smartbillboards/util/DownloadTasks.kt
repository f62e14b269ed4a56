/*
 * Tracks in-flight billboard downloads, one Downloader per content id, and saves finished ones to
 * BillboardDbCache. add registers a new Downloader in downloaderMap at once, then posts its
 * listener wiring and start onto a DispatchQueue. Its internal listener removes the map entry on
 * completion, error or cancel, and on completion stores an entity whose output path is encrypted.
 * getState checks the cache before the map, so a cached id reads DOWNLOADED whatever its
 * Downloader reports. One shared instance, created lazily, is reached through getInstance.
 */
package za.co.immedia.smartbillboards.util

import android.content.Context
import za.co.immedia.commonresourcekit.utils.keystore.CipherStorageFactory
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.dlc.database.BillboardDbCache
import za.co.immedia.smartbillboards.dlc.database.entities.BillboardEntity
import za.co.immedia.smartbillboards.models.enums.ContentType
import java.io.File

class DownloadTasks {

    /**
     * Named queue that receives each download job posted by add.
     */
    private val downloadQueue = DispatchQueue("downloadQueue")
    /**
     * Keyed by model id, or the empty string when the id is null; entries are removed on cancel or
     * by the listener callbacks.
     */
    internal val downloaderMap = hashMapOf<String, Downloader>()

    fun add(model: SmartBillboardModel, downloadUrl: String, contentType: ContentType, context: Context, listener: Downloader.Listener) {
        val downloader = Downloader()
        // The listeners and the download call run only when the queue executes this job, so
        // getState can find this Downloader before its download has begun.
        downloadQueue.postRunnable (Runnable {
            downloader.addListener(listener)
            downloader.addListener(object : Downloader.Listener {
                override fun onProgressUpdate(progress: Int) {

                }

                override fun onComplete(output: File) {
                    downloaderMap.remove(model.id)
                    // The value stored under "generic_key" is decrypted and used as the key to
                    // encrypt the file path; the !! throws if decrypt returns null.
                    val encryptedKey = CipherStorageFactory.getInstance(context.applicationContext).decrypt("generic_key", true)!!
                    val encryptedPath = StringUtils.encrypt(output.absolutePath, encryptedKey)
                    val entityToSave = BillboardEntity().apply {
                        id = model.id ?: ""
                        path = encryptedPath
                        callToAction = model.callToAction
                        url = model.url ?: ""
                        hasAudio = model.hasAudio
                        hasVideo = model.hasVideo
                        mediaUrl = downloadUrl
                        // The enum constant's name is stored, e.g. ContentType.BILLBOARD becomes
                        // "BILLBOARD".
                        type = contentType.name
                        timestamp = System.currentTimeMillis()
                    }

                    BillboardDbCache.getInstance().add(entityToSave, context) {
                    }
                }

                override fun onError(e: DownloadException) {
                    downloaderMap.remove(model.id)
                }

                override fun onCancelled() {
                    downloaderMap.remove(model.id)
                }

            })
            downloader.download(model.id ?: "", downloadUrl, contentType, context)
        })
        // Registration happens before the queued job runs, so isDownloading can report the task
        // immediately.
        downloaderMap.put(model.id ?: "", downloader)
    }

    fun cancel(contentId: String) {
        val downloader = downloaderMap[contentId]
        if (downloader != null) {
            downloader.cancel()
            downloaderMap.remove(contentId)
        }
    }

    fun getState(contentId: String): DownloadState {
        val downloadedInterview = BillboardDbCache.getInstance().contains(contentId)
        return if (downloadedInterview) {
            DownloadState.DOWNLOADED
        } else {
            // An id that is in neither the cache nor the map yields STATELESS.
            val downloader = downloaderMap[contentId]
            downloader?.state ?: DownloadState.STATELESS
        }
    }

    fun addListener(contentId: String, listener: Downloader.Listener) {
        // Linear scan on each Downloader's contentId; only the first match receives the listener.
        for ((_, downloader) in downloaderMap) {
            if (downloader.contentId == contentId) {
                downloader.addListener(listener)
                break
            }
        }
    }

    fun isDownloading(contentId: String): Boolean {
        val state = getState(contentId)
        return when (state) {
            // QUEUED also counts, so a task that has not yet started still reports as downloading.
            DownloadState.DOWNLOADING, DownloadState.QUEUED -> {
                true
            }
            else -> {
                false
            }
        }
    }

    operator fun get(contentId: String): Downloader? {
        return downloaderMap[contentId]
    }


    companion object {
        @Volatile
        private var instance: DownloadTasks? = null

        @JvmStatic
        fun getInstance(): DownloadTasks {
            if (instance == null) {
                synchronized(DownloadTasks::class.java) {
                    if (instance == null) {
                        instance = DownloadTasks()
                    }
                }
            }
            return instance!!
        }
    }
}
