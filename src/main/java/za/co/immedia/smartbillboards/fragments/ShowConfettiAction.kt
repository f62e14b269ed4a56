/*
 * Adapts the fragment's confetti display to a no-argument callback.
 */
package za.co.immedia.smartbillboards.fragments

// Lambda for showing confetti
internal class ShowConfettiAction(private val fragment: VideoBillboardFragment) : () -> Unit {
    override fun invoke() = fragment.showConfetti()
}
