/*
 * getDialBoardItems supplies an Observable: each list it emits goes to the listener's onSuccess,
 * and a failure goes to onError. Completion is ignored, so the listener hears nothing more once
 * the stream ends. The instance keeps no per-call state, so calls may overlap, each in its own
 * subscription.
 */
package za.co.immedia.alchemy.interactors;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.dialboard.listeners.GetDialBoardOnFinishedListener;

/**
 * Fetches the dial board on a new thread and reports to the listener on the main thread. The
 * subscription goes into the caller's composite, so unsubscribing it cancels the fetch.
 */
public class DialBoardInteractorImpl implements DialBoardInteractor {

    /**
     * The source of the dial board request, set once in the constructor.
     */
    private final NetworkManager mNetworkManager;

    public DialBoardInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }

    @Override
    public void fetchDialBoardItems(CompositeSubscription compositeSubscription,
                                    GetDialBoardOnFinishedListener getDialBoardOnFinishedListener) {
        // If the caller's composite was already unsubscribed, RxJava unsubscribes the added
        // subscription at once and the listener is never called.
        compositeSubscription.add(mNetworkManager.getDialBoardItems()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DialBoardItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDialBoardOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(List<DialBoardItem> dialBoardItems) {
                        getDialBoardOnFinishedListener.onSuccess(dialBoardItems);
                    }
                }));
    }
}
