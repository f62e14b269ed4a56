/*
 * Declares what the thread screen asks of its presenter. It repeats most of ChatPresenter's
 * methods under its own parameter names but declares no pinning or locking, and it adds a paged
 * fetch scoped to a parent message. The two interfaces share no supertype, so a change to one does
 * not reach the other.
 */
package za.co.immedia.alchemy.ui.chat.interfaces;

import android.net.Uri;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatSenderResponse;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody;

/**
 * The thread screen's presenter: what the thread screen asks of it.
 */
public interface ChatThreadPresenter {
    void copyShareContent(ChatItemResponse chatItem, int shareType);

    void shareAttachmentStaright(String mediaUrl, int shareType);

    void fetchChatUserProfile(String userId);

    void sendReaction(String chatId, String reaction);

    void deleteReaction(String chatId);

    void deleteMessage(ChatItemResponse deleteItem);

    /**
     * Takes two arguments, where ChatPresenter.sendChat takes three; there is no message id here.
     */
    void sendChat(SendChatRequest sendChatRequest, String thumbnail);

    /**
     * The names at several positions differ from ChatPresenter.sendChatAttachment's, for example
     * the last is parentMessageId here and messageId there, so callers must match arguments by
     * position with care.
     */
    void sendChatAttachment(String imgPath, String thumbnailDir, String contentType, String message, String groupId, String imageMimeType, String imageName, String parentMessageId);

    void updateReceivedChatMessages(ChatItemResponse receivedChatItem);

    void fetchChatCampaigns();

    void fetchChatMessages(String nextPageNumber, Boolean isLastMessageDelete, Boolean isFromScratch);

    void blockUser(String userId);

    void reportUser(ReportUserBody reportBody, ChatSenderResponse chatSenderResponse);

    void reportContent(ChatItemResponse chatItem, ReportContentBody body, String categories);

    void canUseFeature(Boolean isLastMessageDelete);

    boolean isChatMessageValid(String message);

    void setGroupId(String groupId);

    String getUserId();

    void clearUnreadCount();

    int getNumberOfHeaders();

    void processIncomingMedia(String id);

    void shareImage(String shareImageUrl);

    void shareVideo(String shareVideoUrl);

    void shareAudio(String shareAudioUrl);

    void getProcessedImageUri(String sharedImageUri, String message, String groupId);

    void getProcessedVideoUri(Uri sharedVideoUri, String message, String groupId);

    /**
     * Takes the same paging arguments as fetchChatMessages, with parentId first; the boxed Boolean
     * flags accept null, which an unchecked unboxing would turn into NullPointerException.
     */
    void fetchChatThreadMessages(String parentId, String nextPageNumber, Boolean isLastMessageDelete, Boolean isFromScratch);
}
