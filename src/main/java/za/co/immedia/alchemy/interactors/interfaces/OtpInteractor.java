/*
 * Declares the calls behind a one-time password flow: requesting and resending a code, submitting
 * it, confirming a phone number and starting an SMS listener. It also declares account deletion,
 * current user loading and profile creation. Every method returns void and takes a
 * CompositeSubscription and a listener. Results therefore come back through callbacks, and all
 * pending work added to the subscription can be cancelled together.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitConfirmPhoneOtpListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.StartSMSListenerListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnDeleteAcccountListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;

public interface OtpInteractor {

    void requestOtp(CompositeSubscription compositeSubscription, String phoneNumber,
                    OnRequestOtpFinishedListener onRequestOtpFinishedListener);

    void submitOtp(CompositeSubscription compositeSubscription, String code, String phoneNumber, String name,
                   OnSubmitOtpFinishedListener onSubmitOtpFinishedListener);

    /**
     * Takes both a name and a first_name string, and reports to OnSubmitConfirmPhoneOtpListener
     * rather than the OnSubmitOtpFinishedListener used by submitOtp.
     */
    void submitPhoneOtp(CompositeSubscription compositeSubscription, String phoneNumber, String name, String first_name,
                        OnSubmitConfirmPhoneOtpListener onSubmitConfirmPhoneOtpListener);

    /**
     * Resending carries a device id and an app signature that requestOtp in this interface does
     * not take.
     */
    void requestResendOtp(CompositeSubscription compositeSubscription, String phoneNumber,
                          String deviceId, String appSignature, OnRequestOtpFinishedListener onRequestOtpFinishedListener);

    void deleteAccount(CompositeSubscription compositeSubscription, OnDeleteAcccountListener onDeleteAcccountListener);

    void fetchCurrentUser(CompositeSubscription compositeSubscription, String userID, String phoneNumber,
                          OnFetchProfileListener onFetchProfileListener);

    void submitGlobalLabsUserCreation(CompositeSubscription compositeSubscription, String profileId, String dob,
                                      String gender, OnCreateGlobaLabsUserlistener onCreateGlobaLabsUserlistener);

    /**
     * Takes no phone number or code; its listener is the only channel through which the caller
     * hears how starting the SMS listener went.
     */
    void startSMSListener(CompositeSubscription compositeSubscription, StartSMSListenerListener startSMSListenerListener);
}
