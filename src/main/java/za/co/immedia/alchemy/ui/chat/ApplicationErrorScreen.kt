package za.co.immedia.alchemy.ui.chat

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.ui.home.HomeActivity

/**
 * What an error view shows for a server error given as "code:text": its icon, message and button
 * text, and for a membership awaiting approval the body of the email the button writes.
 * Any other code shows the text with a sign-in button.
 */
class ApplicationErrorScreen(error: String) {

    private val code = error.substringBefore(':')
    private val text = error.substringAfter(':', "")

    var errorMessage: String? = if (code == AWAITING_APPROVAL) null else text
        private set
    val buttonText: String = if (code == AWAITING_APPROVAL) "Contact us" else "Sign in"
    val errorIcon: Int = R.drawable.bg_about_tenant_logo
    val emailBodyText: String = if (code == AWAITING_APPROVAL) "I applied for membership and am awaiting approval." else ""

    init {
        if (code == AWAITING_APPROVAL) {
            errorMessage = "Your membership is awaiting approval."
        }
    }

    fun setErrorMessage(activity: HomeActivity, message: String) {
        errorMessage = message
    }

    companion object {
        private const val AWAITING_APPROVAL = "awaitingapproval"
    }
}
