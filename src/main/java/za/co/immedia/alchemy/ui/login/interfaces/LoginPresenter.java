/*
 * Declares what the login screens call on their presenter. It checks whether a phone number is
 * registered or a user exists, starts up the login view, creates a registration from a username
 * and password, and stores and registers the push token.
 */
package za.co.immedia.alchemy.ui.login.interfaces;

import android.content.Context;

/**
 * The login screens' presenter (LoginPresenterImpl).
 */
public interface LoginPresenter {

    /**
     * Takes ten strings: first the phone parts, device type, user name and login provider, then
     * the token and the profile fields that LoginView.navigateToRegisterView also carries.
     */
    void requestCellphoneNumberRegistrationStatus(String countryCode, String cellphoneNumber, String deviceType,
                                                  String userName, String loginProvider, String token,
                                                  String email, String firstName, String lastName,
                                                  String fullName);

    void requestUserExist(String countryCode, String cellphoneNumber, String deviceType, String userName,
                          String loginProvider);

    /**
     * Takes the same five arguments as requestUserExist.
     */
    void checkUserExist(String countryCode, String cellphoneNumber, String deviceType, String userName,
                        String loginProvider);

    /**
     * Goes home when a user is signed in, otherwise sets up the login view.
     */
    void onLoginInit();

    void requestCreateGlobalLabsUserRegistration(String username, String password, String countryCode,
                                                 String cellphone, String userName, String loginProvider);

    void setPushToken(String token, Context context);

    void registerDeviceForPush(String deviceType);
}
