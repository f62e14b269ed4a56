/*
 * Loads one page of chat items. The cache write runs on the IO dispatcher, and the adapter is
 * updated on the main thread. showChatItems awaits the write to MessageDbCache before switching to
 * Main, so the adapter only gets items after they are cached.
 */
package za.co.immedia.alchemy.ui.chat.information

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import za.co.immedia.alchemy.dlc.database.MessageDbCache
import za.co.immedia.alchemy.models.chat.ChatsResponse

suspend fun ChatThreadActivity.loadChatItems(chatsResponse: ChatsResponse) {
    withContext(Dispatchers.IO) {
        showChatItems(chatsResponse)
    }
}

suspend fun ChatThreadActivity.showChatItems(chatsResponse: ChatsResponse) {
    coroutineScope {
        val mDbCache = async {
            MessageDbCache
                .getInstance()
                .addAll(chatsResponse.chatItems)
        }
        mDbCache.await()
    }
    withContext(Dispatchers.Main) {
        applyChatItems(chatsResponse)
    }
}


private suspend fun ChatThreadActivity.applyChatItems(chatsResponse: ChatsResponse) {
    mChatAdapter?.setLastReadDate(chatsResponse.lastReadTime)
    mChatAdapter?.addAll(chatsResponse.chatItems)
    // A page with a nextPage starts another fetch, so pages keep loading one after another;
    // loading stops only on the last page.
    if (chatsResponse.nextPage != null) {
        mChatPresenter!!.fetchChatThreadMessages(
            chatItem!!.id,
            chatsResponse.nextPage,
            false,
            false
        )
    } else {
        stopLoading()
    }
}
