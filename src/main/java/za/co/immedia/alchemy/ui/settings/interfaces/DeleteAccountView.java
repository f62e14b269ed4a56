/*
 * View contract for account deletion: sign-out, showing and dismissing a progress dialog, and its
 * Rx subscription container.
 */
package za.co.immedia.alchemy.ui.settings.interfaces;

import rx.subscriptions.CompositeSubscription;

public interface DeleteAccountView {

    void signOutFromGoogleApple();

    void showProgressDialog();

    void dismissProgressDialog();

    CompositeSubscription getCompositeSubscription();

}
