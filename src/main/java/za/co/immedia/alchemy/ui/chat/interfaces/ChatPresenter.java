/*
 * Declares what the messages screen can ask of its presenter: loading and paging messages, sending
 * text and attachments, reactions, deleting, pinning and locking messages, sharing media, and
 * reporting or blocking members. Only isChatMessageValid, getUserId and getNumberOfHeaders return
 * a value, so any other result has to reach the screen by some other path than a return.
 */
package za.co.immedia.alchemy.ui.chat.interfaces;

import android.net.Uri;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatSenderResponse;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody;

/**
 * The chat screen's presenter: what the messages screen asks of it.
 */
public interface ChatPresenter {
    void copyShareContent(ChatItemResponse chatItemResponse, int copyShareOption);

    void shareAttachmentStaright(String attachmentShareUrl, int mediaType);

    void fetchChatUserProfile(String userId);

    void sendReaction(String chatId, String reaction);

    void deleteReaction(String chatId);

    void deleteMessage(ChatItemResponse deleteItem);

    /**
     * Pinning and locking are declared only here; ChatThreadPresenter has neither method.
     */
    void pinMessage(ChatItemResponse pinItem);

    void lockMessage(ChatItemResponse lockItem);

    /**
     * ChatThreadPresenter's sendChat has no counterpart to the third argument, messageId.
     */
    void sendChat(SendChatRequest sendChatRequest, String imageDir, String messageId);

    void sendChatAttachment(String fileUri, String imageUri, String type, String message, String groupId, String jsonString, String jsonMimeType, String messageId);

    void updateReceivedChatMessages(ChatItemResponse chatItemResponse);

    void fetchChatCampaigns();

    /**
     * Both flags are boxed Boolean, so null fits the signature, and an implementation that unboxes
     * them unchecked throws NullPointerException.
     */
    void fetchChatMessages(String pageDate, Boolean isDelete, Boolean ignoreLimitValue);

    void blockUser(String memberId);

    void reportUser(ReportUserBody reportUserBody, ChatSenderResponse chatSenderResponse);

    void reportContent(ChatItemResponse chatItem, ReportContentBody reportContentBody, String categoriesString);

    /**
     * The flag is a boxed Boolean too, so the same null rule as fetchChatMessages applies.
     */
    void canUseFeature(Boolean isDelete);

    boolean isChatMessageValid(String message);

    void setGroupId(String groupId);

    String getUserId();

    void clearUnreadCount();

    int getNumberOfHeaders();

    void processIncomingMedia(String mediaFile);

    void shareImage(String shareImageUrl);

    void shareVideo(String shareVideoUrl);

    void shareAudio(String shareAudioUrl);

    void getProcessedImageUri(String shareImageUrl, String message, String groupId);

    void getProcessedVideoUri(Uri sharedVideoUri, String message, String groupId);
}
