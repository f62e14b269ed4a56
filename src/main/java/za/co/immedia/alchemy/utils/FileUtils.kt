package za.co.immedia.alchemy.utils

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import za.co.immedia.alchemy.R

object FileUtils {

    /** The authority of the app's FileProvider (see the manifest). */
    const val AUTHORITY = "za.co.immedia.alchemy.fileprovider"

    /** Offers a saved file to the apps that can receive it. */
    @JvmStatic
    fun share(activity: Activity, file: File) {
        val uri = FileProvider.getUriForFile(activity, AUTHORITY, file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.chat_option_share)))
    }
}
