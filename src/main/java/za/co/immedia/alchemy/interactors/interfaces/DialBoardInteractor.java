package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.dialboard.listeners.GetDialBoardOnFinishedListener;

/**
 * Loads the tenant's dial board (the numbers the app offers to call).
 */
public interface DialBoardInteractor {

    void fetchDialBoardItems(CompositeSubscription compositeSubscription,
                             GetDialBoardOnFinishedListener getDialBoardOnFinishedListener);
}
