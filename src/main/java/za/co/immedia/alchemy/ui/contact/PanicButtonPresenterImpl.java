/*
 * When the signed-in user presses the button, the opposite of the stored flag is chosen as the
 * target state. The matching interactor call then goes out with a listener that remembers that
 * target. Only after the server confirms is the new flag written to the panic preferences and
 * pushed to the view. A failure only shows the error and leaves the flag unchanged, so the next
 * press repeats the same request.
 */
package za.co.immedia.alchemy.ui.contact;

import android.content.Context;
import android.content.SharedPreferences;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;
import za.co.immedia.helperkit.constant.Constants;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * The panic button raises the signed-in user's alert on the server, and a second press cancels
 * it; whether an alert is raised is kept in the panic preferences.
 */
public class PanicButtonPresenterImpl implements PanicButtonPresenter {
    private final PanicButtonView mPanicButtonView;
    private final PanicButtonInteractor mPanicButtonInteractor;
    private final UserAccountInteractor mUserAccountInteractor;
    /**
     * Passed to each interactor call, which ties the request to it; this presenter never clears
     * it.
     */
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

    /**
     * The preferences are looked up through the application context on each use, so the presenter
     * holds no context of its own.
     */
    private SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(Constants.PANIC_PREFERENCE, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isPanicAlertActivated() {
        // With nothing stored the default is false, so the first press raises an alert.
        return preferences().getBoolean(Constants.PANIC_ALERT_ACTIVATED, false);
    }

    @Override
    public void onPanicButtonPressed() {
        // A signed-out user's press is ignored, and nothing is sent or stored.
        if (!mUserAccountInteractor.isUserSignedIn()) {
            return;
        }
        // The target is fixed when the button is pressed: a stored false gives activate = true,
        // which calls sendPanicAlert, and success then stores true.
        final boolean activate = !isPanicAlertActivated();
        PanicAlertOnFinishedListener listener = new PanicAlertOnFinishedListener() {
            @Override
            public void onSuccess(Response response) {
                // apply writes in the background, but this runs only after a successful response,
                // so the flag never gets ahead of the server.
                preferences().edit().putBoolean(Constants.PANIC_ALERT_ACTIVATED, activate).apply();
                mPanicButtonView.setPanicAlertActivated(activate);
            }

            @Override
            public void onError(Throwable throwable) {
                // The flag is not touched here, so the view should keep showing the previous
                // state.
                mPanicButtonView.showError(throwable);
            }
        };
        if (activate) {
            mPanicButtonInteractor.sendPanicAlert(mCompositeSubscription, listener);
        } else {
            mPanicButtonInteractor.deletePanicAlert(mCompositeSubscription, listener);
        }
    }
}
