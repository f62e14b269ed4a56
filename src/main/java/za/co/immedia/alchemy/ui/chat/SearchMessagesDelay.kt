/*
 * Waits 300 ms, then runs the fragment's searchMessages with the input.
 */
package za.co.immedia.alchemy.ui.chat

import kotlinx.coroutines.delay

suspend fun searchMessagesAfterDelay(
    chatGroupsTabsFragment: ChatGroupsTabsFragment,
    input: String
) {

    delay(300)
    chatGroupsTabsFragment.searchMessages(input)

}
