/*
 * Presenter for the support screen: it is built with the view, the interactor and a subscription
 * container, and stores all three in final fields.
 */
package za.co.immedia.alchemy.ui.support.listeners;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor;
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter;
import za.co.immedia.alchemy.ui.support.interfaces.SupportView;

public class SupportPresenterImpl implements SupportPresenter {
    private final SupportView mSupportView;
    private final SupportInteractor mSupportInteractor;
    private final CompositeSubscription mCompositeSubscription;

    /**
     * All three collaborators come from the caller, so whoever builds the presenter decides when
     * the shared subscription container is cleared.
     */
    public SupportPresenterImpl(SupportView supportView, SupportInteractor supportInteractor,
                                CompositeSubscription compositeSubscription) {
        mSupportView = supportView;
        mSupportInteractor = supportInteractor;
        mCompositeSubscription = compositeSubscription;
    }
}
