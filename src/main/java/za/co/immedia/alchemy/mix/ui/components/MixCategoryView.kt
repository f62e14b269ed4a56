/*
 * Builds a category row entirely in code: a title that takes the spare width, then a chevron at
 * the end, with 16dp padding all round. Callers fill it through with and may make the title bold.
 */
package za.co.immedia.alchemy.mix.ui.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.remote.model.mix.Child

/**
 * One row of a category picker: the category's name, and an arrow when it has sub-categories
 * to open.
 */
class MixCategoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val arrowView = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        // 16dp is converted to pixels for the screen and truncated; at density 2.0 that is 32 px
        // on each side.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
        // Set here so the row spans its parent's width even when it is added without its own
        // params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Width 0 with weight 1 lets the title fill whatever the arrow leaves, which pushes the
        // arrow to the end.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        arrowView.setImageResource(R.drawable.ic_chevron_right)
        addView(arrowView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the name; the arrow only when there are children. */
    fun with(title: String?, children: List<Child>?) {
        titleView.text = title
        // Null and empty children both hide the arrow, and GONE lets the title take the full
        // width.
        arrowView.visibility = if (children.isNullOrEmpty()) GONE else VISIBLE
    }

    fun boldText() {
        // Keeps the current typeface family and adds bold.
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
    }
}
