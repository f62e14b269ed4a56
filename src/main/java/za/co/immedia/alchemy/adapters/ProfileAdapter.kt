package za.co.immedia.alchemy.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.databinding.ListItemProfileFieldBinding
import za.co.immedia.alchemy.models.user.ProfileFieldItem

/**
 * The tenant's profile fields as text fields, one row each; what the user types is kept in the
 * item's value, so getProfileFieldItems gives the fields back filled in.
 */
class ProfileAdapter : RecyclerView.Adapter<ProfileAdapter.FieldViewHolder>() {

    var profileFieldItems: List<ProfileFieldItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class FieldViewHolder(val binding: ListItemProfileFieldBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: ProfileFieldItem? = null

        init {
            binding.profileField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    item?.value = s?.toString()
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
        holder.binding.profileField.setText(item.value)
        holder.item = item
    }

    override fun getItemCount(): Int = profileFieldItems?.size ?: 0
}
