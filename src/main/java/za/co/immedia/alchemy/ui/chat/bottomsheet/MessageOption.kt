/*
 * Each constant pairs a message action with the string resource used as its row title. The options
 * sheet picks which constants to list, and MessageOptionAdapter draws them.
 */
package za.co.immedia.alchemy.ui.chat.bottomsheet

import androidx.annotation.StringRes
import za.co.immedia.alchemy.R

/**
 * The actions a message's options sheet offers.
 */
enum class MessageOption(@StringRes val title: Int) {
    REPLY_IN_THREAD(R.string.chat_option_reply_in_thread),
    COPY(R.string.chat_option_copy),
    STAR(R.string.chat_option_star),
    UNSTAR(R.string.chat_option_unstar),
    REMOVE_REACTION(R.string.chat_option_remove_reaction),
    PIN(R.string.chat_option_pin),
    UNPIN(R.string.chat_option_unpin),
    LOCK(R.string.chat_option_lock),
    UNLOCK(R.string.chat_option_unlock),
    SAVE(R.string.chat_option_save),
    SHARE(R.string.chat_option_share),
    DELETE(R.string.chat_option_delete),
    /**
     * The two report constants use content-moderation strings, and the sheet offers them together.
     */
    REPORT_MESSAGE(R.string.cm_report_message),
    REPORT_MEMBER(R.string.cm_report_member)
}
