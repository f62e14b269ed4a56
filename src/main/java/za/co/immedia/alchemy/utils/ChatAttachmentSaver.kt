/*
 * The save method calls onPreExecuteSave at once on the caller's thread, then queues the download
 * on one executor shared by every saver, so saves run one after another. The download step streams
 * the response into a file, posts a percentage each time it changes, and then posts 100. Every
 * listener call after the first goes through one main-thread Handler, so callbacks arrive in the
 * order they were posted. Any exception ends in onSaveFailed instead of onSaved.
 */
package za.co.immedia.alchemy.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import za.co.immedia.alchemy.models.chat.Attachment

/**
 * Downloads a chat attachment into the app's Downloads folder on a background thread, telling
 * its listener (on the main thread) when it starts, how far it is and how it ended.
 */
class ChatAttachmentSaver(private val context: Context, private val listener: Listener) {

    interface Listener {
        fun onPreExecuteSave()
        fun onSaveProgressUpdate(progress: Int)
        fun onSaved(file: File)
        fun onSaveFailed(e: Throwable)
    }

    private val main = Handler(Looper.getMainLooper())

    fun save(attachment: Attachment) {
        // Runs before the work is queued, so it always comes before any progress or result
        // callback.
        listener.onPreExecuteSave()
        val url = attachment.messageAttachmentValue
        EXECUTOR.execute {
            try {
                val file = download(url, fileName(attachment))
                main.post { listener.onSaved(file) }
            } catch (e: Exception) {
                main.post { listener.onSaveFailed(e) }
            }
        }
    }

    private fun fileName(attachment: Attachment): String {
        val name = attachment.originalFileName?.takeIf { it.isNotBlank() }
            ?: attachment.messageAttachmentValue?.substringAfterLast('/')?.substringBefore('?')
        // Characters that file systems reject become underscores, so "a:b?.pdf" is saved as
        // "a_b_.pdf"; with no usable name the file is called "attachment".
        return if (name.isNullOrBlank()) "attachment" else name.replace(Regex("[\\\\/:*?\"<>|]"), "_")
    }

    private fun download(url: String?, name: String): File {
        if (url.isNullOrBlank()) throw IOException("The attachment has no address")
        // getExternalFilesDir returns null when external storage is unavailable, so the file then
        // goes to an internal "downloads" folder.
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads")
        if (!folder.isDirectory && !folder.mkdirs()) throw IOException("Cannot create $folder")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Any status outside 200 to 299 fails the save, and the code appears in the error
            // message.
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            val total = connection.contentLengthLong
            // An existing file with the same name is overwritten.
            val file = File(folder, name)
            var done = 0L
            // Starts at -1 so the first computed percent, even 0, is always posted.
            var reported = -1
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        // With an unknown length (-1 or 0) progress stays at 0 until the final
                        // 100; 4096 of 16384 bytes gives 25.
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        // Posting only on a change caps updates at about one per whole percent
                        // instead of one per buffer.
                        if (percent != reported) {
                            reported = percent
                            main.post { listener.onSaveProgressUpdate(percent) }
                        }
                    }
                }
            }
            // Posted even when the length was unknown, and it arrives before onSaved because both
            // go through the same Handler.
            main.post { listener.onSaveProgressUpdate(100) }
            return file
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        /**
         * A single thread shared by every instance, so concurrent saves wait their turn.
         */
        val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
