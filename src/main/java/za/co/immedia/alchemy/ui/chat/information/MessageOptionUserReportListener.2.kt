package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog

/**
 * Reports the sender of the message supplied at construction. Content reports do nothing.
 */
class MessageOptionUserReportListener (private val activity: ChatThreadActivity, private val chatItemResponse: ChatItemResponse) : ReportContentDialog.DialogListener {
    override fun reportUser(reportUserBody: ReportUserBody) {
        activity.let {
            // The reported user comes from the stored message, not the report body. Presenter must
            // be non-null.
            activity.mChatPresenter!!.reportUser(reportUserBody, chatItemResponse.sender)
        }
    }

    override fun reportContent(
        categories: String,
        reportContentBody: ReportContentBody,
        chatItemResponse: ChatItemResponse?
    ) {

    }
}
