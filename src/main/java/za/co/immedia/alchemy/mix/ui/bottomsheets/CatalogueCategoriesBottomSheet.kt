/*
 * Shows a full-screen bottom sheet that walks a category tree up to two levels deep and hands the
 * chosen category's title and id to a listener. Builder gathers cancelable, the categories and the
 * listener into one Params, and show() creates the sheet with it. onViewCreated puts the first
 * category's children in frame_container; picking one with children pushes a second list onto the
 * child back stack. Picking a leaf, or anything in the second list, dismisses the sheet and calls
 * the listener.
 */
package za.co.immedia.alchemy.mix.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.BottomSheetMixCategoriesBinding
import za.co.immedia.alchemy.mix.listeners.MixCategoryActionListener
import za.co.immedia.alchemy.mix.ui.CatalogueCategoryChildListFragment
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.ui.bottomsheets.FullScreenBottomSheetFragmentDialog

/**
 * Instances come from Builder.show() via newInstance, which sets params. The constructor is public
 * so that the system can rebuild the sheet; a rebuilt sheet has no params and closes.
 */
class CatalogueCategoriesBottomSheet : FullScreenBottomSheetFragmentDialog() {

    companion object {

        @JvmStatic
        fun newBuilder(activity: AppCompatActivity): Builder {
            return Builder(activity)
        }

        private fun newInstance(params: Params): CatalogueCategoriesBottomSheet {
            val sheet = CatalogueCategoriesBottomSheet()
            // params lives in a field, not the arguments Bundle (its listener can't go there), so
            // it has to be set before onCreate reads it.
            sheet.params = params
            return sheet
        }

    }

    private lateinit var binding: BottomSheetMixCategoriesBinding
    private var params = Params()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back first pops a pushed second-level list from the child back stack, and it dismisses
        // the sheet only at the root list.
        val dialog = object : BottomSheetDialog(requireContext(), theme) {

            override fun onBackPressed() {
                if (childFragmentManager.popBackStackImmediate()) return
                dismiss()
            }

        }

        dialog.setOnShowListener { dialogInterface -> setupHeight(dialogInterface as BottomSheetDialog) }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Params defaults cancelable to false unless the Builder set it.
        setCancelable(params.cancelable)
        // Rebuilt by the system (a turn, a restored process), the sheet has lost its categories
        // and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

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

        binding.closeButton.setOnClickListener { dismiss() }

        onGetCategoriesResponse(params.categories, false)
    }

    private fun onGetCategoriesResponse(models: List<CategoriesDataModel>?, isRemote: Boolean) {
        // With null categories the method returns before hiding the skeleton, so the loading
        // layout stays up.
        if (models == null) return

        if (models.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            // Only the first category is used, and its children form the root list; that list is
            // placed without a back stack entry, so back at this level dismisses.
            val model = models[0]
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.frame_container, CatalogueCategoryChildListFragment.newInstance(
                        model.title,
                        model.id, model.children, this
                    ) {
                        val id = it.id
                        val title = it.title
                        // A null or empty children list marks a leaf: the sheet closes, and the
                        // listener, if set, gets the leaf's title and id.
                        if (it.children == null || it.children!!.isEmpty()) {
                            dismiss()
                            params.listener?.onCategorySelected(title, id)
                        } else {
                            loadFragment(
                                CatalogueCategoryChildListFragment.newInstance(
                                    title,
                                    id,
                                    it.children,
                                    this
                                ) {
                                    // Positions 2 and 5 of the destructured model give the id and
                                    // the title; a pick at this second level always dismisses,
                                    // whether or not it has children.
                                    val (_, catId, _, _, catTitle) = it
                                    dismiss()
                                    params.listener?.onCategorySelected(catTitle, catId)
                                })
                        }
                    }
                )
                .commit()

        }


        // Reached in both the empty and the filled case, so the skeleton is hidden once the
        // categories are known.
        binding.skeletonLayout.visibility = View.GONE
    }

    /**
     * Replaces the shown list with a fade and records it on the back stack, which is what the
     * dialog's back handling pops.
     */
    fun loadFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fade_in,     // enter
                R.animator.fade_out,     // exit
                R.animator.fade_in,  // popEnter
                R.animator.fade_out  // popExit
            )
            .replace(R.id.frame_container, fragment)
            .addToBackStack(null)
            .commit()
    }


    /**
     * Each Builder owns one Params object and every show() call hands that same object to its
     * sheet, so setters called later reach sheets already shown.
     */
    class Builder(private val activity: AppCompatActivity) {

        private val params = Params()

        fun setCancelable(cancelable: Boolean): Builder {
            params.cancelable = cancelable
            return this
        }

        fun setCategories(categories: List<CategoriesDataModel>): Builder {
            params.categories = categories
            return this
        }

        fun setCategorySelectedListener(listener: MixCategoryActionListener): Builder {
            params.listener = listener
            return this
        }


        fun show() {
            newInstance(
                params
            ).show(activity.supportFragmentManager, "CatalogueCategoriesBottomSheet")
        }

    }

    /**
     * All three start empty: with no categories the view goes no further than the skeleton, and
     * with no listener a pick only closes the sheet.
     */
    private class Params {

        var cancelable = false
        var categories: List<CategoriesDataModel>? = null
        var listener: MixCategoryActionListener? = null
    }

}
