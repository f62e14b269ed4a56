package za.co.immedia.alchemy.ui.chat.information

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import za.co.immedia.alchemy.databinding.BottomSheetMessageOptionsBinding

internal class ReactionsLayoutListener(
    private val binding: BottomSheetMessageOptionsBinding,
    private val fragment: ChatMessageKtFragment?
): ViewTreeObserver.OnGlobalLayoutListener {

    private var activity: ChatThreadActivity? = null

    /** For the thread screen, whose reactions list is measured against its own width. */
    constructor(binding: BottomSheetMessageOptionsBinding, activity: ChatThreadActivity) : this(binding, null) {
        this.activity = activity
    }

    override fun onGlobalLayout() {
        // Unregister first so the measuring and layout manager swap run on one layout pass only.
        binding.reactionsListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.reactionsListView.getChildAt(0).measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Treats every child as wide as the first. For example, 6 children of 80px need 480px, so
        // a 400px wide view switches to horizontal scrolling. The messages screen measures against
        // its fragment's width, the thread screen against the reactions list's own width.
        val available = fragment?.requireView()?.width ?: binding.reactionsListView.width
        if(binding.reactionsListView.getChildAt(0).measuredWidth * binding.reactionsListView.childCount > available) {
            binding.reactionsListView.layoutManager =
                LinearLayoutManager(
                    fragment?.requireContext() ?: activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        }
    }
}
