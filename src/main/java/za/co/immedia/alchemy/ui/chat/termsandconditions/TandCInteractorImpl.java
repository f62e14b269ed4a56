/*
 * Turns the network manager's user observables into listener callbacks for the terms check. Both
 * public methods build an anonymous observer and route the call through subscribe, so they share
 * one threading and lifetime policy. Each subscription is added to the caller's
 * CompositeSubscription, so clearing or unsubscribing that composite cancels a pending call and
 * its listener is never reached. onNext goes to the listener's onSuccess and errors to onError.
 * Completion is ignored, so a call that completes without emitting calls neither method.
 */
package za.co.immedia.alchemy.ui.chat.termsandconditions;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;

/** Calls the user endpoints on a new thread and answers on the main thread. */
public class TandCInteractorImpl implements TandCInteractor {

    private final NetworkManager mNetworkManager;

    public TandCInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }

    @Override
    public void fetchCurrentUser(CompositeSubscription compositeSubscription, String registrationId, OnFetchProfileListener listener) {
        // A null registration id is sent as an empty string, so the fetch never receives null. The
        // listener gets whatever user the server returns for that id.
        subscribe(compositeSubscription, mNetworkManager.fetchCurrentProfile(registrationId == null ? "" : registrationId), new Observer<UserResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }

            @Override
            public void onNext(UserResponse userResponse) {
                listener.onSuccess(userResponse);
            }
        });
    }

    @Override
    public void agreeToTermsAndConditions(CompositeSubscription compositeSubscription, String timeStamp, String email, OnUpdateProfileListener listener) {
        // The request holds only the agreement timestamp and the email. The listener receives the
        // user the server sends back after the update.
        subscribe(compositeSubscription, mNetworkManager.updateUserProfile(new UserRequest(timeStamp, email)), new Observer<UserResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }

            @Override
            public void onNext(UserResponse userResponse) {
                listener.onSuccess(userResponse);
            }
        });
    }

    /**
     * Shared by both calls. It runs the request on a fresh thread and delivers the result on the
     * Android main thread, so listeners can touch views directly. It registers the subscription
     * with the caller's composite so the caller owns cancellation.
     */
    private void subscribe(CompositeSubscription compositeSubscription, Observable<UserResponse> call, Observer<UserResponse> observer) {
        compositeSubscription.add(call
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }
}
