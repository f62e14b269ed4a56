package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;

/**
 * Raises and cancels the signed-in user's panic alert. Results reach the listener on the main
 * thread.
 */
public interface PanicButtonInteractor {

    void sendPanicAlert(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener panicAlertOnFinishedListener);

    void deletePanicAlert(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener panicAlertOnFinishedListener);
}
