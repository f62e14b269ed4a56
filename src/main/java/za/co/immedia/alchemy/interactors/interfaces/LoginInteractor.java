/*
 * Declares the login calls a caller drives: requesting a one-time password, verifying the token,
 * checking whether the user already exists, creating the user, loading the current user and
 * registering a push token. The OTP, user-exists and user-creation steps each come in two variants
 * with different inputs. Each step is a separate void call with its own listener, and the
 * interface itself enforces no order between them. setPushToken is the only method that takes an
 * Android Context and neither a subscription nor a listener.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.login.listeners.OnUserExistsFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;

public interface LoginInteractor {

    /**
     * Unlike requestGlobalLabsOtp, this variant sends a device id and an app signature alongside
     * the phone number.
     */
    void requestOtp(CompositeSubscription compositeSubscription, String phoneNumber, String deviceId,
                    String appSignature, OnRequestOtpFinishedListener onRequestOtpFinishedListener);

    void requestGlobalLabsOtp(CompositeSubscription compositeSubscription, String phoneNumber,
                              OnRequestOtpFinishedListener onRequestOtpFinishedListener);

    void verifyToken(CompositeSubscription compositeSubscription, String phoneNumber, String countryCode, String token,
                     OnSubmitOtpFinishedListener onSubmitOtpFinishedListener);

    void submitUserExists(CompositeSubscription compositeSubscription, String dateOfBirth,
                          String gender, String phoneNumber, OnUserExistsFinishedListener onUserExistsFinishedListener);

    /**
     * Takes a verification mode, a subscriber id and a device brand instead of the birth date,
     * gender and phone number used by submitUserExists, yet reports to the same listener type.
     */
    void submitGlobalLabsUserExists(CompositeSubscription compositeSubscription, String verificationMode, String subscriberId,
                                    String deviceBrand, OnUserExistsFinishedListener onUserExistsFinishedListener);

    void fetchCurrentUser(CompositeSubscription compositeSubscription, String userID, String phoneNumber,
                          OnFetchProfileListener onFetchProfileListener);

    void setPushToken(String phoneNumber, Context context);

    /**
     * Completes an existing profile id with a birth date and gender; OtpInteractor declares the
     * same signature.
     */
    void submitGlobalLabsUserCreation(CompositeSubscription compositeSubscription, String profileId,
                                      String dob, String gender, OnCreateGlobaLabsUserlistener onCreateGlobaLabsUserlistener);
}
