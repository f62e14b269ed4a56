package za.co.immedia.smartbillboards.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.smartbillboards.databinding.ListItemTextFieldBinding

/** A survey row: the question, its answer field and the "required" marker. */
class ListItemTextField(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ListItemTextFieldBinding.bind(itemView)

    fun initTextField(formOptions: FormOptions) {
        binding.textFieldLabel.text = formOptions.text
    }

    /** Shows the marker while a required answer is still missing. */
    fun setRequiredState(required: Boolean) {
        binding.textFieldRequiredLabel.root.visibility = if (required) View.VISIBLE else View.GONE
    }
}
