package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog

/**
 * Report content from the per-message options dropdown, of a group's messages (fragment) or of a
 * thread (activity). Forwards the reported content to that screen's chat presenter; user reports
 * are not handled by this listener.
 */
class MessageOptionReportListener private constructor(
    private val fragment: ChatMessageKtFragment?,
    private val activity: ChatThreadActivity?
) : ReportContentDialog.DialogListener {

    constructor(fragment: ChatMessageKtFragment) : this(fragment, null)

    constructor(activity: ChatThreadActivity) : this(null, activity)

    /**
     * This listener deliberately ignores user reports, so a user report sent through it reaches no
     * presenter.
     */
    override fun reportUser(reportUserBody: ReportUserBody) {
        // Not handled here — this listener only handles content reports.
    }

    override fun reportContent(categories: String, reportContentBody: ReportContentBody, chatItemResponse: ChatItemResponse?) {
        // This throws if mChatPresenter is null. The nullable chatItemResponse from the dialog is
        // forwarded unchanged.
        fragment?.let { fragment.mChatPresenter!!.reportContent(chatItemResponse, reportContentBody, categories) }
        activity?.let { activity.mChatPresenter!!.reportContent(chatItemResponse, reportContentBody, categories) }
    }
}
