package za.co.immedia.alchemy.utils

import androidx.annotation.DrawableRes
import za.co.immedia.alchemy.R

/** Document kinds the app opens, by MIME type, with the icon that stands for each. */
enum class DocumentFileType(val mimeType: String, @DrawableRes val icon: Int) {
    PDF("application/pdf", R.drawable.ic_file_unkown),
    EPUB("application/epub+zip", R.drawable.ic_file_unkown);

    companion object {
        @JvmStatic
        fun getType(mimeType: String): DocumentFileType? = values().firstOrNull { it.mimeType == mimeType }
    }
}
