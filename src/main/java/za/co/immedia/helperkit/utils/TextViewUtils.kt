package za.co.immedia.helperkit.utils

import android.widget.TextView

/**
 * Helpers for measuring how a TextView laid out its text.
 */
object TextViewUtils {

    /**
     * Tells whether the text was cut: either a line was ellipsized, or the text runs past the
     * view's maximum number of lines. Only meaningful once the view has been laid out; before
     * that the layout is null and the answer is false.
     */
    @JvmStatic
    fun isEllipsized(textView: TextView): Boolean {
        val layout = textView.layout ?: return false
        val lines = layout.lineCount
        if (lines == 0) return false
        for (line in 0 until lines) {
            if (layout.getEllipsisCount(line) > 0) return true
        }
        // With maxLines and no ellipsize, the layout holds every line but only maxLines show.
        val maxLines = textView.maxLines
        return maxLines in 1 until lines
    }
}
