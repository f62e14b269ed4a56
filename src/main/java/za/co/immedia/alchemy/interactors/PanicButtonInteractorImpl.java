/*
 * sendPanicAlert and deletePanicAlert differ only in which NetworkManager Observable they pass to
 * subscribe. subscribe runs it on a new thread, relays each Response to onSuccess and sends a
 * failure to onError. Completion is ignored, and the instance keeps no state between calls.
 */
package za.co.immedia.alchemy.interactors;

import retrofit.client.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;

/**
 * Sends and cancels panic alerts on a new thread, reporting to the listener on the main thread.
 * Each subscription goes into the caller's composite.
 */
public class PanicButtonInteractorImpl implements PanicButtonInteractor {

    /**
     * Supplies both alert requests; set once in the constructor.
     */
    private final NetworkManager mNetworkManager;

    public PanicButtonInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }

    @Override
    public void sendPanicAlert(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener panicAlertOnFinishedListener) {
        subscribe(compositeSubscription, mNetworkManager.sendPanicAlert(), panicAlertOnFinishedListener);
    }

    @Override
    public void deletePanicAlert(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener panicAlertOnFinishedListener) {
        subscribe(compositeSubscription, mNetworkManager.deletePanicAlert(), panicAlertOnFinishedListener);
    }

    /**
     * The shared path of both alert calls. The Observable is subscribed only here, and the
     * subscription goes into the caller's composite, so unsubscribing that composite drops the
     * listener callbacks.
     */
    private void subscribe(CompositeSubscription compositeSubscription, Observable<Response> call,
                           PanicAlertOnFinishedListener panicAlertOnFinishedListener) {
        compositeSubscription.add(call
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        panicAlertOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        // Gets the raw Retrofit Response. No status check happens here, so
                        // anything the Observable emits counts as success.
                        panicAlertOnFinishedListener.onSuccess(response);
                    }
                }));
    }
}
