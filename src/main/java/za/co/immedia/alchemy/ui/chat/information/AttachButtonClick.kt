/*
 * Opens the system chooser so the user can pick any openable file. The choice returns to the
 * fragment's onActivityResult under request code 6.
 */
package za.co.immedia.alchemy.ui.chat.information

import android.content.Intent
import za.co.immedia.alchemy.R

internal class AttachButtonClick(private val fragment: ChatMessageKtFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        fragment.startActivityForResult(
            Intent.createChooser(
                intent,
                fragment.resources.getString(R.string.file_selection_text)
            ),
            6
        )
    }

}
