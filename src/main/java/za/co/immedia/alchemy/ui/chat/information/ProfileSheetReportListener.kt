/*
 * Handles report-dialog callbacks for one profile sheet: a user report goes to the activity's chat
 * presenter together with the sender this listener was built with, while a content report does
 * nothing here.
 */
package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog

class ProfileSheetReportListener (private val activity: ChatThreadActivity, private val chatSenderResponse: ChatSenderResponse) :
    ReportContentDialog.DialogListener {
    override fun reportUser(reportUserBody: ReportUserBody) {
        activity.let {
            // mChatPresenter is asserted non-null, so the presenter must exist before the dialog
            // reports a user.
            activity.mChatPresenter!!.reportUser(
                reportUserBody,
                chatSenderResponse
            )
        }
    }

    override fun reportContent(
        categories: String,
        reportContentBody: ReportContentBody,
        chatItemResponse: ChatItemResponse?
    ) {

    }
}
