/*
 * Every network method takes the caller's CompositeSubscription and a listener, so the caller
 * decides when pending calls are dropped. The six media getters take neither, so the caller's
 * composite cannot cancel them. Message actions are keyed by chatId, group reads by groupId, and
 * user actions by userId.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import android.net.Uri;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody;
import za.co.immedia.alchemy.ui.chat.listeners.DeleteChatOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatCampaignsOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatItemsOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.ReactionsOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatAttachmentOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatUserProfileOnFinishedListener;
import za.co.immedia.alchemy.ui.contentmoderation.listeners.BaseFinishedInterface;
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetContentReportedFinished;
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetReportedUserFinished;

/**
 * Chat group operations. Network results come back through the listener arguments; the get*
 * media methods take none and report through the interactor's own listener.
 */
public interface ChatInteractor {

    /**
     * pageDate is the date to page back from; ignoreLimit asks for every message since then.
     */
    void fetchChatItems(CompositeSubscription compositeSubscription, String groupId, String pageDate, Boolean ignoreLimit,
                        GetChatItemsOnFinishedListener getChatItemsOnFinishedListener);

    void sendChat(CompositeSubscription compositeSubscription, SendChatRequest sendChatRequest,
                  SendChatOnFinishedListener sendChatOnFinishedListener);

    /**
     * fileUri is the file to send and imageUri its preview image; jsonString and jsonMimeType are
     * used instead of a file for a contact card.
     */
    void sendChatAttachment(CompositeSubscription compositeSubscription, String fileUri, String imageUri, String type,
                            String jsonString, String jsonMimeType,
                            SendChatAttachmentOnFinishedListener sendChatAttachmentOnFinishedListener);

    void fetchChatUserProfile(CompositeSubscription compositeSubscription, String userId,
                              SendChatUserProfileOnFinishedListener sendChatUserProfileOnFinishedListener);

    /**
     * sendReaction and deleteReaction report through the same listener type. deleteReaction takes
     * no reaction, so the call names only the message by chatId.
     */
    void sendReaction(CompositeSubscription compositeSubscription, String chatId, String reaction,
                      ReactionsOnFinishedListener reactionsOnFinishedListener);

    void deleteReaction(CompositeSubscription compositeSubscription, String chatId,
                        ReactionsOnFinishedListener reactionsOnFinishedListener);

    /**
     * deleteMessage, pinMessage and lockMessage share DeleteChatOnFinishedListener. Pin and lock
     * take a boolean, so one method both sets and unsets the flag.
     */
    void deleteMessage(CompositeSubscription compositeSubscription, String chatId,
                       DeleteChatOnFinishedListener deleteChatOnFinishedListener);

    void pinMessage(CompositeSubscription compositeSubscription, String chatId, boolean pin,
                    DeleteChatOnFinishedListener deleteChatOnFinishedListener);

    void lockMessage(CompositeSubscription compositeSubscription, String chatId, boolean lock,
                     DeleteChatOnFinishedListener deleteChatOnFinishedListener);

    /**
     * Takes no id, so this signature does not scope the campaigns to a group.
     */
    void fetchChatCampaigns(CompositeSubscription compositeSubscription,
                            GetChatCampaignsOnFinishedListener getChatCampaignsOnFinishedListener);

    /**
     * Blocking reports through the generic BaseFinishedInterface, while the two report calls below
     * have their own listener types.
     */
    void blockUserRequest(CompositeSubscription compositeSubscription, String userId,
                          BaseFinishedInterface baseFinishedInterface);

    /**
     * ReportUserBody and ReportContentBody hold the whole report, so these calls take no separate
     * id.
     */
    void reportUserRequest(CompositeSubscription compositeSubscription, ReportUserBody reportUserBody,
                           GetReportedUserFinished getReportedUserFinished);

    void reportContent(CompositeSubscription compositeSubscription, ReportContentBody reportContentBody,
                       GetContentReportedFinished getContentReportedFinished);

    /**
     * Audio and video arrive as a Uri and images as a String url, and each takes the groupId of
     * the chat it belongs to.
     */
    void getAudio(Uri uri, String groupId);

    void getImage(String url, String groupId);

    void getVideo(Uri uri, String groupId);

    /**
     * These three take only a url and no groupId, unlike getAudio, getImage and getVideo above.
     */
    void getImageUri(String url);

    void getVideoUri(String url);

    void getAudioUri(String url);
}
