/*
 * Declares what the home presenter calls on its screen. It holds a CompositeSubscription, flags
 * for device validity and live streams, error and verification prompts, prompts for a new device,
 * search-menu visibility, a progress dialog, and hooks for profile refresh and social sign-out.
 */
package za.co.immedia.alchemy.ui.home.interfaces;

import rx.subscriptions.CompositeSubscription;

/** The home shell, as HomePresenterImpl drives it. */
public interface HomeView {
    CompositeSubscription getCompositeSubscription();

    void setValidDevice(boolean valid);

    void setLiveStreamTenant(boolean hasLiveStream, boolean hasManyStreams);

    void showError(Throwable throwable);

    void showNewDeviceVerifyDevice();

    void showNewDeviceNoEmail();

    void showNewDeviceMaxDevice(int allowedNumberOfDevices);

    void showFillEmail();

    void showVerifyEmail();

    void updateTermsAndConditions(String email);

    void showToast();

    void showVerificationAlertDialog(boolean emailVerification);

    void showSearchMenuItem();

    void hideSearchMenuItem();

    void showProgressDialog();

    void hideProgressDialog();

    void signOutFromGoogleApple();

    void refreshProfile();
}
