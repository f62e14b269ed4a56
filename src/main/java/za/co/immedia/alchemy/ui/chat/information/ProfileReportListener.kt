package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog

/**
 * Report a sender from the profile bottom sheet. Captures the `ChatSenderResponse` so the report
 * can be filed against the correct user.
 */
class ProfileReportListener(
    private val fragment: ChatMessageKtFragment,
    private val chatSenderResponse: ChatSenderResponse,
) : ReportContentDialog.DialogListener {

    override fun reportUser(reportUserBody: ReportUserBody) {
        // If mChatPresenter is null the report is silently dropped rather than throwing, unlike
        // the message-option listeners.
        fragment.mChatPresenter?.reportUser(reportUserBody, chatSenderResponse)
    }

    /**
     * Content reports passed to this listener are discarded.
     */
    override fun reportContent(categories: String, reportContentBody: ReportContentBody, chatItemResponse: ChatItemResponse?) {
        // No-op — this listener only handles user reports.
    }
}
