/*
 * A no-argument callback that slides the given fragment's action button up.
 */
package za.co.immedia.smartbillboards.fragments

internal class InitMediaPlayerSlideUp(private val fragment: DynamicBillboardFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.binding.actionButton.slideUp()
    }
}
