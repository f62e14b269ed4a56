/*
 * A chat response handler that ignores every response passed to it.
 */
package za.co.immedia.smartbillboards.fragments

import za.co.immedia.smartbillboards.models.ChatItemResponse

internal object NoOpChatResponseHandler : (ChatItemResponse) -> Unit {
    override fun invoke(response: ChatItemResponse) {}
}
