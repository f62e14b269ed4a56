/*
 * Declares the calls a registration presenter makes on its screen: field validation, progress and
 * error display, alerts, showing profile fields, and navigation to the OTP or home view.
 */
package za.co.immedia.alchemy.ui.register.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;

public interface RegisterView {

    /**
     * Used to handle the returned user account.
     * @param userResponse
     */
    void showPhoneVerificationAlert(UserResponse userResponse);

    /**
     * Returns nothing; the outcome comes back through the OnSubmitOtpFinishedListener passed in.
     */
    void verifyToken(String phoneNumber, String countryCode, String registrationHash, OnSubmitOtpFinishedListener
            onSubmitOtpFinishedListener);

    void registerUser();

    boolean validateFullName(String alias);

    boolean validateEmailAddress(String alias);

    /**
     * One of two navigateToOtpView overloads: this one carries the registration hash, country code
     * and push device id, while the other takes only the mobile number.
     */
    void navigateToOtpView(String mobile, String registrationHash, String countryCode, String pushNotificationDeviceId);

    void showProgressDialog();

    void hideProgressDialog();

    void showErrorMessage(Throwable throwable);

    void navigateToHomeView();

    void navigateToOtpView(String mobile);

    CompositeSubscription getCompositeSubscription();

    void showAlertDialog(String title, CharSequence message);

    void setOnboardingSend(boolean onboardingSend);

    void setProfileFields(List<ProfileFieldItem> profileFields);

}
