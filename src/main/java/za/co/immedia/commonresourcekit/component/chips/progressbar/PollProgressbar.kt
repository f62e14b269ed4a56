/*
 * Inflates its own layout into itself and wires both option buttons once, in init. Each tap looks
 * up the listener at tap time and sends the button's current text, so a later listener or text
 * change needs no rewiring. Callers set each option's text, colours and share through the progress
 * setters, and the option names separately.
 */
package za.co.immedia.commonresourcekit.component.chips.progressbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import za.co.immedia.commonresourcekit.databinding.ComponentPollProgressbarBinding
import za.co.immedia.commonresourcekit.interfaces.PollClickListener

/**
 * A two-option poll: each option is a button whose width follows its share of the votes; tapping
 * one tells the [PollClickListener].
 */
class PollProgressbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    private val binding = ComponentPollProgressbarBinding.inflate(LayoutInflater.from(context), this, true)
    private var pollClickListener: PollClickListener? = null

    init {
        // The listener receives the text shown on the button, which is the text given to
        // setOption, not the option name.
        binding.leftOption.setOnClickListener { pollClickListener?.onPollOptionClick(binding.leftOption.text) }
        binding.rightOption.setOnClickListener { pollClickListener?.onPollOptionClick(binding.rightOption.text) }
    }

    /** Null stops taps from counting as votes. */
    fun setPollClickListener1(listener: PollClickListener?) {
        pollClickListener = listener
    }

    fun setTitleText(text: String, color: Int) {
        binding.labelText.text = text
        // A colour of 0 keeps the layout's text colour; the option-name setters have no such
        // check.
        if (color != 0) binding.labelText.setTextColor(color)
    }

    fun setLeftOptionProgress(text: String, progress: Float, color: Int, textColor: Int) =
        setOption(binding.leftOption, text, progress, color, textColor)

    fun setRightOptionProgress(text: String, progress: Float, color: Int, textColor: Int) =
        setOption(binding.rightOption, text, progress, color, textColor)

    fun setLeftOptionName(name: String, color: Int) {
        binding.leftOptionName.text = name
        binding.leftOptionName.setTextColor(color)
    }

    fun setRightOptionName(name: String, color: Int) {
        binding.rightOptionName.text = name
        binding.rightOptionName.setTextColor(color)
    }

    private fun setOption(button: Button, text: String, progress: Float, color: Int, textColor: Int) {
        button.text = text
        // The colour tints the button's background rather than replacing it.
        button.backgroundTintList = ColorStateList.valueOf(color)
        button.setTextColor(textColor)
        // Width 0 with a weight lets the two buttons share the row by weight. Progress 30 and 70
        // split it 30:70, while 0 and 0 are raised to 1 and 1 and split it evenly.
        button.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, progress.coerceAtLeast(1f))
    }
}
