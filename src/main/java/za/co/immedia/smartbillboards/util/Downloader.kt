/*
 * Streams a remote link into an encrypted file in the app's external Downloads folder, under a
 * subfolder named after the content type, and reports the outcome to registered listeners.
 * download blocks the calling thread for the whole transfer, so it has to run off the main thread.
 * Each listener callback is posted to the main thread in its own coroutine. cancel only raises a
 * flag, which the copy loop checks before writing each chunk. Listeners added before download
 * starts receive every callback.
 */
package za.co.immedia.smartbillboards.util

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.CipherOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import za.co.immedia.commonresourcekit.utils.security.FileEncryptionProvider
import za.co.immedia.smartbillboards.models.enums.ContentType

class Downloader {

    /**
     * Every callback is invoked from a coroutine on Dispatchers.Main, never on the download
     * thread.
     */
    interface Listener {
        fun onProgressUpdate(progress: Int)
        fun onError(e: DownloadException)
        fun onComplete(output: File)
        fun onCancelled()
    }

    var contentId: String? = null
    /**
     * Holds a percentage from 0 to 100. It is recomputed only while at least one listener is
     * registered, because the calculation sits inside the listener loop.
     */
    var progress = 0
    /**
     * Goes from QUEUED to DOWNLOADING when download starts. It then becomes CANCELLED on the
     * download thread, or DOWNLOADED on the main thread after the completion callbacks. A failure
     * leaves it at DOWNLOADING.
     */
    var state = DownloadState.QUEUED
    // Added to from the main thread while the download thread walks it.
    private val listeners = CopyOnWriteArrayList<Listener>()
    /**
     * Written by cancel from any thread and read before every chunk, so the copy loop sees the
     * change without locking.
     */
    @Volatile
    private var cancelled = false

    fun cancel() {
        cancelled = true
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun download(contentId: String, link: String, contentType: ContentType, context: Context) {
        Timber.d("Downloading $contentType: id=$contentId, link=$link")
        contentId.also { this.contentId = it }
        state = DownloadState.DOWNLOADING

        try {
            val url = URL(link)
            val connection = url.openConnection()
            connection.connect()

            // contentLengthLong needs API 24. Either way the value is -1 when the server sends no
            // length, and the progress clamp below turns that into 0%.
            val sizeInBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connection.contentLengthLong
            } else {
                connection.contentLength.toLong()
            }
            Timber.d("Download content length: $sizeInBytes")
            // Any existing file at this path is deleted and recreated empty before bytes are
            // written.
            val downloadFile = getOutputFile(contentId, link, contentType.name, context.applicationContext)

            // Closing the CipherOutputStream through use flushes the cipher's final block.
            // Completion is posted only after both streams are closed.
            connection.getInputStream().use { input ->
                CipherOutputStream(
                    FileOutputStream(downloadFile),
                    FileEncryptionProvider.getInstance(context.applicationContext).encryptionCipher
                )
                    .use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var downloadedBytes = 0L
                        var read = input.read(buffer)
                        // read returns -1 at end of stream, which ends the loop.
                        while (read > 0) {
                            if (cancelled) {
                                Timber.d("Download cancelled")
                                state = DownloadState.CANCELLED
                                // The file is deleted while still open and the loop exits. Because
                                // state is now CANCELLED, the completion branch below is skipped.
                                downloadFile.delete()
                                CoroutineScope(Dispatchers.Main).launch {
                                    listeners.forEach { it.onCancelled() }
                                }
                                break
                            }
                            output.write(buffer, 0, read)
                            downloadedBytes += read
                            for (listener in listeners) {
                                // Example: 4,096 of 16,384 bytes gives 25. A length of 0 makes the
                                // division infinite, which clamps to 100.
                                progress =
                                    (downloadedBytes.toDouble() / sizeInBytes * 100).toInt()
                                        .coerceAtLeast(0)
                                        .coerceAtMost(100)
                                Timber.d("Download progress: $progress%")
                                CoroutineScope(Dispatchers.Main).launch {
                                    listener.onProgressUpdate(progress)
                                }
                            }
                            read = input.read(buffer)
                        }
                    }
            }
            // Completion is signalled once, after the streams are closed, inside a coroutine
            // posted to the main thread, which is also where DOWNLOADED is set.
            if (state != DownloadState.CANCELLED) {
                CoroutineScope(Dispatchers.Main).launch {
                    listeners.forEach { it.onComplete(downloadFile) }
                    state = DownloadState.DOWNLOADED
                }
            }

        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                for (listener in listeners) {
                    listener.onError(DownloadException("Download task $contentId failed", e))
                    Timber.d("Download Error ===> ${e.message}")
                }
            }
        }
    }

    private fun getOutputFile(
        contentId: String,
        link: String,
        contentType: String,
        context: Context
    ): File {
        val extension = FileUtils.getExtension(link)
        // Extensions longer than four characters are dropped. A link ending in clip.mp4 gives
        // contentId.mp4. A link ending in .mp4?x=1 yields mp4?x=1, so that file gets no extension.
        val filename = contentId + if (extension.length > 4) """""" else ".$extension"
        val galleryFolder =
            File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), contentType)
        galleryFolder.mkdirs()

        val result = File(galleryFolder, filename)
        // Deleting first and then calling createNewFile makes each download start from an empty
        // file. A failed creation is only logged, and the File is still returned.
        if (result.exists()) {
            result.delete()
        }
        try {
            Timber.d("Temp file created for download: {}${result.createNewFile()}")
        } catch (e: IOException) {
            Timber.e("Unable to create temp file for download$e")
        }
        return result
    }
}
