package za.co.immedia.alchemy.ui.chat.termsandconditions;

import rx.subscriptions.CompositeSubscription;

/** The chat screen as the terms presenter drives it: it asks the user to accept updated terms. */
public interface TandCView {

    CompositeSubscription getCompositeSubscription();

    /** The server says the user has not agreed to the current terms. */
    void showUpdatedTermsAndConditions(String email);

    /** The user denied the terms and is signed out. */
    void onTermsAndConditionsDenied();
}
