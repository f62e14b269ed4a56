/*
 * Presenter contract for the profile screen: load the profile into the view, save edited fields
 * and the profile image, request a one-time code to confirm a phone number, register a push token
 * and log out.
 */
package za.co.immedia.alchemy.ui.settings.interfaces;

import java.util.List;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

public interface ProfilePresenter {

    void initProfileView();

    void handleUpdateProfile(String firstName, String lastName, String email,
                             String cellNumber, String gender,
                             List<ProfileFieldItem> profileFields, String profileImageUrl);

    void requestOtpConfirmPhone(String countryCode, String cellNumber);

    void handleUpdateProfileImage(String profileImageUrl, String isoCode);

    void registerDeviceForPush(String registrationToken);

    void doLogout();

}
