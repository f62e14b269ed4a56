/*
 * Wraps the home screen's network requests in RxJava subscriptions: each method subscribes to a
 * NetworkManager observable, runs the request on a new thread and hands the result or error to the
 * caller's listener on the Android main thread. Every subscription is added to the
 * CompositeSubscription the caller passes in, so the caller can unsubscribe all pending requests
 * together. Only the live-stream fetch retries on failure. Its retry count lives in an instance
 * field shared by every call on the same object, and only a successful result resets it.
 */
package za.co.immedia.alchemy.interactors;

import android.text.TextUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;
import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;

public class HomeInteractorImpl implements HomeInteractor {

    /**
     * Source of every request made here; the constructors store it and nothing else reassigns it.
     */
    NetworkManager mNetworkManager;
    GlobalLabsNetworkManager mGlobalLabsNetworkManager;
    /**
     * Counts unknown-host retries since the last live-stream result arrived. onError reads and
     * increments it, and onNext sets it back to zero.
     */
    private int fetchLiveStreamAttempts = 0;

    public HomeInteractorImpl(NetworkManager networkManager) {
        this.mNetworkManager = networkManager;
    }

    public HomeInteractorImpl(NetworkManager networkManager, GlobalLabsNetworkManager globalLabsNetworkManager) {
        this.mNetworkManager = networkManager;
        this.mGlobalLabsNetworkManager = globalLabsNetworkManager;
    }

    @Override
    public void fetchLiveStream(CompositeSubscription compositeSubscription, GetLiveStreamOnFinishedListener getLiveStreamOnFinishedListener) {
        // subscribeOn keeps the blocking request off the caller's thread, and observeOn moves the
        // callbacks to the main thread. In RxJava the listener therefore runs on the UI thread
        // whichever of the two operators comes first.
        compositeSubscription.add(mNetworkManager.getLiveStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<LiveResponse>>() {
                    // Left empty: the listener hears only through onNext or onError, never on
                    // completion.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts are always retried; unknown host errors only a limited number of times
                        if (e instanceof SocketTimeoutException) {
                            // Each retry starts a fresh request and adds a new subscription to the
                            // same composite, with no delay and no change to the counter.
                            fetchLiveStream(compositeSubscription, getLiveStreamOnFinishedListener);
                        } else if (e instanceof UnknownHostException) {
                            // Worked trace: failures seen with the counter at 0, 1, 2 and 3 each
                            // retry, leaving it at 4. The fifth unknown-host failure fails this
                            // test and reaches the listener, so there are at most four retries
                            // after the first attempt.
                            if (fetchLiveStreamAttempts <= 3) {
                                fetchLiveStreamAttempts++;
                                fetchLiveStream(compositeSubscription, getLiveStreamOnFinishedListener);
                            } else {
                                // The counter is not reset on this path. It stays at 4 until an
                                // onNext, so later unknown-host failures on this instance go
                                // straight to the listener.
                                getLiveStreamOnFinishedListener.onError(e);
                            }
                        } else {
                            // Errors other than timeouts and unknown host reach the listener at once.
                            getLiveStreamOnFinishedListener.onError(e);
                        }
                    }

                    @Override
                    public void onNext(List<LiveResponse> multiStreamResponses) {
                        // Resetting here gives the next run of unknown-host failures its full
                        // retry allowance again.
                        fetchLiveStreamAttempts = 0;
                        getLiveStreamOnFinishedListener.onSuccess(multiStreamResponses);
                    }
                }));

    }

    @Override
    public void fetchCurrentUser(CompositeSubscription compositeSubscription, String authorization, OnFetchProfileListener onFetchProfileListener) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so a null
        // authorization is sent as "" rather than as null.
        if (TextUtils.isEmpty(authorization)) {
            authorization = "";
        }
        // Follows the same thread pattern as fetchLiveStream: any error, timeouts included, goes
        // straight to the listener with no retry.
        compositeSubscription.add(mNetworkManager.fetchCurrentProfile(authorization)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onFetchProfileListener.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        onFetchProfileListener.onSuccess(userResponse);
                    }
                }));
    }

    /**
     * The listener's success callback receives the raw Retrofit Response, not a parsed model.
     */
    @Override
    public void resendEmailVerification(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener panicAlertOnFinishedListener) {
        compositeSubscription.add(mNetworkManager.resendEmailVerification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        panicAlertOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response userResponse) {
                        panicAlertOnFinishedListener.onSuccess(userResponse);
                    }
                }));
    }

    /**
     * Matches resendEmailVerification except for the endpoint, and reports to the same kind of
     * listener.
     */
    @Override
    public void resendDeviceVerification(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener panicAlertOnFinishedListener) {
        compositeSubscription.add(mNetworkManager.resendDeviceVerification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        panicAlertOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response userResponse) {
                        panicAlertOnFinishedListener.onSuccess(userResponse);
                    }
                }));
    }

    /**
     * Both strings are wrapped unchecked in a UserRequest, so null or empty values are passed on
     * as they are.
     */
    @Override
    public void updateCurrentUser(CompositeSubscription compositeSubscription, String registrationId,
                                  String authorization, OnUpdateProfileListener onUpdateProfileListener) {
        compositeSubscription.add(mNetworkManager.updateUserProfile(new UserRequest(registrationId, authorization))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onUpdateProfileListener.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        onUpdateProfileListener.onSuccess(userResponse);
                    }
                }));
    }

}
