/*
 * A separate callback with the same effect: it slides the fragment's action button up.
 */
package za.co.immedia.smartbillboards.fragments

internal class OnResumeSlideUpSecond(private val fragment: DynamicBillboardFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.actionButton.slideUp()
    }
}
