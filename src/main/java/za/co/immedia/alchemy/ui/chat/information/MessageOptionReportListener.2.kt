package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog

/**
 * Dialog listener for reporting one message. Only content reports are acted on; user reports are
 * ignored.
 */
class MessageOptionReportListener (private val activity: ChatThreadActivity) : ReportContentDialog.DialogListener {
    override fun reportUser(reportUserBody: ReportUserBody) {

    }

    override fun reportContent(
        categories: String,
        reportContentBody: ReportContentBody,
        chatItemResponse: ChatItemResponse?
    ) {
        activity.let {
            // Throws if mChatPresenter is null. The nullable chat item is passed through as given.
            activity.mChatPresenter!!.reportContent(chatItemResponse, reportContentBody, categories)
        }
    }
}
