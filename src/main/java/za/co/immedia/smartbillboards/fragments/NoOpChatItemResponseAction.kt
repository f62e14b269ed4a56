package za.co.immedia.smartbillboards.fragments

import za.co.immedia.smartbillboards.models.ChatItemResponse

// Lambda for empty response action
internal object NoOpChatItemResponseAction : (ChatItemResponse) -> Unit {
    /**
     * One shared instance serves wherever a response callback is required; the response is
     * ignored.
     */
    override fun invoke(response: ChatItemResponse) { /* No-op */ }
}
