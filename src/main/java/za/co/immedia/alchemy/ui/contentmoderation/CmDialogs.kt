/*
 * Builds the two dialogs shown after a report. showReportSuccess and showBlock share dialog() for
 * the full-width window and bubble() for the member or message preview. The success dialog's block
 * button dismisses it and opens showBlock with the same member, categories and callback. The block
 * dialog's confirm button dismisses it and then runs onBlock. Each function returns a dialog that
 * is already showing.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.DialogCmBlockBinding
import za.co.immedia.alchemy.databinding.DialogCmReportSuccessBinding
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse

/**
 * The dialogs that follow a report: the success dialog, which shows what was reported and the
 * chosen categories and offers to block the member, and the dialog that confirms the block.
 */
object CmDialogs {

    /**
     * A reported message shows its bubble (chatItem), a reported member only the member's name.
     * Without onBlock (no member, or one already blocked) the block option is hidden.
     */
    fun showReportSuccess(context: Context, title: Int, member: ChatSenderResponse?, chatItem: ChatItemResponse?,
                          categories: String?, onBlock: (() -> Unit)?): Dialog {
        // Inflated without a parent; dialog() then sets the root as the dialog's content.
        val binding = DialogCmReportSuccessBinding.inflate(LayoutInflater.from(context))
        val dialog = dialog(context, binding.root)
        binding.reportTitle.setText(title)
        // The bubble gets both the member and the message, and the message's sender, if any, is
        // the one shown.
        bubble(binding.cmReportBubble, member, chatItem)
        binding.cmReportCategories.text = categories
        // Null or empty categories hide the line, e.g. "" gives GONE.
        binding.cmReportCategories.visibility = if (categories.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.blockMemberLayout.visibility = if (onBlock == null) View.GONE else View.VISIBLE
        // The confirm button copies the block layout's visibility, so both are hidden when onBlock
        // is null; the click handler's onBlock!! can only be reached with a callback.
        binding.cmConfirmActionButton.visibility = binding.blockMemberLayout.visibility
        binding.cmConfirmActionButton.setText(R.string.cm_block_member)
        binding.cmConfirmActionButton.setOnClickListener {
            // The success dialog is dismissed first, so only one dialog is on screen when the
            // block dialog opens.
            dialog.dismiss()
            showBlock(context, member, categories, onBlock!!)
        }
        binding.cmDismissButton.setText(R.string.cm_done)
        binding.cmDismissButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }

    fun showBlock(context: Context, member: ChatSenderResponse?, categories: String?, onBlock: () -> Unit): Dialog {
        val binding = DialogCmBlockBinding.inflate(LayoutInflater.from(context))
        val dialog = dialog(context, binding.root)
        // No message is passed, so the block dialog shows only the member's name and badge.
        bubble(binding.cmReportBubble, member, null)
        binding.cmReportCategories.text = categories
        binding.cmReportCategories.visibility = if (categories.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.cmConfirmActionButton.setText(R.string.cm_block)
        binding.cmConfirmActionButton.setOnClickListener {
            dialog.dismiss()
            // The callback runs after the dialog is dismissed, so it can show other UI without
            // this dialog on top.
            onBlock()
        }
        binding.cmDismissButton.setText(R.string.cm_cancel)
        binding.cmDismissButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }

    private fun dialog(context: Context, root: View): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(root)
        // The width is set after the content, so the dialog fills the screen's width and is only
        // as tall as its content.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    private fun bubble(bubble: za.co.immedia.alchemy.ui.contentmoderation.customviews.CmMessageBubble,
                       member: ChatSenderResponse?, chatItem: ChatItemResponse?) {
        // The message's sender wins over member: a message from A with member B shows A. With
        // neither, sender is null.
        val sender = chatItem?.sender ?: member
        if (chatItem != null) {
            // A message sets the text and attachments; without one, the message part is hidden.
            bubble.setMessage(chatItem.message, chatItem.attachments)
        } else {
            bubble.hideMessage()
        }
        // A null sender passes a null name and thumbnail.
        bubble.setUsername(sender?.username, sender?.profileImage?.thumbnail)
        // Only an explicit true marks the sender as trusted; a null sender or a null flag counts
        // as not trusted.
        bubble.setTrustedStatus(sender?.trustedSender == true)
    }
}
