package za.co.immedia.helperkit.helper

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import timber.log.Timber

/**
 * File helpers for attachments picked or captured by the user.
 */
object FileUtils {

    /**
     * Writes the bitmap as a JPEG (quality 90) into the app's cache directory, under a name made
     * from the current time.
     *
     * @return the written file
     * @throws IllegalArgumentException without a context
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, context: Context?): File {
        requireNotNull(context) { "A context is needed to save a bitmap" }
        val directory = File(context.cacheDir, "images")
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory, "IMG_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
        }
        return file
    }

    /**
     * Gives a readable file for the uri. A file uri is used as it is; a content uri is copied into
     * the cache directory under its display name, because its data usually has no path the app
     * can open.
     *
     * @throws IllegalArgumentException without a context or uri
     * @throws IOException when the content cannot be read
     */
    @JvmStatic
    fun getFile(context: Context?, uri: Uri?): File {
        requireNotNull(context) { "A context is needed to resolve a uri" }
        requireNotNull(uri) { "No uri to resolve" }

        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return File(uri.path ?: throw IOException("Uri has no path: $uri"))
        }

        val directory = File(context.cacheDir, "attachments")
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory, System.currentTimeMillis().toString() + "_" + getDisplayName(context, uri))
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Unable to open $uri")
        input.use { source ->
            FileOutputStream(file).use { target -> source.copyTo(target) }
        }
        return file
    }

    /**
     * Guesses the mime type from the file extension, as in "video/mp4" for "clip.MP4".
     *
     * @return the mime type, or application/octet-stream for an unknown or missing extension
     */
    private const val OCTET_STREAM = "application/octet-stream"

    @JvmStatic
    fun getFileMimeType(filePath: String?): String {
        if (filePath.isNullOrEmpty()) return OCTET_STREAM
        var extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        if (extension.isNullOrEmpty()) {
            val dot = filePath.lastIndexOf('.')
            if (dot == -1 || dot == filePath.length - 1) return OCTET_STREAM
            extension = filePath.substring(dot + 1)
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT)) ?: OCTET_STREAM
    }

    /**
     * The provider's display name with any path separators replaced, or the uri's last segment
     * when the provider gives none.
     */
    private fun getDisplayName(context: Context, uri: Uri): String {
        var name: String? = null
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index != -1) name = cursor.getString(index)
                    }
                }
        } catch (e: Exception) {
            Timber.w(e, "Unable to read the display name of %s", uri)
        }
        val fallback = uri.lastPathSegment ?: "file"
        return (name ?: fallback).replace('/', '_')
    }
}
