package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog

/**
 * Report a sender (user) from the per-message options dropdown, of a group's messages (fragment)
 * or of a thread (activity). Holds a reference to the captured `ChatItemResponse` from the menu
 * invocation.
 */
class MessageOptionUserReportListener private constructor(
    private val fragment: ChatMessageKtFragment?,
    private val activity: ChatThreadActivity?,
    private val chatItemResponse: ChatItemResponse,
) : ReportContentDialog.DialogListener {

    constructor(fragment: ChatMessageKtFragment, chatItemResponse: ChatItemResponse) : this(fragment, null, chatItemResponse)

    constructor(activity: ChatThreadActivity, chatItemResponse: ChatItemResponse) : this(null, activity, chatItemResponse)

    override fun reportUser(reportUserBody: ReportUserBody) {
        // The report targets the sender of the item captured at construction. Throws if
        // mChatPresenter is null.
        fragment?.let { fragment.mChatPresenter!!.reportUser(reportUserBody, chatItemResponse.sender) }
        activity?.let { activity.mChatPresenter!!.reportUser(reportUserBody, chatItemResponse.sender) }
    }

    /**
     * The dialog's chatItemResponse argument is ignored here in favour of the captured item.
     */
    override fun reportContent(categories: String, reportContentBody: ReportContentBody, chatItemResponse: ChatItemResponse?) {
        // No-op — this listener only handles user reports.
    }
}
