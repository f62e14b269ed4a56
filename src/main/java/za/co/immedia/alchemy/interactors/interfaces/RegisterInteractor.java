/*
 * Declares the registration calls: checking whether a user exists, and registering with a
 * UserRequest, custom profile fields and a device token. It also covers loading the current user
 * and the field definitions, requesting and verifying OTPs, and updating fields. Every method
 * returns void and takes a CompositeSubscription and a listener. submitUserRegistration is the
 * only one whose first parameter is not the subscription, since its id comes first.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.login.listeners.OnUserExistsFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnRegistrationFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileFieldsListener;

public interface RegisterInteractor {

    /**
     * This user-exists check takes a first name where LoginInteractor's version takes a phone
     * number.
     */
    void submitUserExists(CompositeSubscription compositeSubscription, String dateOfBirth, String gender, String first_name,
                          OnUserExistsFinishedListener onUserExistsFinishedListener);

    void submitUserRegistration(String id, CompositeSubscription compositeSubscription, UserRequest userRequest,
                                List<ProfileFieldItem> profileFields, String deviceToken,
                                OnRegistrationFinishedListener onRegistrationFinishedListener);

    /**
     * Loads the current user by an id and a birth date, not by the user id and phone number pair
     * used in LoginInteractor and OtpInteractor.
     */
    void fetchCurrentUser(CompositeSubscription compositeSubscription, String id,
                          String birth_date, OnFetchProfileListener onFetchProfileListener);

    void fetchProfileFields(CompositeSubscription compositeSubscription,
                            OnFetchProfileFieldsListener onFetchProfileFieldsListener);

    /**
     * requestOtp takes a code along with the phone number and first name, while requestPhoneOtp
     * takes name and first_name; both report to OnRequestOtpFinishedListener.
     */
    void requestOtp(CompositeSubscription compositeSubscription, String phoneNumber, String code, String firstName,
                    OnRequestOtpFinishedListener onRequestOtpFinishedListener);

    void verifyToken(CompositeSubscription compositeSubscription, String phoneNumber, String firstName, String token,
                     OnSubmitOtpFinishedListener onSubmitOtpFinishedListener);

    /**
     * Unlike ProfileInteractor's updateProfileFields, this one also takes a CompositeSubscription.
     */
    void updateProfileFields(CompositeSubscription compositeSubscription, List<ProfileFieldItem> profileFields,
                             OnUpdateProfileFieldsListener onUpdateProfileFieldsListener);

    void requestPhoneOtp(CompositeSubscription compositeSubscription, String phoneNumber, String name, String first_name,
                         OnRequestOtpFinishedListener onRequestOtpFinishedListener);
}
