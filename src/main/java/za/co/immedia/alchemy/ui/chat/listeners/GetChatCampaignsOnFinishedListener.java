/*
 * Callback pair for loading a chat campaign: the campaign on success, the error otherwise.
 */
package za.co.immedia.alchemy.ui.chat.listeners;

import za.co.immedia.alchemy.models.chat.ChatCampaign;

public interface GetChatCampaignsOnFinishedListener {

    void onSuccess(ChatCampaign chatCampaign);

    void onError(Throwable throwable);
}
