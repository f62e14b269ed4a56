/*
 * Declares what a registration screen asks of its presenter: sending the user's details with their
 * profile fields, loading those fields, push registration, and the phone-confirmation,
 * registration and status requests keyed by a global user id. Every method returns void.
 */
package za.co.immedia.alchemy.ui.register.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

public interface RegisterPresenter {

    void registerUser(String fullName, String fullSurname, String mobilePhone, String
            emailAddress, String whatsappNumber, String hearAboutUs, String heardAboutUsText,
                      List<ProfileFieldItem> profileFields, String pushNotificationDeviceId);

    /**
     * The caller supplies the CompositeSubscription, which is the same type that
     * RegisterView.getCompositeSubscription returns.
     */
    void fetchProfileFields(CompositeSubscription compositeSubscription);

    void registerDeviceForPush(String pushNotificationDeviceId);

    void requestOtpConfirmPhone(String globalUserId, String tenantTag);

    void requestCreateGlobalLabsUserRegistration(String globalUserId, String hash, String msisdn);

    void requestCellphoneNumberRegistrationStatus(String globalUserId,
                                                  String hash,
                                                  String msisdn,
                                                  String email,
                                                  String pushNotificationDeviceId);
}
