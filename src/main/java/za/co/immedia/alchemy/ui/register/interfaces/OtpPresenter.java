/*
 * Declares what an OTP screen can ask of its presenter: submitting or confirming a code, asking
 * for a new or resent code, registering the device for push, creating a registration record,
 * deleting the account, and the onResume and onDestroy lifecycle hooks. Every method returns void,
 * so results cannot come back as return values and must reach the screen another way, such as the
 * OtpView callbacks.
 */
package za.co.immedia.alchemy.ui.register.interfaces;

import android.content.Context;

/**
 * Presenter interface for interactions between Otp View and Otp presenter
 */
public interface OtpPresenter {

    /**
     * handle OTP submission
     *
     * @param otp Otp code
     */

    void handleOtpSubmission(final String otp,
                             final String mobileNumber,
                             final String token,
                             final boolean isOnboard,
                             String firstName,
                             String lastName);

    /**
     * confirm the OTP code
     */
    void confirmOTP(final String hash, final String code, final String appApplicationId, final String appBuildVersion);


    /**
     * confirm the phone OTP code
     */
    void confirmPhoneOTP(final String hash, final String code, final String tenantTag,
                         final String appApplicationId);

    /**
     * Takes the number alone, whereas requestResendPhoneOtp below also carries the push device id.
     */
    void requestNewOtp(final String msisdn);

    void requestResendPhoneOtp(final String msisdn, final String pushNotificationDeviceId);

    void deleteAccount(Context context);

    void onResume();


    void registerDeviceForPush(String pushNotificationDeviceId);

    /**
     * Unlike RegisterPresenter's method of the same name, this one also takes a userId and a
     * tenantTag.
     */
    void requestCreateGlobalLabsUserRegistration(String userId,
                                                 String hash,
                                                 String msisdn,
                                                 String globalUserId,
                                                 String tenantTag);

    void onDestroy();


}
