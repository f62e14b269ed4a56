/*
 * Sends the OTP screen's requests through OtpInteractor and reports the results to OtpView, using
 * the view's composite subscription for each call. The calls that show the progress dialog dismiss
 * it on both success and failure. Signing in with a code chains three steps: handleOtpSubmission
 * stores the new tokens, fetchCurrentUser copies the profile onto the stored user, and signedIn
 * goes home and then registers the device for push. confirmOTP reuses the same code check for
 * account deletion, while a changed profile number goes through submitPhoneOtp, whose boolean
 * reply decides the outcome. onDestroy clears the subscription that these calls were given.
 */
package za.co.immedia.alchemy.ui.register;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import timber.log.Timber;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.reports.GlobalLabsUserResponse;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.OtpView;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitConfirmPhoneOtpListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.StartSMSListenerListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnDeleteAcccountListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;
import za.co.immedia.helperkit.model.AccessTokenResponse;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * Presenter of the OTP screen. The code the user types is the password of the sign-in grant, so a
 * right code signs the user in (and confirms the number on the server), a wrong one is refused.
 * The parameters follow OtpFragment's calls: number, code, device type, then the rest.
 */
public class OtpPresenterImpl implements OtpPresenter {

    /**
     * Supplies the composite subscription for each request and receives every result.
     */
    private final OtpView mOtpView;
    private final OtpInteractor mOtpInteractor;
    private final UserAccountInteractor mUserAccountInteractor;
    private final DeviceInteractor mDeviceInteractor;
    private final AnalyticsTracker mAnalyticsTracker;
    /**
     * Used for SettingsHelper and to read the invalid OTP message.
     */
    private final Context mContext;

    public OtpPresenterImpl(OtpView otpView, OtpInteractor otpInteractor, UserAccountInteractor userAccountInteractor,
                            DeviceInteractor deviceInteractor, AnalyticsTracker analyticsTracker, Context context) {
        mOtpView = otpView;
        mOtpInteractor = otpInteractor;
        mUserAccountInteractor = userAccountInteractor;
        mDeviceInteractor = deviceInteractor;
        mAnalyticsTracker = analyticsTracker;
        mContext = context;
    }

    /**
     * Signs in with the number and code, stores the tokens and the profile, then goes home.
     */
    @Override
    public void handleOtpSubmission(final String mobileNumber, final String code, final String deviceType,
                                    final boolean isOnboard, String token, final String loginProvider) {
        // On success the dialog stays up until signedIn, after the profile step; on failure it
        // closes in onError.
        mOtpView.showProgressDialog();
        mOtpInteractor.submitOtp(mOtpView.getCompositeSubscription(), mobileNumber, code, loginProvider,
                new OnSubmitOtpFinishedListener() {
                    @Override
                    public void onSuccess(AccessTokenResponse accessTokenResponse) {
                        // A GlobalLabs user keeps the GlobalLabs token the login screen got.
                        if (TenantConfig.isGlobalLabsTenant() && !TextUtils.isEmpty(token)) {
                            // A null or empty token leaves any stored GlobalLabs token unchanged.
                            new SettingsHelper(mContext, new Gson()).setGlobalLabsAuthToken(token);
                        }
                        // The new user holds only the tokens and their expiry, and it is stored
                        // before the profile fetch so the session exists even if that fetch fails.
                        mUserAccountInteractor.updateUser(new ApplicationUser(accessTokenResponse.accessToken,
                                accessTokenResponse.refreshToken, accessTokenResponse.expiresIn));
                        // A null tracker is tolerated; the event is sent only for onboarding.
                        if (isOnboard && mAnalyticsTracker != null) {
                            mAnalyticsTracker.sendEventOnboardingCompleteConnect();
                        }
                        // The new access token is passed directly to the profile request rather
                        // than read back from storage.
                        fetchCurrentUser(accessTokenResponse.accessToken, deviceType, loginProvider);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mOtpView.dismissProgressDialog();
                        mOtpView.onError(throwable);
                    }
                });
    }

    /**
     * The tokens are stored already, so the user goes home even when the profile can't be read.
     */
    private void fetchCurrentUser(String accessToken, final String deviceType, final String loginProvider) {
        mOtpInteractor.fetchCurrentUser(mOtpView.getCompositeSubscription(), accessToken,
                mUserAccountInteractor.getDeviceRegistrationId(), new OnFetchProfileListener() {
                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        // Reads back the user stored in handleOtpSubmission; if it is null, the
                        // profile is dropped but the user still goes home.
                        ApplicationUser user = mUserAccountInteractor.getUser();
                        if (user != null) {
                            user.id = userResponse.id;
                            user.email = userResponse.email;
                            user.fullName = userResponse.fullName;
                            user.phoneNumber = userResponse.phoneNumber;
                            user.phoneNumberConfirmed = userResponse.phoneNumberConfirmed;
                            user.emailVerified = userResponse.emailVerified;
                            user.countryCode = userResponse.phoneNumberPrefix;
                            user.profileImageUrl = userResponse.profileImageUrl;
                            user.userState = userResponse.userState;
                            user.allowedNumberOfDevices = userResponse.allowedNumberOfDevices;
                            user.isDeviceVerified = userResponse.isDeviceVerified;
                            user.isUserCompliantWithDeviceCountLimits = userResponse.isUserCompliantWithDeviceCountLimits;
                            user.numberOfDevices = userResponse.numberOfDevices;
                            user.trusted = userResponse.trusted;
                            // The provider comes from the caller, not from the profile response.
                            user.loginProvider = loginProvider;
                            mUserAccountInteractor.updateUser(user);
                        }
                        // The success and failure paths both end in signedIn.
                        signedIn(deviceType, loginProvider);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e("Profile after sign-in: %s", throwable.getMessage());
                        signedIn(deviceType, loginProvider);
                    }
                });
    }

    private void signedIn(String deviceType, String loginProvider) {
        // The dialog is closed before navigation; push registration comes last and reports nothing
        // to the view.
        mOtpView.dismissProgressDialog();
        mOtpView.setLoginType(loginProvider);
        mOtpView.navigateToHomeView();
        registerDeviceForPush(deviceType);
    }

    /**
     * Account deletion: the code is checked by signing in with it; a right code asks the user to
     * confirm the deletion.
     */
    @Override
    public void confirmOTP(String mobileNumber, String code, String deviceType, String loginProvider) {
        mOtpView.showProgressDialog();
        // Uses the same grant as sign-in, but the returned tokens are not stored; only the fact
        // that the code was accepted matters.
        mOtpInteractor.submitOtp(mOtpView.getCompositeSubscription(), mobileNumber, code, loginProvider,
                new OnSubmitOtpFinishedListener() {
                    @Override
                    public void onSuccess(AccessTokenResponse accessTokenResponse) {
                        mOtpView.dismissProgressDialog();
                        mOtpView.displayDeleteConfirmation();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mOtpView.dismissProgressDialog();
                        mOtpView.onError(throwable);
                    }
                });
    }

    /**
     * A changed number on the profile: the signed-in user confirms it with the code.
     */
    @Override
    public void confirmPhoneOTP(String mobileNumber, String code, String deviceType, String loginProvider) {
        mOtpView.showProgressDialog();
        mOtpInteractor.submitPhoneOtp(mOtpView.getCompositeSubscription(), mobileNumber, code, loginProvider,
                new OnSubmitConfirmPhoneOtpListener() {
                    @Override
                    public void onSuccess(Boolean confirmed) {
                        mOtpView.dismissProgressDialog();
                        // A null reply counts as false: only TRUE confirms, and false or null ends
                        // in the invalid OTP error.
                        if (Boolean.TRUE.equals(confirmed)) {
                            mOtpView.onConfirmPhoneSuccess();
                        } else {
                            // The message is wrapped in InvalidDataException, so the view handles
                            // a rejected code through the same onError as a failed request.
                            mOtpView.onError(new InvalidDataException(mContext.getString(R.string.invalid_otp)));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mOtpView.dismissProgressDialog();
                        mOtpView.onError(throwable);
                    }
                });
    }

    @Override
    public void requestNewOtp(String msisdn) {
        // No dialog is shown here; the shared listener closes the dialog on success and also
        // reports the error on failure.
        mOtpInteractor.requestOtp(mOtpView.getCompositeSubscription(), msisdn, otpRequestListener());
    }

    @Override
    public void requestResendPhoneOtp(String msisdn, String deviceType) {
        // The shared listener handles the result, as it does for requestNewOtp.
        mOtpInteractor.requestResendOtp(mOtpView.getCompositeSubscription(), msisdn, deviceType, "",
                otpRequestListener());
    }

    private OnRequestOtpFinishedListener otpRequestListener() {
        return new OnRequestOtpFinishedListener() {
            @Override
            public void onSuccess() {
                mOtpView.dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                mOtpView.dismissProgressDialog();
                mOtpView.onError(throwable);
            }
        };
    }

    @Override
    public void deleteAccount(Context context) {
        mOtpView.showProgressDialog();
        mOtpInteractor.deleteAccount(mOtpView.getCompositeSubscription(), new OnDeleteAcccountListener() {
            @Override
            public void onSuccess() {
                mOtpView.dismissProgressDialog();
                // The user is signed out before going home, so home opens without a session.
                mUserAccountInteractor.signOut();
                mOtpView.navigateToHomeView();
            }

            @Override
            public void onError(Throwable throwable) {
                mOtpView.dismissProgressDialog();
                mOtpView.onError(throwable);
            }
        });
    }

    /**
     * Listens for the code's SMS where the device can; the code then arrives through setOTP.
     */
    @Override
    public void onResume() {
        // Either outcome is only logged; if the listener does not start, the user types the code.
        mOtpInteractor.startSMSListener(mOtpView.getCompositeSubscription(), new StartSMSListenerListener() {
            @Override
            public void onSuccess() {
                Timber.d("SMS listener started");
            }

            @Override
            public void onError(Throwable throwable) {
                Timber.d("SMS listener not started: %s", throwable.getMessage());
            }
        });
    }

    /**
     * Uses the account's push token, else the one kept in settings; with neither nothing is sent.
     */
    @Override
    public void registerDeviceForPush(String deviceType) {
        String pushToken = mUserAccountInteractor.getPushToken();
        // TextUtils.isEmpty treats null and "" alike, so the settings token is tried when the
        // account has none.
        if (TextUtils.isEmpty(pushToken)) {
            pushToken = new SettingsHelper(mContext, new Gson()).getPushToken();
            if (TextUtils.isEmpty(pushToken)) {
                return;
            }
        }
        mDeviceInteractor.addDevice(pushToken, deviceType, new CreateDeviceOnFinishedListener() {
            @Override
            public void onSuccess(DeviceIdResponse response) {
                // The new id is kept, and the next profile fetch after sign-in sends it.
                mUserAccountInteractor.updateDeviceRegistrationId(response.registrationId);
            }

            @Override
            public void onError(Throwable throwable) {
                Timber.e("onError: %s", throwable.getMessage());
            }
        });
    }

    /**
     * GlobalLabs: creates the user there with the name, password and number.
     */
    @Override
    public void requestCreateGlobalLabsUserRegistration(String username, String password, String msisdn,
                                                        String globalUserId, String tenantTag) {
        mOtpView.showProgressDialog();
        // Only the user name, password and number are sent; on success the response is not read,
        // and only the dialog closes.
        mOtpInteractor.submitGlobalLabsUserCreation(mOtpView.getCompositeSubscription(), username, password, msisdn,
                new OnCreateGlobaLabsUserlistener() {
                    @Override
                    public void onSuccess(GlobalLabsUserResponse response) {
                        mOtpView.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mOtpView.dismissProgressDialog();
                        mOtpView.onError(throwable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // clear, unlike unsubscribe, unsubscribes the current requests but leaves the composite
        // usable for later ones.
        mOtpView.getCompositeSubscription().clear();
    }
}
