package za.co.immedia.alchemy.ui.chat.information

import android.widget.Toast
import java.io.File
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.ui.bottomsheets.ProgressBottomSheetDialog
import za.co.immedia.alchemy.utils.ChatAttachmentSaver
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.FileUtils

/**
 * Shows save progress in a bottom sheet. On success it either shares the file or shows a toast,
 * depending on shareOnSuccess.
 */
class SaveAttachmentListener(
    private val bottomSheetDialog: ProgressBottomSheetDialog,
    private val activity: ChatThreadActivity,
    private val shareOnSuccess: Boolean
) : ChatAttachmentSaver.Listener {
    override fun onPreExecuteSave() {
        bottomSheetDialog.show(
            activity.supportFragmentManager,
            "ProgressBottomSheetDialog"
        )
    }

    override fun onSaveProgressUpdate(progress: Int) {
        bottomSheetDialog.setProgress(progress)
    }

    override fun onSaved(file: File) {
        // Dismisses only while the sheet is attached to a fragment manager.
        if (bottomSheetDialog.isAdded) bottomSheetDialog.dismiss()
        if (shareOnSuccess) {
            FileUtils.share(activity, file)
        } else {
            Toast.makeText(
                activity.applicationContext,
                R.string.toast_saved, Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onSaveFailed(e: Throwable) {
        FileLog.e(e)
        bottomSheetDialog.dismiss()
        Toast.makeText(
            activity.applicationContext,
            if (shareOnSuccess) R.string.toast_share_failed else R.string.toast_save_failed,
            Toast.LENGTH_SHORT
        ).show()
    }
}
