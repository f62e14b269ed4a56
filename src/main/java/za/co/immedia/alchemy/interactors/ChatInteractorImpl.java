/*
 * Turns each chat request from NetworkManager into an Rx subscription through run. run subscribes
 * on a new thread, delivers results on the main thread and adds the subscription to the composite
 * the caller passes in, so unsubscribing that composite drops pending replies. Replies with no
 * payload the listener needs go to its no-argument onSuccess. The media getters do no I/O: they
 * convert between String and Uri and hand the value to the listener given at construction.
 */
package za.co.immedia.alchemy.interactors;

import android.net.Uri;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody;
import za.co.immedia.alchemy.network.NetworkManager;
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
import za.co.immedia.alchemy.utils.MediaHelper;

/**
 * Chat requests on a new thread, each answered to its listener on the main thread; the
 * subscription goes into the caller's composite. Shared media come back through the listener.
 */
public class ChatInteractorImpl implements ChatInteractor {

    /**
     * Receives the media callbacks; each request method answers its own listener instead.
     */
    protected final ChatInteractorListener mListener;
    protected final NetworkManager mNetworkManager;
    protected final Provider<CompositeSubscription> mCompositeSubscription;
    protected final MediaHelper mMediaHelper;

    /**
     * The four collaborators are protected so subclasses can reach them; ChatThreadInteractorImpl
     * uses mNetworkManager together with run.
     */
    public ChatInteractorImpl(ChatInteractorListener listener, NetworkManager networkManager,
                              Provider<CompositeSubscription> compositeSubscription, MediaHelper mediaHelper) {
        mListener = listener;
        mNetworkManager = networkManager;
        mCompositeSubscription = compositeSubscription;
        mMediaHelper = mediaHelper;
    }

    /**
     * Each emitted item goes to onSuccess and an error goes to onError. Completion is ignored, so
     * a request that completes without emitting reaches neither callback.
     */
    protected static <T> void run(CompositeSubscription cs, Observable<T> request, Action1<T> onSuccess,
                                  Action1<Throwable> onError) {
        // newThread starts a fresh thread for each subscription instead of reusing a pool.
        cs.add(request.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onError.call(e);
                    }

                    @Override
                    public void onNext(T t) {
                        onSuccess.call(t);
                    }
                }));
    }

    @Override
    public void fetchChatItems(CompositeSubscription cs, String groupId, String pageDate, Boolean ignoreLimit,
                               GetChatItemsOnFinishedListener l) {
        // A null ignoreLimit counts as false.
        run(cs, mNetworkManager.getChats(groupId, pageDate, Boolean.TRUE.equals(ignoreLimit)), l::onSuccess, l::onError);
    }

    @Override
    public void sendChat(CompositeSubscription cs, SendChatRequest sendChatRequest, SendChatOnFinishedListener l) {
        run(cs, mNetworkManager.postChat(sendChatRequest), l::onSuccess, l::onError);
    }

    @Override
    public void sendChatAttachment(CompositeSubscription cs, String fileUri, String imageUri, String type,
                                   String jsonString, String jsonMimeType, SendChatAttachmentOnFinishedListener l) {
        // All five attachment arguments go to NetworkManager unchanged.
        run(cs, mNetworkManager.postChatAttachment(fileUri, imageUri, type, jsonString, jsonMimeType), l::onSuccess, l::onError);
    }

    @Override
    public void fetchChatUserProfile(CompositeSubscription cs, String userId, SendChatUserProfileOnFinishedListener l) {
        run(cs, mNetworkManager.getChatUserProfile(userId), l::onSuccess, l::onError);
    }

    @Override
    public void sendReaction(CompositeSubscription cs, String chatId, String reaction, ReactionsOnFinishedListener l) {
        // The reaction string is sent as given; deleteReaction below needs only the message id.
        run(cs, mNetworkManager.sendReaction(chatId, reaction), l::onSuccess, l::onError);
    }

    @Override
    public void deleteReaction(CompositeSubscription cs, String chatId, ReactionsOnFinishedListener l) {
        run(cs, mNetworkManager.deleteReaction(chatId), l::onSuccess, l::onError);
    }

    @Override
    public void deleteMessage(CompositeSubscription cs, String chatId, DeleteChatOnFinishedListener l) {
        // The response is dropped; the listener learns only that the call succeeded.
        run(cs, mNetworkManager.deleteMessage(chatId), r -> l.onSuccess(), l::onError);
    }

    @Override
    public void pinMessage(CompositeSubscription cs, String chatId, boolean pin, DeleteChatOnFinishedListener l) {
        // The pin flag is passed through as given, and success carries no data.
        run(cs, mNetworkManager.pinMessage(chatId, pin), r -> l.onSuccess(), l::onError);
    }

    @Override
    public void lockMessage(CompositeSubscription cs, String chatId, boolean lock, DeleteChatOnFinishedListener l) {
        // As with pinMessage, the flag goes to NetworkManager and success carries no data.
        run(cs, mNetworkManager.lockMessage(chatId, lock), r -> l.onSuccess(), l::onError);
    }

    /** The app's API has no chat campaign endpoint, so there is never a campaign to show. */
    @Override
    public void fetchChatCampaigns(CompositeSubscription cs, GetChatCampaignsOnFinishedListener l) {
        // Runs synchronously on the caller's thread and adds no subscription, unlike the other
        // requests.
        l.onError(new UnsupportedOperationException("no chat campaigns"));
    }

    @Override
    public void blockUserRequest(CompositeSubscription cs, String userId, BaseFinishedInterface l) {
        // Success carries no data, so the listener's onSuccess takes no argument.
        run(cs, mNetworkManager.blockUser(userId), r -> l.onSuccess(), l::onError);
    }

    @Override
    public void reportUserRequest(CompositeSubscription cs, ReportUserBody reportUserBody, GetReportedUserFinished l) {
        // The listener gets the reply to the report; reportContent below works the same way.
        run(cs, mNetworkManager.reportUser(reportUserBody), l::onSuccess, l::onError);
    }

    @Override
    public void reportContent(CompositeSubscription cs, ReportContentBody reportContentBody, GetContentReportedFinished l) {
        run(cs, mNetworkManager.reportContent(reportContentBody), l::onSuccess, l::onError);
    }

    @Override
    public void getAudio(Uri uri, String groupId) {
        // Passes the Uri on as a string; the image getters parse a string into a Uri instead.
        mListener.onGetAudio(uri.toString(), groupId);
    }

    @Override
    public void getImage(String url, String groupId) {
        // Uri.parse does not validate, so a malformed url still reaches the listener as a Uri.
        mListener.onGetImage(Uri.parse(url), groupId);
    }

    @Override
    public void getVideo(Uri uri, String groupId) {
        mListener.onGetVideo(uri.toString(), groupId);
    }

    @Override
    public void getImageUri(String url) {
        // Same conversion as getImage, without a group id.
        mListener.onGetImageUri(Uri.parse(url));
    }

    @Override
    public void getVideoUri(String url) {
        mListener.onGetVideoUri(Uri.parse(url));
    }

    @Override
    public void getAudioUri(String url) {
        mListener.onGetAudioUri(Uri.parse(url));
    }
}
