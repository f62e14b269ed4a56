package za.co.immedia.smartbillboards.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import za.co.immedia.helperkit.model.CallToAction
import za.co.immedia.smartbillboards.databinding.ViewInteractionButtonBinding

/**
 * The round call-to-action button of a billboard: it slides up from below the screen when the
 * page has settled and back down once tapped.
 */
class InteractionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewInteractionButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private var screenHeight = 0

    fun setScreenHeight(height: Int) {
        screenHeight = height
    }

    /** Tints the button's background. */
    fun setColorFilter(color: Int) {
        binding.buttonBackground.setColorFilter(color)
    }

    /** Names the [CallToAction] (by ordinal) the button performs. */
    fun setActionButtonType(type: Int) {
        contentDescription = CallToAction.values().getOrNull(type)?.name
    }

    fun slideUp() {
        visibility = VISIBLE
        translationY = screenHeight.toFloat()
        animate().translationY(0f).setDuration(400).start()
    }

    fun slideDown() {
        animate().translationY(screenHeight.toFloat()).setDuration(400).withEndAction { visibility = GONE }.start()
    }
}
