/*
 * Callback pair for sending the chat user profile: the profile returned on success, else the
 * error.
 */
package za.co.immedia.alchemy.ui.chat.listeners;

import za.co.immedia.alchemy.models.user.ChatUserProfile;

public interface SendChatUserProfileOnFinishedListener {

    void onSuccess(ChatUserProfile chatUserProfile);

    void onError(Throwable throwable);
}
