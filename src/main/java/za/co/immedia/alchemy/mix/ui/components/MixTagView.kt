package za.co.immedia.alchemy.mix.ui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import za.co.immedia.alchemy.R

/** A checkable tag chip, optionally with a close icon at its end. */
class MixTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Chip(context, attrs) {

    init {
        isCheckable = true
        setCloseIconResource(R.drawable.ic_close_24dp)
    }

    fun showEndIcon(show: Boolean) {
        isCloseIconVisible = show
    }
}
