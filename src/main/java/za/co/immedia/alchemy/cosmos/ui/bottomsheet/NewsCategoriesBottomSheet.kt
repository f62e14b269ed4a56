/*
 * Shows the news sections as a list inside a full-screen bottom sheet. Builder collects the
 * sections, the listener and the cancelable flag into a Params object, and show hands that object
 * straight to a new sheet. CategoryAdapter turns it into rows, with the open set deciding which
 * sections show their subsections. A tap on a name closes the sheet and passes the section or
 * subsection to the listener. A tap on an arrow only expands or collapses the list.
 */
package za.co.immedia.alchemy.cosmos.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import za.co.immedia.alchemy.databinding.BottomSheetActionsBinding
import za.co.immedia.alchemy.databinding.NewsExpandedChildItemBinding
import za.co.immedia.alchemy.databinding.NewsExpandedParentItemBinding
import za.co.immedia.alchemy.mix.listeners.NewsCategoryActionListener
import za.co.immedia.alchemy.remote.model.news.NewsSectionResponse.NewsSectionResponseSubList.NewsSectionResponseSubListItem
import za.co.immedia.alchemy.ui.bottomsheets.FullScreenBottomSheetFragmentDialog

/**
 * The news sections to filter by. A section's arrow opens its subsections; picking a section or a
 * subsection tells the listener and closes the sheet. Built through Builder; the constructor is
 * public so that the system can rebuild the sheet, which then has no params and closes.
 */
class NewsCategoriesBottomSheet : FullScreenBottomSheetFragmentDialog() {

    private lateinit var binding: BottomSheetActionsBinding
    /**
     * Replaced by newInstance before show; a sheet created any other way keeps this empty default.
     */
    private var params = Params()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // Height is set through the base class's setupHeight once the dialog is showing.
            setOnShowListener { setupHeight(it as BottomSheetDialog) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from params here, which newInstance filled before the sheet was shown.
        isCancelable = params.cancelable
        // Rebuilt by the system (a turn, a restored process), the sheet has lost its sections and
        // listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the drag handle also closes the sheet.
        binding.dragIndicator.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = CategoryAdapter()
    }

    /** Rows: each section, followed by its subsections while it is open. */
    private inner class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Ids of expanded sections. The set lives only as long as this adapter, and onViewCreated
         * makes a new adapter, so each new view starts collapsed.
         */
        private val open = mutableSetOf<String>()
        /**
         * Flat list of sections and subsections, rebuilt from params and open by buildRows.
         */
        private val rows = mutableListOf<Any>()

        init {
            buildRows()
        }

        private fun buildRows() {
            rows.clear()
            params.categories.forEach { item ->
                rows.add(item)
                // Subsections follow their section directly; e.g. A open with A1 and A2, then B,
                // gives rows A, A1, A2, B. A null section list adds nothing.
                if (item.id in open) item.sections.orEmpty().forEach { rows.add(it) }
            }
        }

        /**
         * 0 for a section and 1 for anything else; onCreateViewHolder keys on the same values.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is NewsSectionResponseSubListItem) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) ParentHolder(NewsExpandedParentItemBinding.inflate(inflater, parent, false))
            else ChildHolder(NewsExpandedChildItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val row = rows[position]) {
                is NewsSectionResponseSubListItem -> with((holder as ParentHolder).binding) {
                    tvNewsParentItem.text = row.name
                    // No arrow is shown when there are no subsections, so such a section can't be
                    // expanded.
                    ivDropDownArrow.visibility = if (row.sections.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // Points up while the section is open.
                    ivDropDownArrow.rotation = if (row.id in open) 180f else 0f
                    ivDropDownArrow.setOnClickListener {
                        // remove returns false when the id wasn't open, so the id is added
                        // instead: each tap toggles.
                        if (!open.remove(row.id)) open.add(row.id)
                        buildRows()
                        // Every row is refreshed, because expanding inserts rows and shifts those
                        // below.
                        notifyDataSetChanged()
                    }
                    tvNewsParentItem.setOnClickListener {
                        // With a null listener, the tap only closes the sheet.
                        dismiss()
                        params.listener?.onCategorySelected(row)
                    }
                }
                is NewsSectionResponseSubListItem.Section -> with((holder as ChildHolder).binding) {
                    tvNewsChildItem.text = row.name
                    tvNewsChildItem.setOnClickListener {
                        dismiss()
                        params.listener?.onSubCategorySelected(row)
                    }
                }
            }
        }

        override fun getItemCount() = rows.size
    }

    private class ParentHolder(val binding: NewsExpandedParentItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class ChildHolder(val binding: NewsExpandedChildItemBinding) : RecyclerView.ViewHolder(binding.root)

    class Builder(private val activity: AppCompatActivity) {
        private val params = Params()

        /**
         * Each setter returns this builder, so calls chain.
         */
        fun setCategories(categories: List<NewsSectionResponseSubListItem>) = apply { params.categories = categories }

        fun setCategorySelectedListener(listener: NewsCategoryActionListener) = apply { params.listener = listener }

        fun setCancelable(cancelable: Boolean) = apply { params.cancelable = cancelable }

        /**
         * Each show creates a new sheet holding this builder's Params object, shown under TAG.
         */
        fun show() = newInstance(params).show(activity.supportFragmentManager, TAG)
    }

    private class Params {
        var cancelable: Boolean = false
        var categories: List<NewsSectionResponseSubListItem> = emptyList()
        var listener: NewsCategoryActionListener? = null
    }

    companion object {
        private const val TAG = "NewsCategoriesBottomSheet"

        @JvmStatic
        fun newBuilder(activity: AppCompatActivity) = Builder(activity)

        /**
         * Params are set on the instance, not in arguments, so a sheet the system rebuilds has
         * none; that is why onCreate dismisses it.
         */
        private fun newInstance(params: Params) = NewsCategoriesBottomSheet().also { it.params = params }
    }
}
