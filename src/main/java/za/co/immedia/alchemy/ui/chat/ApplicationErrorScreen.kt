package za.co.immedia.alchemy.ui.chat

import androidx.annotation.DrawableRes
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.ui.home.HomeActivity

/**
 * What an error screen shows in place of content: an icon, a message and the text of its action
 * button. It is made from a "kind:message" string; a sign-in screen (kind empty) gets its button
 * text from setErrorMessage.
 */
class ApplicationErrorScreen(code: String) {

    val kind: String = code.substringBefore(":")

    var errorMessage: String = code.substringAfter(":", "")
        private set

    var buttonText: String = ""
        private set

    @DrawableRes
    val errorIcon: Int = R.drawable.bg_about_tenant_logo

    /** The sign-in screen: the message, and a button that signs in. */
    fun setErrorMessage(activity: HomeActivity, message: String) {
        errorMessage = message
        buttonText = activity.getString(R.string.sign_in)
    }
}
