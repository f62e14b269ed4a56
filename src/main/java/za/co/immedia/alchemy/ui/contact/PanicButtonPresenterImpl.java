package za.co.immedia.alchemy.ui.contact;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public class PanicButtonPresenterImpl implements PanicButtonPresenter {
    private final PanicButtonView mPanicButtonView;
    private final PanicButtonInteractor mPanicButtonInteractor;
    private final UserAccountInteractor mUserAccountInteractor;
    private final CompositeSubscription mCompositeSubscription;
    private final AnalyticsTracker mAnalyticsTracker;

    public PanicButtonPresenterImpl(PanicButtonView panicButtonView, PanicButtonInteractor panicButtonInteractor,
                                    UserAccountInteractor userAccountInteractor, CompositeSubscription compositeSubscription,
                                    AnalyticsTracker analyticsTracker) {
        mPanicButtonView = panicButtonView;
        mPanicButtonInteractor = panicButtonInteractor;
        mUserAccountInteractor = userAccountInteractor;
        mCompositeSubscription = compositeSubscription;
        mAnalyticsTracker = analyticsTracker;
    }
}
