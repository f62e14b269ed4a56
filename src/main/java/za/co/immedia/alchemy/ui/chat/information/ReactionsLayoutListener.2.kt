package za.co.immedia.alchemy.ui.chat.information

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.BottomSheetMessageOptionsBinding

class ReactionsLayoutListener(
    private val binding: BottomSheetMessageOptionsBinding,
    private val activity: ChatThreadActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so this runs once; changing the layout manager below triggers another
        // layout pass.
        binding.reactionsListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Unconstrained specs give the first child's natural width, which is then used for every
        // child.
        binding.reactionsListView.getChildAt(0).measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Switch to a horizontal list when the reactions don't fit the available width
        if (binding.reactionsListView.getChildAt(0).measuredWidth * binding.reactionsListView.childCount
            > binding.reactionsListView.width
        ) {
            // E.g. 5 children of 60px need 300px, more than 280px.
            binding.reactionsListView.layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }
    }
}
