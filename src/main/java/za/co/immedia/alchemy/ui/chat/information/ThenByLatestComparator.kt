/*
 * Chains a tie-break onto another comparator: when that comparator reports a tie, items are
 * ordered by latest activity, newest first.
 */
package za.co.immedia.alchemy.ui.chat.information

import kotlin.math.max
import za.co.immedia.alchemy.models.chat.ChatItemResponse

internal class ThenByLatestComparator(
    val previous: Comparator<ChatItemResponse>,
    val fragment: ChatMessageKtFragment
): Comparator<ChatItemResponse> {
    override fun compare(o: ChatItemResponse, o1: ChatItemResponse): Int {
        var result = previous.compare(o, o1)
        if (result == 0) {
            // o1 comes before o so that later dates sort first. Activity is the later of createdAt
            // and, only for a ThreadChatGroup with a non-empty latestReplyStamp, that stamp. For
            // example, an item created on day 1 with a reply on day 5 counts as day 5, so it sorts
            // ahead of an item created on day 3.
            result = compareValues(
                max(
                    fragment.toLocalDate(o1.createdAt),
                    if (!o1.latestReplyStamp.isNullOrEmpty() &&
                        o1.groupType.equals("ThreadChatGroup")
                    ) {
                        fragment.toLocalDate(o1.latestReplyStamp)
                    } else {
                        fragment.toLocalDate(o1.createdAt)
                    }
                ),
                max(
                    fragment.toLocalDate(o.createdAt),
                    if (!o.latestReplyStamp.isNullOrEmpty() &&
                        o.groupType.equals("ThreadChatGroup")
                    ) {
                        fragment.toLocalDate(o.latestReplyStamp)
                    } else {
                        fragment.toLocalDate(o.createdAt)
                    }
                )
            )
        }
        return result
    }
}
