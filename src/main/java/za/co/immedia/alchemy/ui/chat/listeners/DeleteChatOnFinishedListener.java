/*
 * Callback pair for a chat deletion: success carries nothing, failure carries the error.
 */
package za.co.immedia.alchemy.ui.chat.listeners;

public interface DeleteChatOnFinishedListener {

    void onSuccess();

    void onError(Throwable throwable);
}
