/*
 * Presenter that carries chat-screen requests from ChatThreadView to ChatThreadInteractor and
 * turns each result back into view calls. Most requests start the view's loading state and pass
 * the view's shared CompositeSubscription and an anonymous listener to the interactor. On an
 * UnauthorizedException the listener asks UserAccountInteractor for a token refresh and reruns the
 * same request once the refresh succeeds; a failed refresh signs the user out, at once or after
 * the counted retries. Media is handled in two stages: the onGet* callbacks turn a URI into a file
 * path and optional thumbnail, then sendChatAttachment uploads the file and sendChat posts a
 * message that references the returned attachment id. setGroupId must run before fetching messages
 * or clearing unread counts. currentMessage carries text between getProcessed*Uri and the
 * onGetImage/onGetVideo callbacks.
 */
package za.co.immedia.alchemy.ui.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.dlc.database.MessageDbCache;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.ChatThreadInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.chat.ChatAttachmentResponse;
import za.co.immedia.alchemy.models.chat.ChatCampaign;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatSenderResponse;
import za.co.immedia.alchemy.models.chat.ChatsResponse;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.models.contentmoderation.ReportedUser;
import za.co.immedia.alchemy.models.user.ChatUserProfile;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadView;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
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
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.constant.Constants;
import za.co.immedia.helperkit.helper.AnalyticsTracker;
import za.co.immedia.helperkit.helper.DateHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.utils.NetworkUtils;

/**
 * Implementation of the {@link ChatThreadPresenter}
 */
public class ChatThreadPresenterImpl implements
        ChatThreadPresenter,
        ChatInteractorListener {

    /**
     * Returned unchanged by getNumberOfHeaders, so the view is always told there are zero header
     * rows.
     */
    private final int numberOfChatHeaderItem = 0;
    private final String lastReadChatDate = "";
    /**
     * Counts consecutive failed profile fetches. A failure retries while the count is at most 3,
     * so 0, 1, 2 and 3 each allow one more call: four retries, five attempts in all.
     */
    private int fetchChatUserProfileAttempt = 0;
    /**
     * Shared by fetchChatMessages and fetchChatThreadMessages. Failures in either one count toward
     * the same limit of four retries, and a success in either resets it to 0.
     */
    private int fetchChatMessagesAttempt = 0;

    /**
     * Group whose messages are fetched and whose unread count is cleared. It stays null until
     * setGroupId is called.
     */
    private String mGroupId;
    private final UserAccountInteractor mUserAccountInteractor;
    /**
     * Taken from the view in the constructor. Every interactor and token-refresh call made here
     * registers its work on this one subscription.
     */
    private final CompositeSubscription mCompositeSubscription;
    private final ChatThreadView mChatView;
    /**
     * Left null until first use. Read it only through getmChatInteractor, never directly.
     */
    private ChatThreadInteractor mChatInteractor;
    /**
     * Text captured by getProcessedImageUri or getProcessedVideoUri and sent later with the media
     * from onGetImage or onGetVideo. A second call before the callback arrives overwrites it.
     */
    private String currentMessage;
    private final Context appContext;
    private final FileHelper fileHelper;
    private final DateFormatHelper dateFormatHelper;
    private final Provider<ChatThreadInteractor> chatInteractorProvider;
    private final SettingsHelper mSettingsHelper;
    private final ResourceHelper resourceHelper;
    private final Provider<AnalyticsTracker> AnalyticsTrackerProvider;

    public ChatThreadPresenterImpl(ChatThreadView chatView,
                                   Provider<ChatThreadInteractor> chatInteractorProvider,
                                   UserAccountInteractor userAccountInteractor,
                                   SettingsHelper mSettingsHelper,
                                   Context appContext,
                                   FileHelper fileHelper,
                                   DateFormatHelper dateFormatHelper,
                                   ResourceHelper resourceHelper,
                                   Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
        mChatView = chatView;
        this.chatInteractorProvider = chatInteractorProvider;
        this.mSettingsHelper = mSettingsHelper;
        this.mUserAccountInteractor = userAccountInteractor;
        // The view must already hold a subscription when the presenter is built, because it is
        // read once here and kept.
        mCompositeSubscription = chatView.getCompositeSubscription();
        this.appContext = appContext;
        this.fileHelper = fileHelper;
        this.dateFormatHelper = dateFormatHelper;
        this.resourceHelper = resourceHelper;
        this.AnalyticsTrackerProvider = AnalyticsTrackerProvider;
    }

    /**
     * Lazily obtains one interactor from the provider and caches it. All later calls reuse that
     * same instance, so the provider's get runs at most once per presenter.
     */
    private ChatThreadInteractor getmChatInteractor() {
        if (mChatInteractor == null) {
            mChatInteractor = chatInteractorProvider.get();
        }
        return mChatInteractor;
    }

    @Override
    public void copyShareContent(ChatItemResponse chatItem, int shareType) {
        // shareType is not used; the view receives only the item to build its message options.
        mChatView.initMessageOptions(chatItem);
    }

    @Override
    public void shareAttachmentStaright(final String mediaUrl, final int shareType) {
    }

    @Override
    public void fetchChatUserProfile(final String userId) {
        // Loading stays on through every retry; only success, the final sign-out or
        // showErrorMessage stops it.
        mChatView.startLoading();
        getmChatInteractor().fetchChatUserProfile(mCompositeSubscription, userId, new SendChatUserProfileOnFinishedListener() {
            @Override
            public void onError(Throwable error) {
                // An authorisation failure refreshes the token first. Other errors fall through to
                // the plain counted retry.
                if (error instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable error) {
                            // The counter is checked only when the refresh itself fails. With the
                            // count at 4, the user is signed out and no further fetch is made.
                            if (fetchChatUserProfileAttempt <= 3) {
                                fetchChatUserProfileAttempt++;
                                fetchChatUserProfile(userId);
                            } else {
                                mUserAccountInteractor.signOut();
                                mChatView.stopLoading();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            // A successful refresh retries without touching the counter, so
                            // repeated Unauthorized errors followed by good refreshes are not
                            // limited by it.
                            fetchChatUserProfile(userId);
                        }
                    });
                } else {
                    // Non-authorisation errors retry with the same userId. Only after the count
                    // passes 3 is the error shown to the user.
                    if (fetchChatUserProfileAttempt <= 3) {
                        fetchChatUserProfileAttempt++;
                        fetchChatUserProfile(userId);
                    } else {
                        showErrorMessage(error);
                    }
                }
            }

            @Override
            public void onSuccess(ChatUserProfile chatUserProfile) {
                // A successful fetch resets fetchChatUserProfileAttempt.
                fetchChatUserProfileAttempt = 0;
                mChatView.stopLoading();
                mChatView.setChatUserProfile(chatUserProfile);
            }
        });
    }

    @Override
    public void sendReaction(final String chatId, final String reaction) {
        // No loading state is started here, unlike most other requests.
        getmChatInteractor().sendReaction(mCompositeSubscription, chatId, reaction, new ReactionsOnFinishedListener() {
            @Override
            public void onError(Throwable error) {
                if (error instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable error) {
                            // After a failed refresh the user is signed out and canUseFeature then
                            // runs. It either reloads the first page or shows the register prompt,
                            // depending on whether a user is still signed in.
                            mUserAccountInteractor.signOut();
                            mChatView.stopLoading();
                            canUseFeature(false);
                        }

                        @Override
                        public void onSuccess() {
                            // Rerun after a successful refresh. There is no attempt counter on
                            // this path.
                            sendReaction(chatId, reaction);
                        }
                    });
                } else {
                    // For non-authorisation errors the toast uses the reaction the user asked for.
                    // The success path instead uses the reaction returned by the server.
                    mChatView.sendReactionToast(reaction, R.string.alert_react_failed);
                }
            }

            @Override
            public void onSuccess(ChatItemResponse response) {
                // The server's copy of the item replaces the local one in the list, and the row
                // for chatId is then redrawn.
                mChatView.sendReactionToast(response.getUserReaction(), R.string.alert_react_success);
                mChatView.updateChatItemsList(response);
                mChatView.updateChatItem(chatId);
            }
        });
    }

    @Override
    public void deleteReaction(final String chatId) {
        getmChatInteractor().deleteReaction(mCompositeSubscription, chatId, new ReactionsOnFinishedListener() {
            @Override
            public void onError(Throwable error) {
                if (error instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable error) {
                            mUserAccountInteractor.signOut();
                            mChatView.stopLoading();
                            canUseFeature(false);
                        }

                        @Override
                        public void onSuccess() {
                            deleteReaction(chatId);
                        }
                    });
                } else {
                    mChatView.removeReactionToast(R.string.alert_remove_reaction);
                }
            }

            @Override
            public void onSuccess(ChatItemResponse response) {
                mChatView.removeReactionToast(R.string.alert_reaction_removed);
                mChatView.updateChatItemsList(response);
                mChatView.updateChatItem(chatId);
            }
        });
    }

    @Override
    public void deleteMessage(final ChatItemResponse deleteItem) {
        // Started here and stopped by onSuccess, showErrorMessage or the refresh-failure branch.
        // Retries after a refresh call this method again, so loading is started again too.
        mChatView.startLoading();
        getmChatInteractor().deleteMessage(mCompositeSubscription, deleteItem.getId(), new DeleteChatOnFinishedListener() {
            @Override
            public void onError(Throwable error) {
                // Authorisation failures refresh the token. Any other error is shown to the user.
                if (error instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable error) {
                            // Unlike the reaction and send paths, a failed refresh here shows the
                            // refresh error rather than calling canUseFeature.
                            mChatView.stopLoading();
                            mUserAccountInteractor.signOut();
                            mChatView.showErrorMessage(error);
                        }

                        @Override
                        public void onSuccess() {
                            // After a successful token refresh the delete is requested again.
                            ChatThreadPresenterImpl.this.deleteMessage(deleteItem);
                        }
                    });
                } else {
                    showErrorMessage(error);
                }
            }

            @Override
            public void onSuccess() {
                mChatView.stopLoading();
                // The item is removed from the view only after the server confirms the delete.
                mChatView.deleteMessage(deleteItem);
            }
        });
    }

    @Override
    public void sendChat(SendChatRequest sendChatRequest, String thumbnail) {
        // Loading begins before the size check. If the user cancels the warning dialog, the cancel
        // listener stops it again.
        mChatView.startLoading();
        final String message = sendChatRequest.message;
        // The check counts Java chars. A message exactly MAX_CHAT_MESSAGE_SIZE long is sent
        // without a prompt, and one char more triggers the dialog.
        if (message.length() > Constants.MAX_CHAT_MESSAGE_SIZE) {
            // Truncate the message and ask the user before sending it
            sendChatRequest.message = message.substring(0, Constants.MAX_CHAT_MESSAGE_SIZE);
            // The request is changed in place before the dialog appears, so confirming sends the
            // shortened text.
            DialogInterface.OnClickListener okListener = (dialog, which) -> processSendChat(sendChatRequest, thumbnail);
            DialogInterface.OnClickListener cancelListener = (dialog, which) -> mChatView.stopLoading();
            mChatView.showMessage(resourceHelper.getString(R.string.text_warning),
                    resourceHelper.getString(R.string.sentence_message_too_large),
                    okListener, cancelListener,
                    resourceHelper.getString(R.string.action_send),
                    resourceHelper.getString(R.string.action_cancel));
        } else {
            processSendChat(sendChatRequest, thumbnail);
        }
    }

    private void processSendChat(final SendChatRequest sendChatRequest, final String thumbnail) {
        // Performs the actual send once sendChat has accepted the request size.
        getmChatInteractor().sendChat(mCompositeSubscription, sendChatRequest, new SendChatOnFinishedListener() {
            @Override
            public void onError(Throwable error) {
                if (error instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable error) {
                            mUserAccountInteractor.signOut();
                            mChatView.stopLoading();
                            canUseFeature(false);
                        }

                        @Override
                        public void onSuccess() {
                            // The retry goes back through sendChat, so the size check runs again.
                            // The request was already shortened in place, so it goes straight to
                            // processSendChat.
                            sendChat(sendChatRequest, thumbnail);
                        }
                    });
                } else {
                    // The thumbnail file is deleted when the send succeeds or fails for a reason
                    // other than authorisation. While a token refresh is pending, the file is
                    // kept so a retry can still use it.
                    deleteTempFile(thumbnail);
                    mChatView.stopLoading();
                    // Errors of these three types still stop loading and delete the thumbnail, but
                    // no error message is shown for them.
                    if (!(error instanceof ConcurrentModificationException
                            || error instanceof IndexOutOfBoundsException
                            || error instanceof IllegalMonitorStateException)) {
                        mChatView.showErrorMessage(error);
                    }
                }
            }

            @Override
            public void onSuccess(ChatItemResponse response) {
                deleteTempFile(thumbnail);
                mChatView.stopLoading();
                // The sent message is stored in the shared message cache before the view's list is
                // updated with the server response.
                MessageDbCache.getInstance().add(response, true);
                mChatView.updateChatItemsList(response);
            }
        });
    }

    /**
     * Removes a local thumbnail file once a send has finished. A null or empty path, or a missing
     * file, leaves everything as it is, and the result of delete is not checked.
     */
    private void deleteTempFile(String thumbnail) {
        // Audio sends pass a null thumbnail, so this guard is what skips deletion for them.
        if (!TextUtils.isEmpty(thumbnail)) {
            File fdelete = new File(thumbnail);
            if (fdelete.exists()) {
                fdelete.delete();
            }
        }
    }

    @Override
    public void sendChatAttachment(final String imgPath, String thumbnailDir, final String contentType, final String message,
                                   final String groupId, String imageMimeType, String imageName, final String parentMessageId) {
        // With a null or empty content type nothing is sent, tracked or shown, and loading is not
        // started.
        if (contentType != null && !contentType.isEmpty()) {
            // Picks one analytics event per kind. Both a MIME string and an attachment_* name map
            // to the same event, and any other type sends no event but is still uploaded.
            switch (contentType) {
                case "video/mp4":
                case "attachment_video":
                    AnalyticsTrackerProvider.get().sendEventChatVideo();
                    break;
                case "audio/aac":
                case "attachment_audio":
                    AnalyticsTrackerProvider.get().sendEventChatAudio();
                    break;
                case "image/jpeg":
                case "attachment_image":
                    AnalyticsTrackerProvider.get().sendEventChatImage();
                    break;
                case "attachment_file":
                    AnalyticsTrackerProvider.get().sendEventChatFile();
                    break;
            }
            // Loading started here is stopped later by sendChat's completion, by showErrorMessage
            // or by a failed refresh.
            mChatView.startLoading();
            getmChatInteractor()
                    .sendChatAttachment(mCompositeSubscription, imgPath, thumbnailDir, contentType, imageMimeType, imageName, new SendChatAttachmentOnFinishedListener() {
                        @Override
                        public void onError(Throwable error) {
                            if (error instanceof UnauthorizedException) {
                                mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                                    @Override
                                    public void onError(Throwable error) {
                                        mUserAccountInteractor.signOut();
                                        mChatView.stopLoading();
                                        canUseFeature(false);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // The retry repeats the whole method, including the
                                        // analytics event for the content type.
                                        sendChatAttachment(imgPath, thumbnailDir, contentType, message, groupId, imageMimeType, imageName, parentMessageId);
                                    }
                                });
                            } else {
                                showErrorMessage(error);
                            }
                        }

                        @Override
                        public void onSuccess(ChatAttachmentResponse chatAttachmentResponseId) {
                            // The message is sent only when the upload returned a non-empty
                            // attachment id; otherwise nothing further is done.
                            if (chatAttachmentResponseId != null && !TextUtils.isEmpty(chatAttachmentResponseId.attachmentId)) {
                                String[] attachemntId = {chatAttachmentResponseId.attachmentId};
                                // The request carries exactly one attachment id, plus the original
                                // caption, group and optional parent message id for replies.
                                SendChatRequest sendChatRequest = new SendChatRequest(message, attachemntId, groupId, parentMessageId);
                                // thumbnailDir is passed as the thumbnail so that processSendChat
                                // deletes that file when the send finishes.
                                sendChat(sendChatRequest, thumbnailDir);
                            }
                        }
                    });
        }
    }

    @Override
    public void updateReceivedChatMessages(ChatItemResponse receivedChatItem) {
        // Any message arriving while this thread is shown clears the unread count for mGroupId,
        // whichever group the message itself belongs to.
        clearUnreadCount();
        FileLog.d("Update received (msgs): status={}", receivedChatItem.status);
        FileLog.d("Update received (msgs): id={}", receivedChatItem.id);
        FileLog.d("Update received (msgs): message={}", receivedChatItem.message);
        FileLog.d("Update received (msgs): direction={}", receivedChatItem.direction);
        // Reads sender fields directly, so a received item with a null sender fails here before
        // reaching the view.
        FileLog.d("Update received (msgs): user={}:{}", receivedChatItem.sender.username, receivedChatItem.sender.id);
        FileLog.d("Update received (msgs): group={}", receivedChatItem.groupId);
        mChatView.onSocketMessageReceived(receivedChatItem);
    }

    @Override
    public void fetchChatCampaigns() {
        // Campaigns have no token refresh or retry. Any error simply hides the campaign by passing
        // null to the view.
        mChatView.startLoading();
        getmChatInteractor().fetchChatCampaigns(mCompositeSubscription, new GetChatCampaignsOnFinishedListener() {
            @Override
            public void onError(Throwable error) {
                mChatView.stopLoading();
                mChatView.showHideChatCampaign(null);
            }

            @Override
            public void onSuccess(ChatCampaign chatCampaign) {
                mChatView.stopLoading();
                mChatView.showHideChatCampaign(chatCampaign);
            }
        });
    }

    @Override
    public void fetchChatMessages(final String nextPageNumber, final Boolean isLastMessageDelete,
                                  final Boolean isFromScratch) {
        // isLastMessageDelete is not sent to the interactor; it is only carried into the retry
        // calls.
        mChatView.startLoading();
        // Uses mGroupId as it is at call time, so setGroupId must have run first.
        getmChatInteractor().fetchChatItems(mCompositeSubscription, mGroupId, nextPageNumber, isFromScratch, new GetChatItemsOnFinishedListener() {
            @Override
            public void onError(Throwable error) {
                if (error instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable error) {
                            if (fetchChatMessagesAttempt <= 3) {
                                fetchChatMessagesAttempt++;
                                fetchChatMessages(nextPageNumber, isLastMessageDelete,
                                        isFromScratch);
                            } else {
                                mUserAccountInteractor.signOut();
                                mChatView.stopLoading();
                                canUseFeature(false);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            // After a successful refresh the retry passes false for
                            // isLastMessageDelete instead of the original value.
                            fetchChatMessages(nextPageNumber, false, isFromScratch);
                        }
                    });
                } else {
                    // Same counted retry as fetchChatUserProfile. With the count at 0, 1, 2 or 3
                    // the fetch is repeated, and at 4 the error is shown.
                    if (fetchChatMessagesAttempt <= 3) {
                        fetchChatMessagesAttempt++;
                        fetchChatMessages(nextPageNumber, isLastMessageDelete,
                                isFromScratch);
                    } else {
                        showErrorMessage(error);
                    }
                }
            }

            @Override
            public void onSuccess(ChatsResponse itemsList) {
                fetchChatMessagesAttempt = 0;
                // An empty or null page only stops loading. The view's list is left unchanged and
                // the loading indicator is not hidden.
                if (itemsList != null && !itemsList.chatItems.isEmpty()) {
                    List<ChatItemResponse> chatItemResultsList = itemsList.chatItems;
                    mChatView.setChatItemList(itemsList);
                    mChatView.stopLoading();
                    mChatView.hideLoadingIndicator();
                } else {
                    mChatView.stopLoading();
                }
            }
        });
    }

    @Override
    public void blockUser(String userId) {
        // Blocking neither shows loading nor refreshes the token. On success the whole chat is
        // reloaded so the blocked user's messages can be updated.
        getmChatInteractor().blockUserRequest(mCompositeSubscription, userId, new BaseFinishedInterface() {
            @Override
            public void onSuccess() {
                mChatView.refreshChat();
                mChatView.showToast(R.string.cm_block_body);
            }

            @Override
            public void onError(Throwable error) {
                // A null error produces no message at all.
                if (error != null) {
                    mChatView.showCmError(error.getMessage());
                }
            }
        });
    }

    @Override
    public void reportUser(final ReportUserBody reportBody, final ChatSenderResponse chatSenderResponse) {

        // Reads the subscription from the view again rather than using the field; both come from
        // the same getter.
        getmChatInteractor().reportUserRequest(mChatView.getCompositeSubscription(), reportBody, new GetReportedUserFinished() {
            @Override
            public void onSuccess(ReportedUser reportedUser) {
                if (reportedUser != null) {
                    // The third argument is computed from the report's timestamp and passed with
                    // the reported user and the original sender.
                    mChatView.showCmUserSuccess(reportedUser, chatSenderResponse, DateHelper.Companion.checkIfReported(reportedUser.getReportedAt()));
                }
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable error) {
                if (error != null) {
                    // The server's error text is replaced by a fixed localized string, loaded
                    // through the global app context.
                    mChatView.showCmError(App.getAppContext().getString(R.string.unable_to_send_member_report));
                }
            }
        });
    }

    @Override
    public void reportContent(final ChatItemResponse chatItem, final ReportContentBody body, final String categories) {
        // The categories string is not sent in the request. It is attached to the returned report
        // only for display.
        getmChatInteractor().reportContent(mChatView.getCompositeSubscription(), body, new GetContentReportedFinished() {
            @Override
            public void onSuccess(ReportedContent reportedContent) {
                if (reportedContent != null) {
                    // Set before the view sees the report, so the success view can show what was
                    // reported.
                    reportedContent.setReportedCategoriesString(categories);
                    mChatView.showCmSuccess(reportedContent, chatItem);
                }
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable e) {
                if (e != null) {
                    mChatView.showCmError(App.getAppContext().getString(R.string.unable_to_send_message_report));
                }
            }

        });
    }

    /**
     * Turns an empty or null value into null and returns anything else unchanged; for example ""
     * gives null and "2" gives "2".
     */
    private String getNextPageNumber(String nextPageNumberUrl) {
        String nextPageNumber = null;
        try {
            // TextUtils.isEmpty and the ternary do not throw here, so the catch is not reached by
            // this expression.
            nextPageNumber = TextUtils.isEmpty(nextPageNumberUrl) ? nextPageNumber : nextPageNumberUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nextPageNumber;
    }

    @Override
    public void canUseFeature(Boolean isLastMessageDelete) {
        // Called after failed token refreshes as well as directly. Whether a user is still signed
        // in decides between reloading and prompting.
        if (mUserAccountInteractor.isUserSignedIn()) {
            // Always loads page "0" with isFromScratch false, using the current mGroupId.
            fetchChatMessages("0", isLastMessageDelete,
                    false);
        } else {
            mChatView.showRegisterPrompt();
        }
    }

    /**
     * An error has occurred that needs to be displayed in the view
     */
    private void showErrorMessage(Throwable errorMessage) {
        // Every error shown through this helper also ends the loading state, so callers need not
        // stop it themselves.
        mChatView.stopLoading();
        mChatView.showErrorMessage(errorMessage);
    }

    @Override
    public boolean isChatMessageValid(String message) {
        // Only null or zero-length text is rejected. A message of one space passes, because
        // isEmpty checks length, not content.
        return !TextUtils.isEmpty(message);
    }

    @Override
    public void setGroupId(String groupId) {
        // Must be called before fetchChatMessages, fetchChatThreadMessages or clearUnreadCount,
        // since all of them read this value.
        mGroupId = groupId;
    }

    @Override
    public String getUserId() {
        // Returns null when no user is stored, so callers must handle a missing id.
        ApplicationUser user = mUserAccountInteractor.getUser();
        if (user != null) {
            return user.id;
        }
        return null;
    }

    @Override
    public void clearUnreadCount() {
        // Passes true for mGroupId; with no group set, null is passed.
        mSettingsHelper.updateUnreadCount(mGroupId, true);
    }

    /**
     * Reads the shared image from the view's launch extras and opens the media preview screen with
     * it. The same fixed type, code and flag convention as processIncomingVideo is used.
     */
    private void processIncomingImage() {
        Bundle args = new Bundle();
        String extraSharedImage = mChatView.getStringExtra("extra_shared_image");
        args.putString("extra_media_uri", extraSharedImage);
        args.putInt("extra_media_type", 1);
        // The preview screen receives the media URI string and a numeric media type under fixed
        // keys.
        mChatView.transitionTo(ChatMediaPreviewActivity.class, args, 2, false);
    }

    private void processIncomingVideo() {
        FileLog.d("processIncomingVideo");
        Bundle args = new Bundle();
        String extraVideoUri = mChatView.getStringExtra("extra_shared_video");
        args.putString("extra_media_uri", extraVideoUri);
        args.putInt("extra_media_type", 4);
        mChatView.transitionTo(ChatMediaPreviewActivity.class, args, 2, false);
    }

    /**
     * Shared audio is sent straight away when it resolves to a file path. Otherwise the interactor
     * is asked to fetch it by URI instead.
     */
    private void processIncomingAudio(String groupID) {
        String sharedAudioUri = mChatView.getStringExtra("extra_shared_audio");
        FileLog.d("Shared audio: {}", sharedAudioUri);
        // Uri.parse is given the extra as read, so a missing extra fails at this call.
        String filePath = fileHelper.getFilePath(Uri.parse(sharedAudioUri));
        if (filePath != null) {
            FileLog.d("Shared processed audio: {}", filePath);
            sendChatAttachment(filePath, null, "audio/aac", mChatView.getChatTextMessage(), groupID, null, null, null);
        } else {
            // No loading is shown and no attachment is sent at this point; this branch only hands
            // the URI to the interactor.
            getmChatInteractor().getAudio(Uri.parse(sharedAudioUri), groupID);
        }
    }

    @Override
    public int getNumberOfHeaders() {
        // Always 0, because the field is final and set to 0.
        return numberOfChatHeaderItem;
    }

    @Override
    public void processIncomingMedia(String id) {
    }

    @Override
    public void shareImage(String shareImageUrl) {
        // A null URL shows an error dialog with fixed English text instead of starting a request.
        if (shareImageUrl != null) {
            FileLog.d("Image url: {}", shareImageUrl);
            mChatView.startLoading();
            getmChatInteractor().getImageUri(shareImageUrl);
        } else {
            mChatView.showMessage("Error", "no Image url");
        }
    }

    @Override
    public void shareVideo(String shareVideoUrl) {
        if (shareVideoUrl != null) {
            FileLog.d("Video url: {}", shareVideoUrl);
            mChatView.startLoading();
            getmChatInteractor().getVideoUri(shareVideoUrl);
        } else {
            mChatView.showMessage("Error", "no Video url");
        }
    }

    @Override
    public void shareAudio(String shareAudioUrl) {
        if (shareAudioUrl != null) {
            Timber.i("Audio url: %s", shareAudioUrl);
            mChatView.startLoading();
            getmChatInteractor().getAudioUri(shareAudioUrl);
        } else {
            mChatView.showMessage("Error", "no Audio url");
        }
    }

    @Override
    public void getProcessedImageUri(String sharedImageUri, String message, String groupId) {
        currentMessage = message;
        getmChatInteractor().getImage(sharedImageUri, groupId);
    }

    @Override
    public void getProcessedVideoUri(Uri sharedVideoUri, String message, String groupId) {
        currentMessage = message;
        getmChatInteractor().getVideo(sharedVideoUri, groupId);
    }

    @Override
    public void onGetImageUri(Uri shareImageUri) {
        // Loading is stopped first, whether or not a URI arrived. Each onGet*Uri callback then
        // either opens a share chooser or shows an error.
        mChatView.stopLoading();
        if (shareImageUri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, shareImageUri);
            share.setType("image/*");
            mChatView.startActionIntent(share, "Share via");
        } else {
            mChatView.showMessage("Error", "Problem processing the image url");
        }
    }

    @Override
    public void onGetVideoUri(Uri shareVideoUri) {
        mChatView.stopLoading();
        if (shareVideoUri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, shareVideoUri);
            share.setType("video/*");
            mChatView.startActionIntent(share, "Share via");
        } else {
            mChatView.showMessage("Error", "Problem processing the video url");
        }
    }

    @Override
    public void onGetAudioUri(Uri shareAudioUri) {
        mChatView.stopLoading();
        if (shareAudioUri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, shareAudioUri);
            share.setType("audio/*");
            mChatView.startActionIntent(share, "Share via");
        } else {
            mChatView.showMessage("Error", "Problem processing the audio url");
        }
    }

    @Override
    public void onGetImage(Uri imageUri, String groupId) {
        // A null URI is ignored silently, without an error and without sending anything.
        if (imageUri != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.getDefault());
            String date = dateFormat.format(new Date());

            // The compressed copy, not the original, is decoded and uploaded.
            String imagePath = Utils.compressImage(imageUri.toString(), appContext);
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // Produces a 400 by 400 thumbnail, centre-cropped from the decoded image by
            // ThumbnailUtils.
            Bitmap resizedImageProfile = ThumbnailUtils.extractThumbnail(bitmap, 400, 400);

            // The thumbnail is written to a file whose path travels through sendChatAttachment
            // into sendChat. deleteTempFile removes it once the send ends.
            String thumbnailPath = fileHelper.saveBitmap(resizedImageProfile).getAbsolutePath();

            // The caption comes from currentMessage, set earlier by getProcessedImageUri.
            sendChatAttachment(imagePath, thumbnailPath, "image/jpeg", currentMessage, groupId, null, null, null);
        }
    }

    @Override
    public void onGetVideo(String videoPathURI, String groupId) {
        if (videoPathURI != null) {
            Timber.i("Video uri: %s", videoPathURI);
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.getDefault());
            String date = dateFormat.format(new Date());

            // If the URI cannot be resolved to a file path, the raw URI string is used as the
            // path.
            String videoPath = fileHelper.getFilePath(Uri.parse(videoPathURI));
            if (videoPath == null) {
                videoPath = videoPathURI;
            }

            // The video thumbnail is taken from the resolved path. It is saved, sent and deleted
            // the same way as the image thumbnail.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

            String thumbnailPath = fileHelper.saveBitmap(bitmap).getAbsolutePath();

            sendChatAttachment(videoPath, thumbnailPath, "video/mp4", currentMessage, groupId, null, null, null);
        }
    }

    @Override
    public void onGetAudio(String audioPathURI, String groupId) {
        if (audioPathURI != null) {
            Timber.i("onGetAudio : %s", audioPathURI);

            // Falls back to the raw URI string when no file path can be resolved.
            String audioPath = fileHelper.getFilePath(Uri.parse(audioPathURI));
            if (audioPath == null) {
                audioPath = audioPathURI;
            }

            // Audio takes its caption from the view's current text box rather than currentMessage,
            // and has no thumbnail.
            sendChatAttachment(audioPath, null, "audio/aac", mChatView.getChatTextMessage(), groupId, null, null, null);
        }
    }

    @Override
    public void fetchChatThreadMessages(final String parentId, final String nextPageNumber,
                                        final Boolean isLastMessageDelete, final Boolean isFromScratch) {
        // Offline calls return at once, without loading, an error or a retry.
        if (!NetworkUtils.isOnline(App.getAppContext())) {
            return;
        }

        mChatView.startLoading();
        // Fetches replies to parentId within mGroupId, using the same listener type as
        // fetchChatMessages.
        getmChatInteractor().fetchChatThreadItems(mCompositeSubscription, mGroupId, parentId, nextPageNumber, isFromScratch, new GetChatItemsOnFinishedListener() {
            @Override
            public void onError(Throwable error) {
                if (error instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable error) {
                            // Shares fetchChatMessagesAttempt with fetchChatMessages. Retries
                            // already spent there reduce the retries left here, and a success in
                            // either method resets it.
                            if (fetchChatMessagesAttempt <= 3) {
                                fetchChatMessagesAttempt++;
                                fetchChatThreadMessages(parentId, nextPageNumber,
                                        isLastMessageDelete, isFromScratch);
                            } else {
                                mUserAccountInteractor.signOut();
                                mChatView.stopLoading();
                                canUseFeature(false);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            // As in fetchChatMessages, the post-refresh retry passes false for
                            // isLastMessageDelete.
                            fetchChatThreadMessages(parentId, nextPageNumber, false,
                                    isFromScratch);
                        }
                    });
                } else {
                    // Repeats the thread fetch with the original arguments while the shared count
                    // is at most 3, then shows the error.
                    if (fetchChatMessagesAttempt <= 3) {
                        fetchChatMessagesAttempt++;
                        fetchChatThreadMessages(parentId, nextPageNumber, isLastMessageDelete,
                                isFromScratch);
                    } else {
                        showErrorMessage(error);
                    }
                }
            }

            @Override
            public void onSuccess(ChatsResponse itemsList) {
                // Reset before the result is checked, so even an empty page counts as success.
                fetchChatMessagesAttempt = 0;
                // As in fetchChatMessages, a non-empty result stops loading and hides the loading
                // indicator.
                if (itemsList != null && !itemsList.chatItems.isEmpty()) {
                    mChatView.setChatItemList(itemsList);
                    mChatView.stopLoading();
                    mChatView.hideLoadingIndicator();
                } else {
                    mChatView.stopLoading();
                }
            }
        });
    }

}
