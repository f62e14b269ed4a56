/*
 * Shows string tags as MixTagView chips with at most one checked at a time. selectedTagPosition
 * holds the checked row, or -1 when none is checked, and each bind checks the row that matches it.
 * A click rebinds the old row, toggles the clicked one and reports the tag and its new state to
 * the listener.
 */
package za.co.immedia.alchemy.mix.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.mix.listeners.MixTagCheckChangeListener
import za.co.immedia.alchemy.mix.ui.components.MixTagView

class MixTagAdapter(
        private val tags: List<String>,
        private val showEndIcon: Boolean,
        private val listener: MixTagCheckChangeListener
) : RecyclerView.Adapter<MixTagAdapter.ViewHolder>() {

    companion object{
        const val DEFAULT_SELECTED_TAG_POSITION = -1
    }

    var selectedTagPosition = DEFAULT_SELECTED_TAG_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(MixTagView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = tags[position]
        with(holder.tagView){
            showEndIcon(showEndIcon)
            text = tag
            isChecked = selectedTagPosition == position
            // Example: with row 2 checked, tapping row 5 rebinds row 2 as unchecked and checks row
            // 5, leaving 5 stored; tapping row 5 again unchecks it and resets the position to -1.
            setOnClickListener {
                if(selectedTagPosition != DEFAULT_SELECTED_TAG_POSITION)
                    notifyItemChanged(selectedTagPosition)

                selectedTagPosition = position
                isChecked = !holder.tagView.isChecked
                if(!isChecked)
                    selectedTagPosition = DEFAULT_SELECTED_TAG_POSITION
                listener.onTagCheckChanged(tag, isChecked)
            }
        }
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    class ViewHolder(internal val tagView: MixTagView) : RecyclerView.ViewHolder(tagView)

}
