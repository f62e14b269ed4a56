package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;
import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;

/**
 * Calls the home screen makes. Every method returns void; results reach the listener on the main
 * thread, and the subscription is added to the given composite so the caller can cancel it.
 */
public interface HomeInteractor {

    void fetchLiveStream(CompositeSubscription compositeSubscription,
                         GetLiveStreamOnFinishedListener getLiveStreamOnFinishedListener);

    void fetchCurrentUser(CompositeSubscription compositeSubscription, String registrationId,
                          OnFetchProfileListener onFetchProfileListener);

    /**
     * The two Strings become the user update's terms-accepted time stamp and email, in that
     * order.
     */
    void updateCurrentUser(CompositeSubscription compositeSubscription, String lastTermsAndConditionsAgreedTimeStamp,
                           String email, OnUpdateProfileListener onUpdateProfileListener);

    void resendEmailVerification(CompositeSubscription compositeSubscription,
                                 PanicAlertOnFinishedListener panicAlertOnFinishedListener);

    void resendDeviceVerification(CompositeSubscription compositeSubscription,
                                  PanicAlertOnFinishedListener panicAlertOnFinishedListener);
}
