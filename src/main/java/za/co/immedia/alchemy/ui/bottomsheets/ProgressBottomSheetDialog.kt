/*
 * Title and message travel as string resource ids in the fragment arguments set by newInstance, so
 * they survive the fragment being recreated. The progress value lives on the fragment and is drawn
 * by showProgress whenever views exist: right away when set, or in onViewCreated if set earlier.
 * binding exists only between onCreateView and onDestroyView.
 */
package za.co.immedia.alchemy.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import za.co.immedia.alchemy.databinding.BottomSheetProgressBinding

/**
 * A bottom sheet with a title, a message and a progress bar (0 to 100) for a long task such as
 * saving an attachment; its cancel button closes it.
 */
class ProgressBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"

        @JvmStatic
        fun newInstance(@StringRes title: Int, @StringRes message: Int) = ProgressBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_TITLE, title)
                putInt(ARG_MESSAGE, message)
            }
        }
    }

    private var binding: BottomSheetProgressBinding? = null

    /** The progress in percent; kept until the sheet's views exist. */
    var progress: Int = 0
        set(value) {
            // Clamped, so 150 is stored as 100 and -5 as 0.
            field = value.coerceIn(0, 100)
            showProgress()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetProgressBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // getInt gives 0 for a missing key and 0 is never a valid resource id, so a 0 leaves the
        // layout's own text.
        arguments?.getInt(ARG_TITLE)?.takeIf { it != 0 }?.let { b.titleTextView.setText(it) }
        arguments?.getInt(ARG_MESSAGE)?.takeIf { it != 0 }?.let { b.messageTextView.setText(it) }
        b.progressIndicator.max = 100
        b.cancelButton.setOnClickListener { dismiss() }
        showProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed views; later progress changes are
        // only stored.
        binding = null
    }

    private fun showProgress() {
        binding?.let {
            it.progressIndicator.progress = progress
            // For a progress of 42 the label reads 42%.
            it.progressTextView.text = "$progress%"
        }
    }
}
