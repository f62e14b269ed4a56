package za.co.immedia.alchemy.ui.chat.termsandconditions;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;

/** Reads the signed-in user and records the time the user agreed to the terms. */
public interface TandCInteractor {

    void fetchCurrentUser(CompositeSubscription compositeSubscription, String registrationId, OnFetchProfileListener listener);

    void agreeToTermsAndConditions(CompositeSubscription compositeSubscription, String timeStamp, String email, OnUpdateProfileListener listener);
}
