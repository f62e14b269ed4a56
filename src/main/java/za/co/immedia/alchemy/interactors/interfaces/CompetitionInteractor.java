package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.competition.listeners.GetCompetitionsOnFinishedListener;

/** Loads the tenant's competitions. Results reach the listener on the main thread. */
public interface CompetitionInteractor {

    void fetchCompetitions(CompositeSubscription compositeSubscription,
                           GetCompetitionsOnFinishedListener getCompetitionsOnFinishedListener);
}
