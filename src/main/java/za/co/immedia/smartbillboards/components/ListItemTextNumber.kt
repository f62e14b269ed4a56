package za.co.immedia.smartbillboards.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.smartbillboards.databinding.ListItemTextNumberBinding

/** A survey row: the question, its answer field and the "required" marker. */
class ListItemTextNumber(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ListItemTextNumberBinding.bind(itemView)

    fun initTextField(formOptions: FormOptions) {
        binding.textFieldLabelNumber.text = formOptions.text
    }

    /** Shows the marker while a required answer is still missing. */
    fun setRequiredState(required: Boolean) {
        binding.textFieldRequiredLabelNumber.root.visibility = if (required) View.VISIBLE else View.GONE
    }
}
