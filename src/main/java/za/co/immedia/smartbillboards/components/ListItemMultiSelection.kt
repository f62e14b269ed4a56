package za.co.immedia.smartbillboards.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.smartbillboards.databinding.ListItemMultiSelectionBinding

/** A survey row: the question, its answer field and the "required" marker. */
class ListItemMultiSelection(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ListItemMultiSelectionBinding.bind(itemView)

    fun initMultiSelection(formOptions: FormOptions) {
        binding.textMultiLabel.text = formOptions.text
        binding.textMultiInput.text = formOptions.multiSelectionText
    }

    /** Shows the marker while a required answer is still missing. */
    fun setRequiredState(required: Boolean) {
        binding.textMultiRequiredLabel.root.visibility = if (required) View.VISIBLE else View.GONE
    }
}
