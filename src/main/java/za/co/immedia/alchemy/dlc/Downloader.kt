/*
 * Streams one item over HTTP on its own thread, writes it through a cipher stream to a file, then
 * stores an offline content row and adds it to the in-memory cache. Listener events and the done
 * callback are posted to the main thread through one Handler, so they arrive in posting order.
 * Cancelling is cooperative: cancel only changes state, and the copy loop checks it between buffer
 * reads.
 */
package za.co.immedia.alchemy.dlc

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.CipherOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.commonresourcekit.utils.security.FileEncryptionProvider

/**
 * Downloads one content item's file into the app's offline folder on a background thread, encrypted
 * as the player's local source decrypts it, and records it as offline content. Listeners hear of
 * it on the main thread.
 */
class Downloader(val id: String, private val url: String, private val file: File, private val feedId: String, private val model: String) {

    interface Listener {
        fun onStart()
        fun onProgress(progress: Int)
        fun onFailed()
        fun onCanceled()
        fun onSuccess(downloadItem: DownloadItem?)
    }

    @Volatile
    var progress: Int = 0
        private set

    /**
     * QUEUED until the thread starts, then DOWNLOADING; it ends as DOWNLOADED, CANCELLED, or
     * STATELESS after a failure.
     */
    @Volatile
    var state: DownloadState = DownloadState.QUEUED
        private set

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val main = Handler(Looper.getMainLooper())

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    @Synchronized
    fun cancel() {
        state = DownloadState.CANCELLED
    }

    fun start(onDone: () -> Unit) {
        Thread {
            // The check and the switch to DOWNLOADING take the same lock as cancel, so a cancel
            // made before this point is never overwritten.
            val cancelledEarly = synchronized(this@Downloader) {
                if (state == DownloadState.CANCELLED) true else { state = DownloadState.DOWNLOADING; false }
            }
            if (cancelledEarly) {
                main.post { listeners.forEach { it.onCanceled() } }
                // onDone is posted after onCanceled, so listeners hear of the cancel before the
                // task leaves DownloadTasks.
                main.post(onDone)
                return@Thread
            }
            main.post { listeners.forEach { it.onStart() } }
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw IllegalStateException("HTTP ${response.code}")
                    val total = body.contentLength()
                    file.parentFile?.mkdirs()
                    var read = 0L
                    body.byteStream().use { input ->
                        CipherOutputStream(file.outputStream(), FileEncryptionProvider.getInstance(App.getAppContext()).encryptionCipher).use { output ->
                            val buffer = ByteArray(8192)
                            // Ends at end of stream, or once cancel has set CANCELLED; the partly
                            // written file is then deleted below.
                            while (state == DownloadState.DOWNLOADING) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                read += n
                                // contentLength is -1 when unknown, and then no progress is
                                // reported. Example: 4096 of 16384 bytes gives 25, and a listener
                                // hears each changed percent once.
                                if (total > 0) {
                                    val percent = (read * 100 / total).toInt()
                                    if (percent != progress) {
                                        progress = percent
                                        main.post { listeners.forEach { it.onProgress(percent) } }
                                    }
                                }
                            }
                        }
                    }
                }
                // The use blocks have closed both streams by now, so the cipher's final block is
                // written before the file is kept or deleted.
                if (state == DownloadState.CANCELLED) {
                    file.delete()
                    main.post { listeners.forEach { it.onCanceled() } }
                } else {
                    val content = OfflineContent().apply { id = this@Downloader.id; decryptedPath = file.absolutePath; feedId = this@Downloader.feedId; model = this@Downloader.model }
                    // The row is stored and cached before state turns DOWNLOADED.
                    DbHelper.getInstance().offlinePodcastRepo().insertBlocking(content)
                    OfflineContentDbCache.getInstance().add(content)
                    state = DownloadState.DOWNLOADED
                    progress = 100
                    main.post { listeners.forEach { it.onSuccess(DownloadItem(id, file)) } }
                }
            } catch (e: Exception) {
                // Any failure, including a non-2xx status or a missing body, deletes the partial
                // file and returns the state to STATELESS.
                FileLog.e("Download of {} failed: {}", id, e.message, e)
                file.delete()
                state = DownloadState.STATELESS
                main.post { listeners.forEach { it.onFailed() } }
            } finally {
                // Posted after every outcome above, so the task leaves DownloadTasks whether it
                // succeeded, failed or was cancelled.
                main.post(onDone)
            }
        }.start()
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
