package za.co.immedia.alchemy.ui.chat.bottomsheet

import android.content.Context
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.Reaction
import za.co.immedia.alchemy.utils.TenantConfig

/**
 * One emoji offered in a message's options sheet, as a "U+XXXX" code point, and whether it is the
 * user's current reaction on that message.
 */
class ReactionOption(val emojiUnicode: String, val userReacted: Boolean) {

    fun getReactionEmoji(uniCode: String): String = Reaction(uniCode).getReactionEmoji(uniCode)

    companion object {
        /** The tenant's reactions (the dislike only where the tenant has it), marking the user's own. */
        fun forMessage(context: Context, chatItem: ChatItemResponse): List<ReactionOption> {
            val codes = context.resources.getStringArray(R.array.chat_reaction_options).toMutableList()
            if (TenantConfig.hasDislikeReaction) {
                codes.add(context.getString(R.string.chat_reaction_dislike))
            }
            return codes.map { ReactionOption(it, it == chatItem.userReaction) }
        }
    }
}
