package za.co.immedia.alchemy.utils.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

object ColorFilterUtil {
    /** Tints the drawable with the colour; a null drawable is left alone. */
    @JvmStatic
    fun setColorFilter(drawable: Drawable?, color: Int) {
        drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
