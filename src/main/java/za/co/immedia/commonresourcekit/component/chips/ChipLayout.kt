/*
 * Builds one TextView per non-null chip and keeps selection in the Chip objects themselves, which
 * a tap changes. A chip's look is worked out only when it is styled, which happens when chipsList
 * builds it and again after each tap on it. That means the background, colour and limit setters
 * belong before chipsList. The listener is given the chip's index in the list passed in.
 */
package za.co.immedia.commonresourcekit.component.chips

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import za.co.immedia.helperkit.model.Chip

/**
 * Chips that wrap over lines; tapping one picks or drops it, up to [selectionLimit] picked at once.
 */
class ChipLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FlexboxLayout(context, attrs) {

    private var defaultBackground = 0
    private var selectedBackground = 0
    /**
     * Colour resource ids, not colour ints; they are resolved through ContextCompat when a chip is
     * styled.
     */
    private var defaultTextColour = android.R.color.black
    private var selectedTextColour = android.R.color.black
    /**
     * No limit until selectionLimit is called. A limit of 0 or less turns every pick into
     * onTooManyChips, while dropping a chip still works.
     */
    private var limit = Int.MAX_VALUE
    private var listener: ChipSelectedListener? = null
    /**
     * Taps count selected chips across this whole list, so chips already selected when the list is
     * passed in count toward the limit.
     */
    private var chips: List<Chip?> = emptyList()

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun setDefaultBackground(drawableRes: Int) { defaultBackground = drawableRes }
    fun setSelectedBackground(drawableRes: Int) { selectedBackground = drawableRes }
    fun defaultTextColour(colourRes: Int) { defaultTextColour = colourRes }
    fun selectedTextColour(colourRes: Int) { selectedTextColour = colourRes }
    fun selectionLimit(max: Int) { limit = max }
    fun chipListener(chipListener: ChipSelectedListener) { listener = chipListener }

    /** A null entry gets no chip but keeps its index, so indexes follow the list given. */
    fun chipsList(list: List<Chip?>) {
        chips = list
        // Rebuilds from scratch: the views of an earlier list go before the new ones are added.
        removeAllViews()
        list.forEachIndexed { index, chip ->
            if (chip == null) return@forEachIndexed
            val view = TextView(context)
            view.text = chip.label
            view.setPadding(24, 12, 24, 12)
            view.setOnClickListener {
                if (chip.selected) {
                    chip.selected = false
                    listener?.onChipDeselected(index)
                } else if (chips.count { it?.selected == true } >= limit) {
                    listener?.onTooManyChips()
                } else {
                    chip.selected = true
                    listener?.onChipSelected(index)
                }
                // Restyled after every branch, including a refused pick, where the chip stays
                // unselected.
                style(view, chip)
            }
            style(view, chip)
            addView(view)
        }
    }

    private fun style(view: TextView, chip: Chip) {
        val background = if (chip.selected) selectedBackground else defaultBackground
        // 0 stands for "no drawable set", so no background resource is applied for it.
        if (background != 0) view.setBackgroundResource(background)
        view.setTextColor(ContextCompat.getColor(context, if (chip.selected) selectedTextColour else defaultTextColour))
    }
}
