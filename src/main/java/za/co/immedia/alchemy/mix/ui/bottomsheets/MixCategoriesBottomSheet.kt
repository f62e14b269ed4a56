/*
 * Shows a full-screen bottom sheet where the user walks down a category tree and picks one entry,
 * whose title and id go to a listener. The Builder gathers options into a Params object and shows
 * the sheet. In onViewCreated the sheet either uses the categories it was given or asks
 * MixContentViewModel to fetch them, and both paths end in onGetCategoriesResponse. Only the first
 * top-level category is shown, with its children in a list in frame_container. Picking a child
 * that has its own children pushes a second list through loadFragment onto the child back stack,
 * and the back key unwinds that stack before closing.
 */
package za.co.immedia.alchemy.mix.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.BottomSheetMixCategoriesBinding
import za.co.immedia.alchemy.mix.listeners.MixCategoryActionListener
import za.co.immedia.alchemy.mix.ui.MixCategoryChildListFragment
import za.co.immedia.alchemy.mix.viewmodels.MixContentViewModel
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.ui.bottomsheets.FullScreenBottomSheetFragmentDialog

/**
 * Instances come from the Builder; params is set on the field, not through fragment arguments.
 * The constructor is public so that the system can rebuild the sheet; a rebuilt sheet has no
 * params and closes.
 */
class MixCategoriesBottomSheet : FullScreenBottomSheetFragmentDialog() {
    /**
     * Set in onCreateView; onGetCategoriesResponse writes to it, so responses must only arrive
     * once the view exists.
     */
    private lateinit var binding: BottomSheetMixCategoriesBinding
    private var params = Params()

    companion object {
        @JvmStatic
        fun newBuilder(activity: AppCompatActivity): Builder = Builder(activity)

        private const val TAG = "MixCategoriesBottomSheet"

        private fun newInstance(params: Params): MixCategoriesBottomSheet {
            val bottomSheetFragment = MixCategoriesBottomSheet()
            bottomSheetFragment.params = params
            return bottomSheetFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back first pops a pushed grandchild list, returning to the first list; only when the
        // child back stack had nothing to pop does the sheet close.
        val dialog: BottomSheetDialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (childFragmentManager.popBackStackImmediate()) return
                dismiss()
            }
        }

        dialog.setOnShowListener { it -> setupHeight((it as BottomSheetDialog)) }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false. The overridden back handler calls dismiss directly without checking
        // this flag.
        isCancelable = params.cancelable
        // Rebuilt by the system (a turn, a restored process), the sheet has lost its categories
        // and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    // Inflate the layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetMixCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // The observer is registered before getCategories is called, and it is tied to the view
        // lifecycle, so fetched data reaches a live view.
        val mixContentViewModel = ViewModelProvider(this)[MixContentViewModel::class.java]
        mixContentViewModel.categoriesData.observe(viewLifecycleOwner) { categories ->
            onGetCategoriesResponse(categories, true)
        }

        // A supplied non-empty list skips the fetch; null or an empty list, such as
        // setCategories(emptyList()), still fetches.
        if (params.categories != null && params.categories!!.isNotEmpty()) {
            onGetCategoriesResponse(params.categories, false)
        } else {
            mixContentViewModel.getCategories()
        }
    }

    private fun onGetCategoriesResponse(dataModels: List<CategoriesDataModel>?, isRemote: Boolean) {
        if (dataModels == null) return
        // Only fetched lists are reported through onCategoriesRetrieved; a list passed through
        // setCategories is not echoed back.
        if (isRemote && params.listener != null) {
            params.listener?.onCategoriesRetrieved(dataModels)
        }
        // With an empty list no child list is added and the empty view shows; the skeleton is
        // hidden in both branches.
        if (dataModels.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            // Any top-level entries after the first are not shown.
            val dataModel = dataModels[0]
            val fragment = MixCategoryChildListFragment.newInstance(
                dataModel.title,
                dataModel.id,
                dataModel.children,
                this
            ) { categoriesDataModel ->
                val id = categoriesDataModel.id
                val title = categoriesDataModel.title
                val grandChildren = categoriesDataModel.children
                // A child with null or empty children counts as a final pick: the sheet closes and
                // the listener gets its title and id.
                if (grandChildren == null || grandChildren.isEmpty()) {
                    dismiss()
                    params.listener?.onCategorySelected(title, id)
                } else {
                    val fragment1 = MixCategoryChildListFragment.newInstance(
                        title,
                        id,
                        grandChildren,
                        this
                    ) { categoriesDataModel1 ->
                        val (_, id1, _, _, title1) = categoriesDataModel1
                        // In the second list every pick is final; its children are not looked at,
                        // so only two levels below the top can be reached.
                        dismiss()
                        params.listener?.onCategorySelected(title1, id1)
                    }
                    loadFragment(fragment1)
                }
            }

            // Not added to the back stack, so back from the first list closes the sheet instead of
            // leaving an empty container.
            childFragmentManager.beginTransaction().replace(R.id.frame_container, fragment)
                .commit()
        }
        binding.skeletonLayout.visibility = View.GONE
    }

    /**
     * Pushed onto the child back stack so the dialog's back handler can pop it; the fade
     * animations also play on the pop.
     */
    fun loadFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fade_in, R.animator.fade_out,
                R.animator.fade_in, R.animator.fade_out
            )
            .replace(
                R.id.frame_container,
                fragment
            ) //.replace causes the current fragment to be removed from container and not retained, where as .add causes all the fragments to be added to the container and old ones are retained.
            .addToBackStack(null)
            .commit()
    }

    /**
     * Setters return the Builder for chaining; show() builds the sheet with the gathered Params
     * and adds it under TAG.
     */
    class Builder(private val activity: AppCompatActivity) {
        private val params = Params()
        fun setCancelable(cancelable: Boolean) = apply { params.cancelable = cancelable }

        fun setCategories(categories: List<CategoriesDataModel>) =
            apply { params.categories = categories }

        fun setCategorySelectedListener(listener: MixCategoryActionListener) =
            apply { params.listener = listener }

        fun show() = newInstance(params).show(activity.supportFragmentManager, TAG)

    }

    /**
     * With the defaults, a sheet cannot be cancelled, fetches its categories and only closes on a
     * pick.
     */
    private class Params {
        var cancelable: Boolean = false
        var categories: List<CategoriesDataModel>? = null
        var listener: MixCategoryActionListener? = null
    }
}
