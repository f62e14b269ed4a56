package za.co.immedia.smartbillboards.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.smartbillboards.databinding.ListItemTextAreaBinding

/** A survey row: the question, its answer field and the "required" marker. */
class ListItemTextArea(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ListItemTextAreaBinding.bind(itemView)

    fun initTextArea(formOptions: FormOptions) {
        binding.textAreaLabel.text = formOptions.text
    }

    /** Shows the marker while a required answer is still missing. */
    fun setRequiredState(required: Boolean) {
        binding.textAreaRequiredLabel.root.visibility = if (required) View.VISIBLE else View.GONE
    }
}
