/*
 * Sorts chat items inside an async block on the caller's scope and suspends until it finishes:
 * pinned first, then newest activity first.
 */
package za.co.immedia.alchemy.ui.chat.information

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import za.co.immedia.alchemy.models.chat.ChatItemResponse

internal suspend fun CoroutineScope.sortChatAsync(dbMessageList: List<ChatItemResponse>, fragment: ChatMessageKtFragment) =
    async {
        dbMessageList.sortedWith(
            ThenByLatestComparator(
                PinnedFirstComparator(),
                fragment
            )
        )
    }.await()
