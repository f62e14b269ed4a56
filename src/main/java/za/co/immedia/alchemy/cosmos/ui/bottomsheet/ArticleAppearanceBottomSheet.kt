package za.co.immedia.alchemy.cosmos.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.BottomSheetArticleAppearanceBinding
import za.co.immedia.alchemy.ui.bottomsheets.FullScreenBottomSheetFragmentDialog
import za.co.immedia.alchemy.ui.listeners.ArticleAppearanceActionListener
import za.co.immedia.alchemy.utils.cosmos_utils.setArticleTextSize
import za.co.immedia.helperkit.utils.SharedPreferenceManager

/**
 * Full-screen sheet where the reader sets article text size and line spacing. It previews both on
 * two text views, stores them in shared preferences, and tells the listener after each change.
 */
class ArticleAppearanceBottomSheet : FullScreenBottomSheetFragmentDialog() {

    private lateinit var binding: BottomSheetArticleAppearanceBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back first pops a child fragment pushed by loadFragment. Only when the child back stack
        // is empty does it close the sheet.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (childFragmentManager.popBackStackImmediate()) {
                    return
                }
                dismiss()
            }
        }.apply {
            // Height is set in the show listener, once the dialog is being shown, rather than when
            // it is built.
            setOnShowListener { dialogInterface ->
                setupHeight((dialogInterface as BottomSheetDialog))
            }
        }
    }

    /**
     * params comes from Builder through newInstance. The constructor is public so that the system
     * can rebuild the sheet; a rebuilt sheet has no params and closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes from the Builder. It defaults to false, so unless set, touching outside or swiping
        // does not cancel the sheet.
        isCancelable = params.cancelable
        // Rebuilt by the system (a turn, a restored process), the sheet has lost its listener, so
        // it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetArticleAppearanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        //set dialog title
        binding.titleTextView.text = getString(R.string.article_appearance)

        // The keys "article_text_size" and "article_line_spacing" are read here and rewritten by
        // every handler below, so the article screen and this sheet share them.
        val sharedPreferenceManager = SharedPreferenceManager(view.context)

        val articleTextSize = sharedPreferenceManager.getFloat("article_text_size")

        // A stored 0f is taken as no saved size, so the views and slider keep their layout values.
        // The title preview runs 4 larger than the sample: a stored 16 gives a title of 20 and a
        // sample of 16.
        if(articleTextSize != 0f) {
            binding.tvTextView.setArticleTextSize(sharedPreferenceManager.getFloat("article_text_size")+4 )
            binding.tvSampleText.setArticleTextSize(sharedPreferenceManager.getFloat("article_text_size"))
            binding.slTextSize.value = sharedPreferenceManager.getFloat("article_text_size")
        }

        val articleSpacing = sharedPreferenceManager.getFloat("article_line_spacing")
        // The value is extra spacing added to each line, with the multiplier left at 1.0. As with
        // size, 0f leaves the layout defaults.
        if(articleSpacing != 0f){
            binding.slLineSpacing.value = sharedPreferenceManager.getFloat("article_line_spacing")
            binding.tvTextView.setLineSpacing(sharedPreferenceManager.getFloat("article_line_spacing"), 1.0f)
            binding.tvSampleText.setLineSpacing(sharedPreferenceManager.getFloat("article_line_spacing"), 1.0f)
        }

        // Listeners are attached only after the saved values are applied above, so restoring them
        // neither writes back nor notifies the listener. Each slider change updates both previews,
        // saves the value, then calls the listener.
        binding.slLineSpacing.addOnChangeListener { _, value, _ ->
            binding.tvTextView.setLineSpacing(value, 1.0f)
            binding.tvSampleText.setLineSpacing(value, 1.0f)
            sharedPreferenceManager.setFloat("article_line_spacing", value)
            params.listener?.onArticleAppearanceUpdated()
        }

        // Moving the slider to 12 gives a title of 16 and a sample of 12, and saves 12.
        binding.slTextSize.addOnChangeListener { _, value, _ ->
            binding.tvTextView.setArticleTextSize(value+4)
            binding.tvSampleText.setArticleTextSize(value)
            sharedPreferenceManager.setFloat("article_text_size", value)
            params.listener?.onArticleAppearanceUpdated()
        }

        // Resets size to a sample of 14 and a title of 18, keeping the same 4 offset, and saves
        // 14.
        binding.tvSystemDefaultSize.setOnClickListener {
            binding.tvTextView.setArticleTextSize(18f)
            binding.tvSampleText.setArticleTextSize(14f)
            binding.slTextSize.value = 14f
            sharedPreferenceManager.setFloat("article_text_size", 14F)
            params.listener?.onArticleAppearanceUpdated()
        }

        // Resets spacing to 6 extra on each line and saves 6.
        binding.tvSystemDefaultSpace.setOnClickListener {
            binding.tvTextView.setLineSpacing(6f, 1.0f)
            binding.tvSampleText.setLineSpacing(6f, 1.0f)
            binding.slLineSpacing.value = 6f
            sharedPreferenceManager.setFloat("article_line_spacing", 6f)
            params.listener?.onArticleAppearanceUpdated()
        }
    }

    /**
     * Swaps the fragment in frame_container with fades both ways. addToBackStack lets the back
     * handler in onCreateDialog pop it before closing the sheet.
     */
    fun loadFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.animator.fade_in,
            R.animator.fade_out,
            R.animator.fade_in,
            R.animator.fade_out
        )
            .replace(R.id.frame_container, fragment).addToBackStack(null).commit()
    }

    /**
     * Collects options into one Params object. show hands that same object to a new sheet each
     * time it is called.
     */
    class Builder constructor(private val activity: AppCompatActivity) {

        private val params = Params()

        fun setCancelable(cancelable: Boolean) =
            apply { params.cancelable = cancelable }

        fun show() {
            newInstance(params).show(activity.supportFragmentManager, TAG)
        }

        fun setArticleAppearanceActionListener(listener: ArticleAppearanceActionListener) =
            apply { params.listener = listener }
    }

    private class Params {
        var cancelable: Boolean = false
        var listener: ArticleAppearanceActionListener? = null
    }

    companion object {

        private const val TAG = "ArticleAppearanceBottomSheet"

        @JvmStatic
        fun newBuilder(activity: AppCompatActivity) = Builder(activity = activity)

        /**
         * The private constructor path: params can only be attached through the Builder.
         */
        private fun newInstance(params: Params): ArticleAppearanceBottomSheet {
            return ArticleAppearanceBottomSheet().apply {
                this.params = params
            }
        }
    }

    /**
     * A sheet built without newInstance keeps these defaults: not cancelable and no listener. The
     * null-safe listener calls then do nothing.
     */
    private var params = Params()

}
