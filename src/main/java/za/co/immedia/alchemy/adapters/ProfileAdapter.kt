package za.co.immedia.alchemy.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.databinding.ListItemProfileFieldBinding
import za.co.immedia.alchemy.models.user.ProfileFieldItem
import za.co.immedia.helperkit.model.CosmosUser

/**
 * The tenant's profile fields as text fields, one row each; what the user types is kept in the
 * item's value, so getProfileFieldItems gives the fields back filled in. Each edit tells the
 * listener whether every required field is filled; empty first and last names are filled from
 * the news account's names when one is set.
 */
class ProfileAdapter : RecyclerView.Adapter<ProfileAdapter.FieldViewHolder>() {

    var profileFieldItems: List<ProfileFieldItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface OnFieldChangedListener {
        fun onFieldChanged(isValid: Boolean)
        fun onSpinnerSelected(value: String)
    }

    var onFieldChangedListener: OnFieldChangedListener? = null

    var cosmosUser: CosmosUser? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun requiredFieldsFilled() =
        profileFieldItems.orEmpty().none { it.isRequired && it.value.isNullOrBlank() }

    inner class FieldViewHolder(val binding: ListItemProfileFieldBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: ProfileFieldItem? = null

        init {
            binding.profileField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val edited = item ?: return
                    edited.value = s?.toString()
                    onFieldChangedListener?.onFieldChanged(requiredFieldsFilled())
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        return FieldViewHolder(ListItemProfileFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val item = profileFieldItems!![position]
        holder.item = null
        holder.binding.profileFieldLayout.hint = item.name
        val names = cosmosUser?.userResponse
        if (item.value.isNullOrEmpty() && names != null) {
            if (item.name.equals("First Name", true)) item.value = names.first_name
            if (item.name.equals("Last Name", true)) item.value = names.last_name
        }
        holder.binding.profileField.setText(item.value)
        holder.item = item
    }

    override fun getItemCount(): Int = profileFieldItems?.size ?: 0
}
