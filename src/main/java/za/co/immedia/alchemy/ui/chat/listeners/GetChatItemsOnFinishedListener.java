/*
 * Callback pair for loading chat items: the server's chats response, or the error.
 */
package za.co.immedia.alchemy.ui.chat.listeners;

import za.co.immedia.alchemy.models.chat.ChatsResponse;

public interface GetChatItemsOnFinishedListener {

    void onSuccess(ChatsResponse chatsResponse);

    void onError(Throwable throwable);
}
