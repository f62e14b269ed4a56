/*
 * Presents a chat conversation by turning ChatView actions into ChatInteractor calls and feeding
 * the results back to the view, covering message paging, campaigns, sending text and attachments,
 * reactions, pin, lock and delete, blocking and reporting, and media sharing behind storage
 * permissions. Most network calls pass the view's CompositeSubscription and an anonymous listener,
 * and on UnauthorizedException they refresh the access token and repeat the same call. Shared
 * media arrives through the ChatInteractorListener callbacks, where it is compressed and
 * thumbnailed and handed to sendChatAttachment, which uploads it and then sends a chat message
 * carrying the returned attachment id. mGroupId, set through setGroupId, scopes message fetching
 * and unread counts, and currentMessage carries a caption from getProcessedImageUri or
 * getProcessedVideoUri into onGetImage or onGetVideo.
 */
package za.co.immedia.alchemy.ui.chat;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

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
import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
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
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatView;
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
import za.co.immedia.alchemy.utils.permissions.PermissionUtils;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.constant.Constants;
import za.co.immedia.helperkit.helper.AnalyticsTracker;
import za.co.immedia.helperkit.helper.DateHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.utils.NetworkUtils;

/**
 * Acts both as the view's presenter and as the listener that receives processed media uris, so the
 * share and import flows start in one public method and finish in an onGet* callback of this same
 * object.
 */
public class ChatPresenterImpl implements ChatPresenter, ChatInteractorListener {

    private final ChatView mChatView;
    /**
     * Taken from the view in the constructor, so every subscription opened here belongs to the
     * view's subscription group, not to the presenter.
     */
    private final CompositeSubscription mCompositeSubscription;
    private final RxPermissions rxPermissions;
    /**
     * Fixed at zero, so getNumberOfHeaders always reports that the chat list has no header rows.
     */
    private final int numberOfChatHeaderItem = 0;
    private final String lastReadChatDate = "";
    private final FragmentActivity fragmentActivity;
    private final Provider<ChatInteractor> chatInteractorProvider;
    /**
     * Left null until first use and filled by getmChatInteractor; reach the interactor only
     * through that getter, never through this field.
     */
    private ChatInteractor mChatInteractor;
    private final SettingsHelper mSettingsHelper;
    private final UserAccountInteractor mUserAccountInteractor;
    private final Context appContext;
    private final FileHelper fileHelper;
    private final DateFormatHelper dateFormatHelper;
    private final ResourceHelper resourceHelper;
    private String mGroupId;
    private String currentMessage;
    /**
     * Counts retries of fetchChatUserProfile across recursive calls and goes back to zero only
     * when a profile loads, so its value carries over between separate user-initiated fetches.
     */
    private int fetchChatUserProfileAttempt = 0;
    /**
     * Counts retries of fetchChatMessages in the same way and is reset on any successful response,
     * including an empty one.
     */
    private int fetchChatMessagesAttempt = 0;

    private final Provider<AnalyticsTracker> AnalyticsTrackerProvider;

    public ChatPresenterImpl(ChatView chatView,
                             Provider<ChatInteractor> chatInteractorProvider,
                             UserAccountInteractor userAccountInteractor,
                             SettingsHelper settingsHelper,
                             Context appContext,
                             FileHelper fileHelper,
                             DateFormatHelper dateFormatHelper,
                             ResourceHelper resourceHelper,
                             Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
        this.mChatView = chatView;
        this.chatInteractorProvider = chatInteractorProvider;
        this.mSettingsHelper = settingsHelper;
        this.mUserAccountInteractor = userAccountInteractor;
        this.mCompositeSubscription = chatView.getCompositeSubscription();
        this.appContext = appContext;
        this.fileHelper = fileHelper;
        this.dateFormatHelper = dateFormatHelper;
        this.resourceHelper = resourceHelper;
        this.AnalyticsTrackerProvider = AnalyticsTrackerProvider;

        // The view must already have an activity when the presenter is built, because
        // RxPermissions is bound to that FragmentActivity here and the permission dialogs use it
        // later.
        fragmentActivity = chatView.getActivity();
        rxPermissions = new RxPermissions(fragmentActivity);
    }

    /**
     * Obtains one interactor from the provider on first use and caches it, so every later call
     * shares the same instance.
     */
    private ChatInteractor getmChatInteractor() {
        if (this.mChatInteractor == null) {
            this.mChatInteractor = chatInteractorProvider.get();
        }
        return mChatInteractor;
    }

    @Override
    public void copyShareContent(ChatItemResponse chatItemResponse, int copyShareOption) {
        mChatView.initMessageOptions(chatItemResponse);
    }

    @Override
    public void shareAttachmentStaright(String attachmentShareUrl, int mediaType) {
        // requestEachCombined emits a single result for both storage permissions, so this block
        // runs once for the pair.
        rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(permission -> {
            if (permission.granted) {
                // 1 = image, 2 = video, 3 = audio
                switch (mediaType) {
                    case 1:
                        shareImage(attachmentShareUrl);
                        break;

                    case 2:
                        shareVideo(attachmentShareUrl);
                        break;

                    case 3:
                        shareAudio(attachmentShareUrl);
                        break;

                    default:
                        break;
                }
            } else if (!permission.shouldShowRequestPermissionRationale) {
                PermissionUtils.showDialog(fragmentActivity);
            }
        });
    }

    @Override
    public void fetchChatUserProfile(final String userId) {
        if (!NetworkUtils.isOnline(App.getAppContext())) return;

        mChatView.startLoading();
        getmChatInteractor().fetchChatUserProfile(mCompositeSubscription, userId, new SendChatUserProfileOnFinishedListener() {
            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            // Trace of the limit: a counter of 0 allows retries while it goes
                            // 0→1→2→3→4, so a fifth straight failure reaches the else branch,
                            // signs the user out and stops loading.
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
                            // A successful refresh retries without advancing the attempt counter.
                            fetchChatUserProfile(userId);
                        }
                    });
                } else {
                    // Same four-retry limit as the refresh path, but on exhaustion an error is
                    // shown and the user stays signed in.
                    if (fetchChatUserProfileAttempt <= 3) {
                        fetchChatUserProfileAttempt++;
                        fetchChatUserProfile(userId);
                    } else {
                        showErrorMessage(throwable);
                    }
                }

            }

            @Override
            public void onSuccess(ChatUserProfile data) {
                // Clearing the counter here means the next failure starts a fresh four-retry
                // budget.
                fetchChatUserProfileAttempt = 0;
                mChatView.stopLoading();
                mChatView.setChatUserProfile(data);
            }
        });
    }

    @Override
    public void sendReaction(final String chatId, final String reaction) {
        getmChatInteractor().sendReaction(mCompositeSubscription, chatId, reaction, new ReactionsOnFinishedListener() {
            @Override
            public void onSuccess(ChatItemResponse chatItemResponse) {
                // The toast shows the reaction the server reports back, which may differ from the
                // one requested.
                mChatView.sendReactionToast(chatItemResponse.getUserReaction(), R.string.alert_react_success);
                mChatView.updateChatItemsList(chatItemResponse, chatId);
                mChatView.updateChatItem(chatId);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            // Refresh failure here signs the user out and then runs canUseFeature,
                            // which reloads messages if the user is still signed in or shows the
                            // registration prompt.
                            mUserAccountInteractor.signOut();
                            mChatView.stopLoading();
                            canUseFeature(false);
                        }

                        @Override
                        public void onSuccess() {
                            sendReaction(chatId, reaction);
                        }
                    });
                } else {
                    // Failures other than authorization report the reaction that was requested, as
                    // no server response exists.
                    mChatView.sendReactionToast(reaction, R.string.alert_react_failed);
                }
            }
        });
    }

    @Override
    public void deleteReaction(final String chatId) {
        getmChatInteractor().deleteReaction(mCompositeSubscription, chatId, new ReactionsOnFinishedListener() {
            @Override
            public void onSuccess(ChatItemResponse chatItemResponse) {
                mChatView.removeReactionToast(R.string.alert_reaction_removed);
                mChatView.updateChatItemsList(chatItemResponse, chatId);
                mChatView.updateChatItem(chatId);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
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
        });
    }

    @Override
    public void deleteMessage(final ChatItemResponse deleteItem) {
        mChatView.startLoading();
        getmChatInteractor().deleteMessage(mCompositeSubscription, deleteItem.getId(), new DeleteChatOnFinishedListener() {
            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            // Unlike the reaction paths, a failed refresh here shows the error but
                            // does not sign the user out.
                            mChatView.stopLoading();
                            mChatView.showErrorMessage(throwable);
                        }

                        @Override
                        public void onSuccess() {
                            deleteMessage(deleteItem);
                        }
                    });
                } else {
                    showErrorMessage(throwable);
                }
            }

            @Override
            public void onSuccess() {
                mChatView.stopLoading();
                mChatView.deleteMessage(deleteItem);
            }
        });
    }

    @Override
    public void pinMessage(final ChatItemResponse pinItem) {
        mChatView.startLoading();
        getmChatInteractor().pinMessage(mCompositeSubscription, pinItem.getId(), !pinItem.isPinned, new DeleteChatOnFinishedListener() {
            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            mChatView.stopLoading();
                            mChatView.showErrorMessage(throwable);
                        }

                        @Override
                        public void onSuccess() {
                            pinMessage(pinItem);
                        }
                    });
                } else {
                    showErrorMessage(throwable);
                }
            }

            @Override
            public void onSuccess() {
                mChatView.stopLoading();
                // The view receives the same item object that was passed in, with isPinned still
                // holding its value from before the request.
                mChatView.pinMessage(pinItem);
            }
        });
    }

    @Override
    public void lockMessage(final ChatItemResponse lockItem) {
        mChatView.startLoading();
        getmChatInteractor().lockMessage(mCompositeSubscription, lockItem.getId(), !lockItem.isLocked, new DeleteChatOnFinishedListener() {
            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            mChatView.stopLoading();
                            mChatView.showErrorMessage(throwable);
                        }

                        @Override
                        public void onSuccess() {
                            lockMessage(lockItem);
                        }
                    });
                } else {
                    showErrorMessage(throwable);
                }
            }

            @Override
            public void onSuccess() {
                mChatView.stopLoading();
                mChatView.lockMessage(lockItem);
            }
        });
    }

    @Override
    public void sendChat(final SendChatRequest sendChatRequest, final String imageDir, final String messageId) {
        mChatView.startLoading();
        String message = sendChatRequest.message;
        if (message.length() > Constants.MAX_CHAT_MESSAGE_SIZE) {
            // The truncation happens before the dialog, so confirming sends the shortened text;
            // for example a message one character over the limit loses its last character.
            sendChatRequest.message = message.substring(0, Constants.MAX_CHAT_MESSAGE_SIZE);

            DialogInterface.OnClickListener listener = (dialog, i) -> processSendChat(sendChatRequest, imageDir, messageId);

            // Cancel only stops the loading indicator; the request object keeps its truncated
            // text.
            DialogInterface.OnClickListener cancelListener = (dialog, i) -> mChatView.stopLoading();

            mChatView.showMessage(resourceHelper.getString(R.string.text_warning),
                    resourceHelper.getString(R.string.sentence_message_too_large),
                    listener, cancelListener,
                    resourceHelper.getString(R.string.action_send),
                    resourceHelper.getString(R.string.action_cancel));
        } else {
            processSendChat(sendChatRequest, imageDir, messageId);
        }
    }

    /**
     * Sends an already length-checked request and reconciles the result with the message that the
     * view shows under messageId.
     */
    private void processSendChat(SendChatRequest sendChatRequest, String imageDir, String messageId) {
        getmChatInteractor().sendChat(mCompositeSubscription, sendChatRequest, new SendChatOnFinishedListener() {
            @Override
            public void onSuccess(ChatItemResponse chatItemResponse) {
                mChatView.stopLoading();
                // The sent message is stored in the local message cache before the view replaces
                // the entry keyed by messageId.
                MessageDbCache.getInstance().add(chatItemResponse, true);
                mChatView.updateChatItemsList(chatItemResponse, messageId);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            mUserAccountInteractor.signOut();
                            mChatView.stopLoading();
                            canUseFeature(false);
                        }

                        @Override
                        public void onSuccess() {
                            // Re-enters through sendChat, not processSendChat, but the text
                            // already fits the limit after any earlier truncation, so no second
                            // warning dialog appears.
                            sendChat(sendChatRequest, imageDir, messageId);
                        }
                    });
                } else {
                    // On failure the temporary file at imageDir is removed, the view marks the
                    // message identified by messageId, and loading stops.
                    deleteTempFile(imageDir);
                    mChatView.stopLoading();
                    mChatView.updateChatMessageStatus(messageId);

                    // These three exception types update the message status but show no error to
                    // the user.
                    if (!(throwable instanceof ConcurrentModificationException || throwable instanceof IndexOutOfBoundsException || throwable instanceof IllegalMonitorStateException)) {
                        mChatView.showErrorMessage(throwable);
                    }

                }
            }
        });
    }

    /**
     * Deletes the temporary file only when a path is given, so text-only sends pass null or an
     * empty string and nothing is touched; the boolean result of delete is ignored.
     */
    private void deleteTempFile(String imageDir) {
        if (!TextUtils.isEmpty(imageDir)) {
            new File(imageDir).delete();
        }
    }

    @Override
    public void sendChatAttachment(final String fileUri, final String imageUri, final String type, final String message, final String groupId, final String jsonString, final String jsonMimeType, final String messageId) {
        if (type == null || type.isEmpty()) {
            return;
        }

        // The "attachment_*" keys and the MIME types passed by the media callbacks in this class
        // ("image/jpeg", "video/mp4", "audio/aac") record an analytics event.
        switch (type) {
            case "image/jpeg":
            case "attachment_image":
                AnalyticsTrackerProvider.get().sendEventChatImage();
                break;
            case "audio/aac":
            case "attachment_audio":
                AnalyticsTrackerProvider.get().sendEventChatAudio();
                break;
            case "video/mp4":
            case "attachment_video":
                AnalyticsTrackerProvider.get().sendEventChatVideo();
                break;
            case "attachment_file":
                AnalyticsTrackerProvider.get().sendEventChatFile();
                break;
            default:
                break;
        }

        // The analytics event above is recorded before the upload, so it counts attempts, not
        // successful uploads.
        mChatView.startLoading();
        getmChatInteractor().sendChatAttachment(mCompositeSubscription, fileUri, imageUri, type, jsonString, jsonMimeType, new SendChatAttachmentOnFinishedListener() {
            @Override
            public void onSuccess(ChatAttachmentResponse chatAttachmentResponse) {
                // Without an attachment id no message is sent and this callback returns
                // immediately.
                if (chatAttachmentResponse == null || TextUtils.isEmpty(chatAttachmentResponse.attachmentId)) {
                    return;
                }

                String[] attachments = new String[]{chatAttachmentResponse.attachmentId};
                // The message carries exactly one attachment, the id just returned by the upload.
                SendChatRequest sendChatRequest = new SendChatRequest(message, attachments, groupId);
                // imageUri is passed on as sendChat's imageDir, so a thumbnail file made for this
                // attachment is deleted if sending the message fails.
                sendChat(sendChatRequest, imageUri, messageId);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            mUserAccountInteractor.signOut();
                            mChatView.stopLoading();
                            canUseFeature(false);
                        }

                        @Override
                        public void onSuccess() {
                            // After a refresh the whole upload is repeated with the same
                            // arguments, not only the failed step.
                            sendChatAttachment(fileUri, imageUri, type, message, groupId, jsonString, jsonMimeType, messageId);
                        }
                    });
                } else {
                    showErrorMessage(throwable);
                }
            }
        });
    }

    @Override
    public void updateReceivedChatMessages(ChatItemResponse chatItemResponse) {
        clearUnreadCount();

        FileLog.d("Update received (msgs): status={}", chatItemResponse.status);
        FileLog.d("Update received (msgs): id={}", chatItemResponse.id);
        FileLog.d("Update received (msgs): message={}", chatItemResponse.message);
        FileLog.d("Update received (msgs): direction={}", chatItemResponse.direction);
        // chatItemResponse.sender must be non-null here, or this logging line throws before the
        // view is told about the message.
        FileLog.d("Update received (msgs): user={}:{}", chatItemResponse.sender.username, chatItemResponse.sender.id);
        FileLog.d("Update received (msgs): group={}", chatItemResponse.groupId);


        mChatView.onSocketMessageReceived(chatItemResponse);
    }

    @Override
    public void fetchChatCampaigns() {
        if (!NetworkUtils.isOnline(App.getAppContext())) return;
        mChatView.startLoading();
        getmChatInteractor().fetchChatCampaigns(mCompositeSubscription, new GetChatCampaignsOnFinishedListener() {
            @Override
            public void onError(Throwable throwable) {
                mChatView.stopLoading();
                // A failed campaign load is passed to the view as null, the same value it receives
                // when there is nothing to show.
                mChatView.showHideChatCampaign(null);
            }

            @Override
            public void onSuccess(ChatCampaign data) {
                mChatView.stopLoading();
                mChatView.showHideChatCampaign(data);
            }
        });

    }

    @Override
    public void fetchChatMessages(final String pageDate, final Boolean isDelete, final Boolean ignoreLimitValue) {
        if (!NetworkUtils.isOnline(App.getAppContext())) return;
        mChatView.startLoading();
        getmChatInteractor().fetchChatItems(mCompositeSubscription, mGroupId, pageDate, ignoreLimitValue, new GetChatItemsOnFinishedListener() {
            @Override
            public void onSuccess(ChatsResponse chatsResponse) {
                fetchChatMessagesAttempt = 0;
                // A null or empty page only stops loading; non-empty pages go to the view, which
                // is also expected to end the loading state.
                if (chatsResponse == null || chatsResponse.chatItems.isEmpty()) {
                    mChatView.stopLoading();
                } else {
                    final List<ChatItemResponse> pagedChatItems = chatsResponse.chatItems;
                    mChatView.setChatItemList(chatsResponse);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            if (fetchChatMessagesAttempt <= 3) {
                                fetchChatMessagesAttempt++;
                                fetchChatMessages(pageDate, isDelete, ignoreLimitValue);
                            } else {
                                mUserAccountInteractor.signOut();
                                mChatView.stopLoading();
                                canUseFeature(false);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            // The retry after a refreshed token always passes false as isDelete,
                            // whatever the original call passed.
                            fetchChatMessages(pageDate, false, ignoreLimitValue);
                        }
                    });
                } else {
                    // Non-authorization failures share the same four-retry budget as the
                    // failed-refresh path, since both advance fetchChatMessagesAttempt.
                    if (fetchChatMessagesAttempt <= 3) {
                        fetchChatMessagesAttempt++;
                        fetchChatMessages(pageDate, isDelete, ignoreLimitValue);
                    } else {
                        showErrorMessage(throwable);
                    }
                }
            }
        });
    }

    @Override
    public void blockUser(String memberId) {
        getmChatInteractor().blockUserRequest(mCompositeSubscription, memberId, new BaseFinishedInterface() {
            @Override
            public void onError(Throwable throwable) {
                // A null throwable shows nothing, so the user gets no feedback in that case.
                if (throwable != null) {
                    mChatView.showCmError(throwable.getMessage());
                }
            }

            @Override
            public void onSuccess() {
                mChatView.refreshChat();
                mChatView.showToast(R.string.cm_block_body);
            }
        });
    }

    @Override
    public void reportUser(ReportUserBody reportUserBody, ChatSenderResponse chatSenderResponse) {
        getmChatInteractor().reportUserRequest(mChatView.getCompositeSubscription(), reportUserBody, new GetReportedUserFinished() {
            @Override
            public void onError(Throwable throwable) {
                if (throwable != null) {
                    mChatView.showCmError(App.getAppContext().getString(R.string.unable_to_send_member_report));
                }
            }

            @Override
            public void onSuccess(ReportedUser reportedUser) {
                if (reportedUser != null) {
                    // The report time returned by the server is checked to decide which reported
                    // state the view shows.
                    boolean isUserReported = DateHelper.Companion.checkIfReported(reportedUser.getReportedAt());
                    mChatView.showCmUserSuccess(reportedUser, chatSenderResponse, isUserReported);
                }
            }

            // This callback has no body, so only the variant that carries a ReportedUser updates
            // the view.
            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void reportContent(ChatItemResponse chatItem, ReportContentBody reportContentBody, String categoriesString) {
        getmChatInteractor().reportContent(mChatView.getCompositeSubscription(), reportContentBody, new GetContentReportedFinished() {
            @Override
            public void onError(Throwable throwable) {
                if (throwable != null) {
                    mChatView.showCmError(App.getAppContext().getString(R.string.unable_to_send_message_report));
                }
            }

            @Override
            public void onSuccess(ReportedContent reportedContent) {
                if (reportedContent != null) {
                    reportedContent.setReportedCategoriesString(categoriesString);

                    mChatView.showCmSuccess(reportedContent, chatItem);
                }
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Turns an empty or null page date into null and returns any other value unchanged.
     */
    private String getNextPageNumber(String pageDate) {
        String fetchMessageDate = null;
        try {
            fetchMessageDate = TextUtils.isEmpty(pageDate) ? null : pageDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fetchMessageDate;
    }

    @Override
    public void canUseFeature(Boolean isDelete) {
        if (mUserAccountInteractor.isUserSignedIn()) {
            fetchChatMessages("0", isDelete, false);
        } else {
            mChatView.showRegisterPrompt();
        }
    }

    /**
     * Every error shown through this helper also stops the loading indicator.
     */
    private void showErrorMessage(Throwable throwable) {
        mChatView.stopLoading();
        mChatView.showErrorMessage(throwable);
    }

    @Override
    public boolean isChatMessageValid(String message) {
        return !TextUtils.isEmpty(message);
    }

    @Override
    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    @Override
    public String getUserId() {
        // Returns null when no user is stored.
        ApplicationUser user = mUserAccountInteractor.getUser();
        return user != null ? user.id : null;
    }

    @Override
    public void clearUnreadCount() {
        mSettingsHelper.updateUnreadCount(mGroupId, true);
    }

    @Override
    public int getNumberOfHeaders() {
        return numberOfChatHeaderItem;
    }

    @Override
    public void processIncomingMedia(String mediaFile) {

        rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(permission -> {
            if (permission.granted) {
                switch (mediaFile) {
                    case "extra_shared_image":
                        processIncomingImage();
                        break;

                    case "extra_shared_video":
                        processIncomingVideo();
                        break;

                    case "extra_shared_audio":
                        processIncomingAudio(mGroupId);
                        break;

                    default:
                        break;
                }
            } else if (!permission.shouldShowRequestPermissionRationale) {
                PermissionUtils.showDialog(fragmentActivity);
            }
        });
    }

    private void processIncomingImage() {
        // Opens the media preview screen for the shared image with media type 1 and request code
        // 2.
        Bundle extras = new Bundle();
        extras.putString("extra_media_uri", mChatView.getStringExtra("extra_shared_image"));
        extras.putInt("extra_media_type", 1);
        mChatView.transitionTo(ChatMediaPreviewActivity.class, extras, 2, false);
    }

    private void processIncomingVideo() {
        FileLog.d("processIncomingVideo");
        Bundle extras = new Bundle();
        extras.putString("extra_media_uri", mChatView.getStringExtra("extra_shared_video"));
        // The incoming video flow uses media type 4, not the 2 used for video in
        // shareAttachmentStaright.
        extras.putInt("extra_media_type", 4);
        mChatView.transitionTo(ChatMediaPreviewActivity.class, extras, 2, false);
    }

    /**
     * Sends shared audio directly when the uri resolves to a file path, using the text currently
     * typed in the view as the message.
     */
    private void processIncomingAudio(String groupId) {
        String audioUrl = mChatView.getStringExtra("extra_shared_audio");
        FileLog.d("Shared audio: {}", audioUrl);
        String compressedFile = fileHelper.getFilePath(Uri.parse(audioUrl));

        if (compressedFile != null) {
            FileLog.d("Shared processed audio: {}", compressedFile);
            // "dbMessageId" is passed as the message id, so success and failure updates in the
            // view target that fixed key.
            sendChatAttachment(compressedFile, null, "audio/aac", mChatView.getChatTextMessage(), groupId, null, null, "dbMessageId");
        } else {
            // When no file path can be resolved, the interactor's getAudio handles the uri and the
            // onGetAudio callback finishes the send.
            getmChatInteractor().getAudio(Uri.parse(audioUrl), groupId);
        }
    }

    @Override
    public void shareImage(String shareImageUrl) {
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
    public void getProcessedImageUri(String shareImageUrl, String message, String groupId) {
        currentMessage = message;
        getmChatInteractor().getImage(shareImageUrl, groupId);
    }

    @Override
    public void getProcessedVideoUri(Uri sharedVideoUri, String message, String groupId) {
        currentMessage = message;
        getmChatInteractor().getVideo(sharedVideoUri, groupId);
    }

    @Override
    public void onGetImageUri(Uri shareImageUri) {
        mChatView.stopLoading();

        if (shareImageUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
            shareIntent.setType("image/*");
            mChatView.startActionIntent(shareIntent, "Share via");
        } else {
            mChatView.showMessage("Error", "Problem processing the image url");
        }
    }

    @Override
    public void onGetVideoUri(Uri shareVideoUri) {
        mChatView.stopLoading();

        if (shareVideoUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareVideoUri);
            shareIntent.setType("video/*");
            mChatView.startActionIntent(shareIntent, "Share via");
        } else {
            mChatView.showMessage("Error", "Problem processing the video url");
        }
    }

    @Override
    public void onGetAudioUri(Uri shareAudioUri) {
        mChatView.stopLoading();

        if (shareAudioUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareAudioUri);
            shareIntent.setType("audio/*");
            mChatView.startActionIntent(shareIntent, "Share via");
        } else {
            mChatView.showMessage("Error", "Problem processing the audio url");
        }
    }

    @Override
    public void onGetImage(Uri shareImageUri, String groupId) {
        if (shareImageUri != null) {
            String imageTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

            String compressedImage = Utils.compressImage(shareImageUri.toString(), appContext);
            // The thumbnail is cut from the compressed file, not the original, and
            // extractThumbnail crops to fill the full 400 by 400 box.
            Bitmap bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(compressedImage), 400, 400);
            String thumbnailUri = fileHelper.saveBitmap(bitmap).getAbsolutePath();
            // The saved thumbnail path becomes imageUri, so it is deleted if the chat message send
            // fails.
            sendChatAttachment(compressedImage, thumbnailUri, "image/jpeg", currentMessage, groupId, null, null, "dbMessageId");
        }
    }

    @Override
    public void onGetVideo(String shareImageUri, String groupId) {
        if (shareImageUri != null) {
            Timber.i("Video uri: %s", shareImageUri);
            String imageTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String compressedFile = fileHelper.getFilePath(Uri.parse(shareImageUri));
            // When the uri does not resolve to a file path, the raw string is used both for the
            // thumbnail and for the upload.
            if (compressedFile == null) compressedFile = shareImageUri;
            // kind 2 = full screen thumbnail
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(compressedFile, 2);
            String thumbnailFile = fileHelper.saveBitmap(bitmap).getAbsolutePath();
            sendChatAttachment(compressedFile, thumbnailFile, "video/mp4", currentMessage, groupId, null, null, "dbMessageId");
        }
    }

    @Override
    public void onGetAudio(String shareAudioUri, String groupId) {
        if (shareAudioUri != null) {
            Timber.i("onGetAudio : %s", shareAudioUri);
            String compressedFile = fileHelper.getFilePath(Uri.parse(shareAudioUri));
            sendChatAttachment(compressedFile != null ? compressedFile : shareAudioUri, null, "audio/aac", mChatView.getChatTextMessage(), groupId, null, null, "dbMessageId");
        }
    }
}
