/*
 * Provides file and image helpers: opening or sharing a file through a chooser with a MIME type
 * taken from its extension, recursive deletion, extension and URI lookup, and image recompression.
 * compressImage is the main pipeline. It resolves a content URI to a path, decodes the image,
 * redraws it onto a new bitmap, rotates it by its EXIF orientation and writes a JPEG into a
 * timestamp-named file in the app's external files folder. calculateInSampleSize, getImageRotation
 * and generateTempFileFilePath are its steps. getExtension serves the open and share helpers and
 * Downloader.
 */
package za.co.immedia.smartbillboards.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import timber.log.Timber
import za.co.immedia.smartbillboards.BillboardApp
import za.co.immedia.smartbillboards.R

object FileUtils {

    @JvmStatic
    fun openWith(context: Context, file: File) {
        val extension = getExtension(file)
        // getMimeTypeFromExtension returns null for an unknown extension, and that null is passed
        // on to ShareUtil unchanged.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        val title = context.getString(R.string.share_via)
        ShareUtil.instance.setChooserTitle(title).viewFile(context, file, mimeType)
    }

    @JvmStatic
    fun share(context: Context, file: File) {
        val extension = getExtension(file)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        val title = context.getString(R.string.share_via)
        ShareUtil.instance.setChooserTitle(title).share(context, file, mimeType)
    }

    /**
     * Deletes children first, then the file or directory itself. The infix and does not
     * short-circuit, so every child is still tried after one fails. The result is true only if
     * every deletion succeeded.
     */
    @JvmStatic
    fun delete(fileOrDirectory: File): Boolean {
        var result = true
        val children = fileOrDirectory.listFiles()
        if (children != null) {
            for (child in children) {
                result = result and (if (child.isDirectory) delete(child) else deleteFile(child))
            }
        }
        result = result and deleteFile(fileOrDirectory)
        return result
    }

    /**
     * Unlike delete, this stops at the first child that fails and returns false. The remaining
     * children and the directory itself are left in place.
     */
    private fun deleteFile(toDelete: File): Boolean {
        var result = true
        if (toDelete.isDirectory) {
            val children = toDelete.listFiles()
            if (children != null) {
                for (child in children) {
                    if (!deleteFile(child)) {
                        return false
                    }
                }
            }
        }
        result = toDelete.delete()
        return result
    }

    @JvmStatic
    fun createDirectory(folder: File): Boolean {
        // mkdirs returns false when the folder already exists, so false does not always mean
        // failure. A thrown exception is logged and also gives false.
        return try {
            folder.mkdirs()
        } catch (e: Exception) {
            Log.e("TAG", e.message.toString())
            false
        }
    }

    @JvmStatic
    fun getExtension(file: File): String {
        return getExtension(file.name)
    }

    /**
     * Lowercases the name, then returns everything after the last dot. photo.JPG gives jpg and
     * archive.tar.gz gives gz. A null name, a name with no dot or a name ending in a dot gives an
     * empty string. For a link, the search covers the whole string.
     */
    @JvmStatic
    fun getExtension(name: String?): String {
        if (name == null) {
            return ""
        }
        val lowerName = name.lowercase(Locale.ROOT)
        val index = lowerName.lastIndexOf('.')
        return if (index == -1) {
            ""
        } else {
            lowerName.substring(index + 1)
        }
    }

    /**
     * From API 24 a content URI is built through the FileProvider authority, which throws for
     * files outside its configured paths. That exception, or any other, is logged and gives null.
     * Older versions get a plain file URI.
     */
    @JvmStatic
    fun getUri(file: File): Uri? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    BillboardApp.applicationContext(),
                    "za.co.immedia.smartbillboards.provider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            Log.e("Unable to get URI", file.absolutePath)
            null
        }
    }

    // Method to compress an image
    @JvmStatic
    fun compressImage(imageUri: String?, context: Context?): String? {
        // Without a context the input is returned unchanged. Otherwise the result is the path of a
        // new JPEG, or null when decoding, bitmap allocation or writing fails.
        if (context == null) {
            return imageUri
        }
        // A null imageUri leaves filePath null. Decoding then yields null, so the method returns
        // null before any rotation or write.
        val filePath = if (imageUri != null) getRealPathFromURI(imageUri, context) else null
        var scaledBitmap: Bitmap? = null
        val options = BitmapFactory.Options()
        //by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true
        var bmp = BitmapFactory.decodeFile(filePath, options)
        val actualHeight = options.outHeight
        val actualWidth = options.outWidth

//setting inSampleSize value allows to load a scaled down version of the original image
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)

//inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false

//this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)
        try {
            //load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        try {
            // A zero or negative size, as left by a failed bounds decode, makes createBitmap throw
            // IllegalArgumentException, which leaves scaledBitmap null.
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }
        if (bmp == null || scaledBitmap == null) {
            return null
        }
        // The second decode overwrites outWidth and outHeight with the decoded size. These ratios
        // therefore scale the sampled bitmap back to the original size, and with a sample size of
        // 1 both are 1.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val canvas = Canvas(scaledBitmap!!)
        canvas.matrix = scaleMatrix
        // The bitmap is drawn centred, so with ratios of 1 it fills the canvas exactly.
        canvas.drawBitmap(
            bmp,
            middleX - bmp.width / 2.0f,
            middleY - bmp.height / 2.0f,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        val width = scaledBitmap.width
        val height = scaledBitmap.height
        // Applying the EXIF matrix swaps width and height for 90 and 270 degree rotations.
        scaledBitmap = Bitmap.createBitmap(
            scaledBitmap,
            0,
            0,
            width,
            height,
            getImageRotation(filePath),
            true
        )
        val file_path = generateTempFileFilePath(context, "jpg")

//this code block saves the bitmap to a file on the device
        try {
            // Saved at JPEG quality 50. A write failure is logged and null is returned.
            FileOutputStream(file_path).use { out ->
                scaledBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    50,
                    out
                )
            }
        } catch (e: IOException) {
            Timber.e(e)
            return null
        }
        return file_path
    }

    private fun getRealPathFromURI(contentURI: String, context: Context): String? {
        val contentUri: Uri = Uri.parse(contentURI)
        // With no cursor the URI's own path is used. Otherwise the DATA column of the first row is
        // used, or null if there is no such row or column.
        context.contentResolver.query(contentUri, null, null, null, null).use { cursor ->
            return if (cursor == null) {
                contentUri.path
            } else {
                val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (cursor.moveToFirst() && index != -1) cursor.getString(index) else null
            }
        }
    }

    // calculate inSampleSize value
    fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Example: a 4000x3000 image with a 1000x1000 target gives round(3.0)=3 for height and
        // round(4.0)=4 for width, so the smaller value, 3, is chosen.
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.min(
                Math.round(height / reqHeight.toFloat()),
                Math.round(width / reqWidth.toFloat())
            )
        }
        // The factor then grows until the decoded pixel count is at most twice the target's. Here
        // 12,000,000/9 is about 1,333,333, under the 2,000,000 cap, so 3 stands.
        val totalPixels = (width * height).toFloat()
        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }
        return inSampleSize
    }

    fun getImageRotation(filePath: String?): Matrix {
        val matrix = Matrix()
        try {
            // Orientation values 3, 6 and 8 map to 180, 90 and 270 degrees. Any other value, or a
            // missing tag read as 0, leaves the matrix unrotated. A null path throws from !!,
            // which the IOException handler does not catch.
            val exif = ExifInterface(filePath!!)
            val orientation: Int = exif.getAttributeInt("Orientation", 0)
            when (orientation) {
                0, 1 -> matrix.postRotate(0f)
                3 -> matrix.postRotate(180f)
                6 -> matrix.postRotate(90f)
                8 -> matrix.postRotate(270f)
                else -> matrix.postRotate(0f)
            }
        } catch (e: IOException) {
            Timber.e(e)
        }
        return matrix
    }

    /**
     * A dot is prefixed when missing, so jpg and .jpg give the same result. The name is the
     * current time in milliseconds, so two calls within one millisecond return the same path.
     */
    fun generateTempFileFilePath(context: Context, extension: String): String {
        var extension = extension
        if (!extension.startsWith(".")) {
            extension = ".$extension"
        }
        // If the external files directory is unavailable, the !! throws.
        val packageFilesDir = context.getExternalFilesDir(null)!!
        if (!packageFilesDir.exists() || !packageFilesDir.isDirectory) {
            Timber.d("Package files dir created for generating temp file name: %s", packageFilesDir.mkdirs())
        }
        return packageFilesDir.absolutePath +
                "/" + System.currentTimeMillis() + extension
    }

}
