/*
 * Opens a system chooser over any content type when invoked, so the activity's result handling
 * must match the request code passed here.
 */
package za.co.immedia.alchemy.ui.chat.information

import android.content.Intent
import za.co.immedia.alchemy.R

class AttachmentPickerAction(private val activity: ChatThreadActivity) : (() -> Unit) {

    override fun invoke() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // request code 6 identifies the file picker result
        activity.startActivityForResult(
            Intent.createChooser(
                intent,
                activity.resources.getString(R.string.file_selection_text)
            ), 6
        )
    }
}
