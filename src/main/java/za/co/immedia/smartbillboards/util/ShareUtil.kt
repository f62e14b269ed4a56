/*
 * Opens a system chooser to send or view a file. share and viewFile each turn the file into a URI
 * through FileUtils.getUri and return without doing anything if it is null. They then hand their
 * intent to showChooser, which logs an ActivityNotFoundException instead of throwing it. Title
 * state lives in the one shared instance, so setChooserTitle affects every later chooser and
 * returns that instance for chaining.
 */
package za.co.immedia.smartbillboards.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * Convenient class to share files using share intent.
 */
class ShareUtil private constructor() {

    private var chooserTitle = "➥"

    fun setChooserTitle(title: String): ShareUtil {
        chooserTitle = title
        return this
    }

    /**
     * Initialize the share intent with the given [file].
     */
    fun share(context: Context,file: File, mimeType: String?) {
        val uri = FileUtils.getUri(file) ?: return
        // Initialize share intent
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = mimeType
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        showChooser(context,shareIntent)
    }


    /**
     * Initialize a view intent with the given file
     */
    fun viewFile(context: Context,file: File, mimeType: String?){
        val uri = FileUtils.getUri(file) ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Lets the chosen app read the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, mimeType)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Adds the absolute path under a private extra key, next to the URI.
        intent.putExtra(EXTRA_FILEPATH, file.absolutePath)
        showChooser(context,intent)
    }


    private fun showChooser(context: Context,shareIntent: Intent){
        try{
                context.startActivity(Intent.createChooser(shareIntent,chooserTitle))
        }catch (ex: ActivityNotFoundException){
            Log.e("TAG", ex.message.toString())
        }
    }

    companion object {
        @JvmStatic
        val instance = ShareUtil()

        private const val EXTRA_FILEPATH = "real_file_path_2"
    }
}
