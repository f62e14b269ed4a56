package za.co.immedia.alchemy.ui.chat.information

import android.widget.Toast
import java.io.File
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.ui.bottomsheets.ProgressBottomSheetDialog
import za.co.immedia.alchemy.utils.ChatAttachmentSaver
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.FileUtils

/**
 * Shows progress for one attachment save. shareOnSuccess decides whether the saved file is shared
 * or confirmed with a toast, and which failure message appears.
 */
internal class SaveAttachmentListener(
    private val bottomSheetDialog: ProgressBottomSheetDialog,
    private val fragment: ChatMessageKtFragment,
    private val shareOnSuccess: Boolean
) :
    ChatAttachmentSaver.Listener {
    override fun onPreExecuteSave() {
        bottomSheetDialog.show(fragment.childFragmentManager, "ProgressBottomSheetDialog")
    }

    override fun onSaveProgressUpdate(progress: Int) {
        bottomSheetDialog.progress = progress
    }

    override fun onSaved(file: File) {
        // Dismiss only while the sheet is still added, so a sheet already gone is left alone.
        if (bottomSheetDialog.isAdded) {
            bottomSheetDialog.dismiss()
        }
        if (shareOnSuccess) {
            FileUtils.share(fragment.requireActivity(), file)
        } else {
            Toast.makeText(fragment.applicationContext, R.string.toast_saved, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onSaveFailed(e: Throwable) {
        FileLog.e(e)
        bottomSheetDialog.dismiss()
        Toast.makeText(
            fragment.applicationContext,
            if (shareOnSuccess) R.string.toast_share_failed else R.string.toast_save_failed,
            Toast.LENGTH_SHORT
        ).show()
    }

}
