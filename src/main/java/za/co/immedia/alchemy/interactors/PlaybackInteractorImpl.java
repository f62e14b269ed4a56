/*
 * fetchLiveStream subscribes to NetworkManager.getLiveStream, relays each emitted list to
 * onSuccess and sends a failure to onError. It keeps the subscription in the composite given at
 * construction, which clear() empties. Unlike the interactors that take a composite per call, this
 * one holds a single composite for its lifetime.
 */
package za.co.immedia.alchemy.interactors;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;

/**
 * Wraps the player's NetworkManager calls in Rx subscriptions kept in one composite.
 */
public class PlaybackInteractorImpl implements PlaybackInteractor {

    private final NetworkManager mNetworkManager;
    private final CompositeSubscription mCompositeSubscription;

    public PlaybackInteractorImpl(NetworkManager networkManager, CompositeSubscription compositeSubscription) {
        this.mNetworkManager = networkManager;
        this.mCompositeSubscription = compositeSubscription;
    }

    @Override
    public void fetchLiveStream(GetLiveStreamOnFinishedListener getLiveStreamOnFinishedListener) {
        // observeOn sits before subscribeOn, but subscribeOn acts on the subscription wherever it
        // appears in the chain. The request therefore still runs on a new thread, and results
        // still arrive on the main thread.
        mCompositeSubscription.add(mNetworkManager.getLiveStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<LiveResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getLiveStreamOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(List<LiveResponse> liveResponses) {
                        getLiveStreamOnFinishedListener.onSuccess(liveResponses);
                    }
                }));
    }

    @Override
    public void clear() {
        // clear unsubscribes running fetches but keeps the composite open, so a later
        // fetchLiveStream still works.
        mCompositeSubscription.clear();
    }
}
