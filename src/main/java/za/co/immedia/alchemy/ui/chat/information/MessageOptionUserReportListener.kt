package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog

/**
 * Report a sender (user) from the per-message options dropdown. Holds a reference to the captured
 * `ChatItemResponse` from the menu invocation.
 */
class MessageOptionUserReportListener(
    private val fragment: ChatMessageKtFragment,
    private val chatItemResponse: ChatItemResponse,
) : ReportContentDialog.DialogListener {

    override fun reportUser(reportUserBody: ReportUserBody) {
        // The report targets the sender of the item captured at construction. Throws if
        // mChatPresenter is null.
        fragment.mChatPresenter!!.reportUser(reportUserBody, chatItemResponse.sender)
    }

    /**
     * The dialog's chatItemResponse argument is ignored here in favour of the captured item.
     */
    override fun reportContent(categories: String, reportContentBody: ReportContentBody, chatItemResponse: ChatItemResponse?) {
        // No-op — this listener only handles user reports.
    }
}
