/*
 * Callback pair for uploading a chat attachment: the attachment response on success, or the error
 * that stopped it.
 */
package za.co.immedia.alchemy.ui.chat.listeners;

import za.co.immedia.alchemy.models.chat.ChatAttachmentResponse;

public interface SendChatAttachmentOnFinishedListener {

    void onSuccess(ChatAttachmentResponse chatAttachmentResponse);

    void onError(Throwable throwable);
}
