/*
 * Drives a progress bottom sheet through one attachment save and ends it by sharing the file or
 * showing a toast. It serves either a chat fragment or the thread activity, and whichever one was
 * given supplies both the host activity and the fragment manager that shows the sheet. The saver
 * calls it in order: pre-execute first, then progress updates, then either saved or failed.
 */
package za.co.immedia.alchemy.ui.chat.information

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.File
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.ui.bottomsheets.ProgressBottomSheetDialog
import za.co.immedia.alchemy.utils.ChatAttachmentSaver
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.FileUtils

internal class SaveAttachmentListener(
    private val bottomSheetDialog: ProgressBottomSheetDialog,
    private val fragment: ChatMessageKtFragment?,
    private val shareOnSuccess: Boolean
) :
    ChatAttachmentSaver.Listener {

    /**
     * Set only by the secondary constructor; it stays null when a fragment is given.
     */
    private var activity: ChatThreadActivity? = null

    /** For the thread screen, which shows the sheet in its own fragment manager. */
    constructor(bottomSheetDialog: ProgressBottomSheetDialog, activity: ChatThreadActivity, shareOnSuccess: Boolean) :
            this(bottomSheetDialog, null, shareOnSuccess) {
        this.activity = activity
    }

    /**
     * Prefers the fragment's activity; if neither a fragment nor an activity was given, the !!
     * throws.
     */
    private val host: FragmentActivity
        get() = fragment?.requireActivity() ?: activity!!

    private val sheetManager: FragmentManager
        get() = fragment?.childFragmentManager ?: activity!!.supportFragmentManager

    override fun onPreExecuteSave() {
        bottomSheetDialog.show(sheetManager, "ProgressBottomSheetDialog")
    }

    override fun onSaveProgressUpdate(progress: Int) {
        bottomSheetDialog.progress = progress
    }

    /**
     * Dismisses the sheet only if it is still added to a fragment manager.
     */
    override fun onSaved(file: File) {
        if (bottomSheetDialog.isAdded) {
            bottomSheetDialog.dismiss()
        }
        if (shareOnSuccess) {
            FileUtils.share(host, file)
        } else {
            Toast.makeText(host.applicationContext, R.string.toast_saved, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Logs the error, then shows a share-failed or save-failed toast depending on shareOnSuccess.
     */
    override fun onSaveFailed(e: Throwable) {
        FileLog.e(e)
        bottomSheetDialog.dismiss()
        Toast.makeText(
            host.applicationContext,
            if (shareOnSuccess) R.string.toast_share_failed else R.string.toast_save_failed,
            Toast.LENGTH_SHORT
        ).show()
    }

}
