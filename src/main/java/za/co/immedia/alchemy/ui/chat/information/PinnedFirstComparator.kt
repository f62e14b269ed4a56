package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.models.chat.ChatItemResponse

/**
 * Puts pinned items ahead of unpinned ones; equal pins return zero for the next comparator.
 */
internal class PinnedFirstComparator: Comparator<ChatItemResponse> {
    override fun compare(o: ChatItemResponse, o1: ChatItemResponse): Int {
        return compareValues(o1.isPinned, o.isPinned) // Note the flipped o1 and o to ensure boolean true (pinned) is first
    }
}
