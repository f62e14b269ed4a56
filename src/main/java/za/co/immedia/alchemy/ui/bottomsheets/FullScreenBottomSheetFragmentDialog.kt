/*
 * setupHeight takes the dialog from its caller, finds Material's own sheet container in it and
 * changes that view's layout and behaviour; the height change needs requestLayout before it takes
 * effect.
 */
package za.co.immedia.alchemy.ui.bottomsheets

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that opens expanded to the full height of the screen. */
open class FullScreenBottomSheetFragmentDialog : BottomSheetDialogFragment() {

    open fun setupHeight(bottomSheetDialog: BottomSheetDialog) {
        // Returns quietly while the dialog holds no sheet container, leaving everything unchanged.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.requestLayout()
        BottomSheetBehavior.from(bottomSheet).apply {
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at a peek
            // height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
