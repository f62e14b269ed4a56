/*
 * Declares a single account deletion call that takes no account id, and whose outcome can only
 * reach the caller through the listener, since it returns void.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.settings.listeners.OnDeleteAcccountListener;

public interface DeleteAccountInteractor {

    void deleteAccount(CompositeSubscription compositeSubscription, OnDeleteAcccountListener onDeleteAcccountListener);
}
