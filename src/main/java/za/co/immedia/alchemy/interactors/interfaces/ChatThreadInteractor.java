/*
 * Declares the chat thread operations a caller can request. These cover loading messages and the
 * replies under one message, sending text and attachments, and deleting messages. They also cover
 * adding or removing reactions, loading campaigns and user profiles, and blocking or reporting
 * users and content. Every method returns void, so any result has to come back through the
 * listener passed last or through side effects. Twelve methods also take a CompositeSubscription,
 * which lets a caller drop, with one unsubscribe, whatever an implementation adds to it. The six
 * video, image and audio methods take neither a subscription nor a listener.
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

public interface ChatThreadInteractor {

    /**
     * Addresses a chat by a single id, whereas fetchChatThreadItems needs both a message id and a
     * chat id to reach the replies under one message; the paginate string and isPaginated flag
     * travel together in both.
     */
    void fetchChatItems(CompositeSubscription compositeSubscription, String id, String paginate, boolean isPaginated,
                        GetChatItemsOnFinishedListener getChatsOnFinishedListener);

    void fetchChatThreadItems(CompositeSubscription compositeSubscription, String messageId, String chatId, String paginate, boolean isPaginated,
                        GetChatItemsOnFinishedListener getChatItemsOnFinishedListener);

    void sendChat(CompositeSubscription compositeSubscription, SendChatRequest sendChatRequest,
                  SendChatOnFinishedListener sendChatOnFinishedListener);

    void fetchChatUserProfile(CompositeSubscription compositeSubscription, String userId,
                              SendChatUserProfileOnFinishedListener sendChatUserProfileOnFinishedListener);

    /**
     * The attachment is described entirely by strings (id, caption, type, file name and local
     * path); no Uri is taken here, unlike getVideo and getAudio.
     */
    void sendChatAttachment(CompositeSubscription compositeSubscription, String id,String caption, String type, String fileName, String path,
                            SendChatAttachmentOnFinishedListener sendChatAttachmentOnFinishedListener);

    void deleteMessage(CompositeSubscription compositeSubscription, String id,
                       DeleteChatOnFinishedListener deleteChatOnFinishedListener);

    /**
     * getVideo and getAudio take a Uri plus a file name, getImage a file name plus a save path,
     * and the three ...Uri methods only a file name; none has a listener parameter.
     */
    void getVideo(Uri uri, String fileName);

    void getImage(String fileName, String savePath);

    void getVideoUri(String fileName);

    void getImageUri(String fileName);

    /**
     * Blocking reports through the shared BaseFinishedInterface from the content moderation
     * package rather than a chat-specific listener.
     */
    void blockUserRequest(CompositeSubscription compositeSubscription, String id,
                          BaseFinishedInterface baseFinishedInterface);

    void reportContent(CompositeSubscription compositeSubscription, ReportContentBody reportContentBody,
                       GetContentReportedFinished getContentReportedFinished);

    void reportUserRequest(CompositeSubscription compositeSubscription, ReportUserBody reportUserBody,
                           GetReportedUserFinished getReportedUserFinished);

    void fetchChatCampaigns(CompositeSubscription compositeSubscription,
                                GetChatCampaignsOnFinishedListener getChatCampaignOnFinishedListener);

    void getAudio(Uri uri, String fileName);

    /**
     * sendReaction names a reaction type, while deleteReaction takes only the chat id; both report
     * to the same ReactionsOnFinishedListener type.
     */
    void sendReaction(CompositeSubscription compositeSubscription, String chatId,String reactionType, ReactionsOnFinishedListener reactionsOnFinishedListener);

    void deleteReaction(CompositeSubscription compositeSubscription, String chatId, ReactionsOnFinishedListener reactionsOnFinishedListener);

    void getAudioUri(String fileName);
}
