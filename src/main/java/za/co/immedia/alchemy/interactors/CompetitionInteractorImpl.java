/*
 * Wraps one NetworkManager call in an Rx subscription: the request runs on a fresh thread and the
 * list reaches the listener on the main thread.
 */
package za.co.immedia.alchemy.interactors;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.models.competition.Competition;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.competition.listeners.GetCompetitionsOnFinishedListener;

/**
 * Fetches the competitions on a new thread and reports to the listener on the main thread. The
 * subscription goes into the caller's composite.
 */
public class CompetitionInteractorImpl implements CompetitionInteractor {

    private final NetworkManager mNetworkManager;

    public CompetitionInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }

    @Override
    public void fetchCompetitions(CompositeSubscription compositeSubscription,
                                  GetCompetitionsOnFinishedListener getCompetitionsOnFinishedListener) {
        // Added to the caller's composite, so unsubscribing it drops a pending result. A composite
        // that is already unsubscribed cancels this subscription at once.
        compositeSubscription.add(mNetworkManager.getCompetitions()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Competition>>() {
                    // Completion needs no action because the list arrives in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors pass to the listener unchanged; nothing is retried here.
                        getCompetitionsOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(List<Competition> competitions) {
                        // Called once for each emission; an empty list is passed on as is.
                        getCompetitionsOnFinishedListener.onSuccess(competitions);
                    }
                }));
    }
}
