/*
 * Shows a grid of reaction options for one chat item and underlines the ones the user has reacted
 * with. Each cell is inflated from its binding and filled from the option at its position. A tap
 * reports three things to the listener last given to setReactionListener: the chat id, the
 * option's unicode and the user's current reaction.
 */
package za.co.immedia.alchemy.ui.chat.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.GridItemReactionOptionBinding
import za.co.immedia.alchemy.models.chat.ChatItemResponse

class ReactionAdapterK(
    private val options: List<ReactionOption>,
    val chatItemResponse: ChatItemResponse
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Stays null until setReactionListener is called, so taps before that reach no one.
     */
    private var reactionSelectedListener: ReactionSelectedListener? = null

    interface ReactionSelectedListener {
        /**
         * Passes the chat id, the tapped emoji's unicode and the user's current reaction on that
         * chat ("" when the user has none).
         */
        fun onReactionSelected(chatId: String,unicode: String, userReaction: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GridItemReactionOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        val unicode = option.emojiUnicode
        holder.binding.emojiTextView.setText(option.getReactionEmoji(unicode))
        // INVISIBLE rather than GONE keeps the underline's space, so every cell keeps the same
        // height whether or not the user reacted.
        holder.binding.selectionUnderline.visibility =
            if (option.userReacted) View.VISIBLE else View.INVISIBLE

        holder.itemView.setOnClickListener {
            reactionSelectedListener?.onReactionSelected(chatItemResponse.id,unicode,chatItemResponse.userReaction ?: "")
        }
    }

    fun setReactionListener(reactionListener: ReactionSelectedListener) {
        this.reactionSelectedListener = reactionListener
    }
}
