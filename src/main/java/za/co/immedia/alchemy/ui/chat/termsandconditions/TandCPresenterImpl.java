/*
 * Drives the terms prompt from the signed-in user's server profile. checkTermsAndConditions does
 * nothing for a signed-out user. Otherwise it fetches the profile through the interactor, tied to
 * the view's composite subscription, and asks the view to show the updated terms only when all
 * three conditions hold. Accepting sends the timestamp and email back to the server. Denying is
 * handled locally and makes no server call. Failures in either server call are only logged, so the
 * user sees nothing.
 */
package za.co.immedia.alchemy.ui.chat.termsandconditions;

import timber.log.Timber;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;

/**
 * Asks a signed-in user with a verified email who has not agreed to the current terms to accept
 * them before chatting; denying signs the user out.
 */
public class TandCPresenterImpl implements TandCPresenter {

    private final TandCView mTandCView;
    private final TandCInteractor mTandCInteractor;
    private final UserAccountInteractor mUserAccountInteractor;

    public TandCPresenterImpl(TandCView tandCView, TandCInteractor tandCInteractor, UserAccountInteractor userAccountInteractor) {
        mTandCView = tandCView;
        mTandCInteractor = tandCInteractor;
        mUserAccountInteractor = userAccountInteractor;
    }

    @Override
    public void checkTermsAndConditions() {
        // Without a session there is no profile to fetch, so no request is made and no prompt can
        // appear.
        if (!mUserAccountInteractor.isUserSignedIn()) {
            return;
        }
        mTandCInteractor.fetchCurrentUser(mTandCView.getCompositeSubscription(), mUserAccountInteractor.getDeviceRegistrationId(), new OnFetchProfileListener() {
            @Override
            public void onSuccess(UserResponse userResponse) {
                // Boolean.FALSE.equals treats a missing isCompliant as compliant. For example,
                // null gives no prompt, false with a non-null, verified email gives the prompt,
                // and false with a null email gives none.
                if (Boolean.FALSE.equals(userResponse.isCompliant) && userResponse.email != null && userResponse.emailVerified) {
                    mTandCView.showUpdatedTermsAndConditions(userResponse.email);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed fetch leaves the screen as it is; the prompt is simply not shown this
                // time.
                Timber.e(throwable, "checkTermsAndConditions");
            }
        });
    }

    @Override
    public void acceptTermsAndConditions(String timeStamp, String email) {
        // The success callback is empty, so the view is not told the agreement was stored. If the
        // update fails, it is only logged and the next check will prompt again.
        mTandCInteractor.agreeToTermsAndConditions(mTandCView.getCompositeSubscription(), timeStamp, email, new OnUpdateProfileListener() {
            @Override
            public void onSuccess(UserResponse userResponse) {
            }

            @Override
            public void onError(Throwable throwable) {
                Timber.e(throwable, "acceptTermsAndConditions");
            }
        });
    }

    @Override
    public void denyTermsAndConditions() {
        // The session is ended before the view hears about the denial, so whatever the view does
        // next already sees a signed-out user.
        mUserAccountInteractor.signOut();
        mTandCView.onTermsAndConditionsDenied();
    }
}
