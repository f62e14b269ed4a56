package za.co.immedia.alchemy.ui.chat.information

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import za.co.immedia.alchemy.databinding.BottomSheetMessageOptionsBinding

internal class ReactionsLayoutListener(
    private val binding: BottomSheetMessageOptionsBinding,
    private val fragment: ChatMessageKtFragment
): ViewTreeObserver.OnGlobalLayoutListener {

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
        // a 400px wide view switches to horizontal scrolling.
        if(binding.reactionsListView.getChildAt(0).measuredWidth * binding.reactionsListView.childCount > fragment.requireView().width) {
            binding.reactionsListView.layoutManager =
                LinearLayoutManager(
                    fragment.requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        }
    }
}
