/*
 * Runs the registration and phone sign-in screen. It checks the input, optionally gets a reCAPTCHA
 * token, sends registration, user-exists and OTP requests through RegisterInteractor, and drives
 * RegisterView with the progress dialog, errors and navigation. The captchaAttempt counter is
 * shared by the registration and phone-OTP flows. It is reset to 0 when a captcha-enabled flow
 * starts and raised on each EXPIRED or MALFORMED reply, so a fresh captcha token is fetched at
 * most twice before a generic error is shown. After a non-phone registration the presenter swaps
 * the credentials for tokens, stores the user, fetches the profile, navigates and then registers
 * the device for push.
 */
package za.co.immedia.alchemy.ui.register;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.recaptcha.RecaptchaAction;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.RegisterInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.models.user.UserWithProfileKeysResponse;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.login.listeners.OnUserExistsFinishedListener;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterView;
import za.co.immedia.alchemy.ui.register.listeners.OnRegistrationFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.AccessTokenResponse;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.model.LogInProvider;

public class RegisterPresenterImpl implements RegisterPresenter {

    private final RegisterInteractor mRegisterInteractor;
    private final UserAccountInteractor mUserAccountInteractor;
    private final RegisterView mRegisterView;
    private final DeviceCreateRequest mDeviceCreateRequest;
    private final Context mContext;
    private final DeviceInteractor mDeviceInteractor;
    /**
     * Retry count for the current captcha-enabled flow. Both onError handlers compare it against 2
     * before looking at the error, so once two retries have happened, any further failure shows
     * the generic retry message.
     */
    private int captchaAttempt = 0;

    /**
     * Set through RegisterPresenterImpl_MembersInjector rather than the constructor. It can still
     * be null when that injection has not run, which the token-exchange success path covers by
     * building its own SettingsHelper.
     */
    @Inject
    SettingsHelper mSettingsHelper;

    /**
     * Only stores the collaborators it is given. mSettingsHelper is not assigned here.
     */
    public RegisterPresenterImpl(RegisterInteractor registerInteractor, UserAccountInteractor userAccountInteractor,
                                 RegisterView registerView, DeviceCreateRequest deviceCreateRequest,
                                 Context context, DeviceInteractor deviceInteractor) {
        this.mRegisterView = registerView;
        this.mRegisterInteractor = registerInteractor;
        this.mUserAccountInteractor = userAccountInteractor;
        this.mDeviceCreateRequest = deviceCreateRequest;
        this.mContext = context;
        this.mDeviceInteractor = deviceInteractor;
    }

    /**
     * Entry point for the register form; loginProvider must be non-null because equals is called
     * on it. countryCode and phoneNumber are joined with no separator, e.g. "+27" and "821234567"
     * give "+27821234567". That joined value goes into UserRequest and later to the OTP view.
     */
    @Override
    public void registerUser(String fullName, String email, String countryCode, String phoneNumber,
                             String credentials, String password, String token, List<ProfileFieldItem> profileFields,
                             String loginProvider) {
        String phoneNumberPrefixCellphoneNumber = countryCode + phoneNumber;

        if (loginProvider.equals(LogInProvider.Phone.name())) {
            // Name and phone are validated only for the Phone provider. The phone check sees the
            // joined string, so it fails only when countryCode and phoneNumber are both empty.
            if (!checkFullNameAndPhone(fullName, phoneNumberPrefixCellphoneNumber))
                return;
        }

        // Stays visible through the captcha fetch, any captcha retries and the registration chain.
        // The callbacks below hide it when they end with an error or a navigation.
        mRegisterView.showProgressDialog();

        UserRequest userRequest = new UserRequest(fullName, email, phoneNumberPrefixCellphoneNumber,
                credentials, loginProvider);

        mDeviceCreateRequest.getDeviceType();

        // Resetting the counter gives each new submission its own two retries. Without captcha, an
        // empty token string is sent instead.
        if (TenantConfig.getHasCaptchaEnabled()) {
            captchaAttempt = 0;
            verifyCaptcha(userRequest, profileFields, loginProvider, phoneNumberPrefixCellphoneNumber,
                    credentials, password, token);
        } else {
            registerUser(userRequest, profileFields, "", loginProvider,
                    phoneNumberPrefixCellphoneNumber, credentials, password, token);
        }
    }

    /**
     * Gets a token for the SIGNUP action and resubmits the registration with it. The registration
     * onError handler also calls this to retry, so the dialog is left showing on success. A
     * captcha client failure ends the flow at once and does not change captchaAttempt.
     */
    private void verifyCaptcha(UserRequest userRequest, List<ProfileFieldItem> profileFields, String loginProvider,
                               String phoneNumberPrefixCellphoneNumber, String credentials, String password,
                               String token) {

        App.getInstance().recaptchaTasksClient.executeTask(RecaptchaAction.SIGNUP)
                .addOnSuccessListener(captchaToken -> {
                    Timber.d("reCaptcha Token received");
                    registerUser(userRequest, profileFields, captchaToken, loginProvider,
                            phoneNumberPrefixCellphoneNumber, credentials, password, token);

                }).addOnFailureListener(e -> {
                    Timber.d("reCaptcha Error === %s", e.getMessage());
                    mRegisterView.hideProgressDialog();
                    mRegisterView.showErrorMessage(e);
                });
    }

    /**
     * Submits the registration with the device type and the view's CompositeSubscription. On
     * success the flow forks by provider: Phone users are sent to OTP entry, while other providers
     * have their credentials exchanged for tokens straight away.
     */
    private void registerUser(UserRequest userRequest, List<ProfileFieldItem> profileFields, String captchaToken,
                              String loginProvider, String phoneNumberPrefixCellphoneNumber, String credentials,
                              String password, String token) {
        mRegisterInteractor.submitUserRegistration(mDeviceCreateRequest.getDeviceType(), mRegisterView.getCompositeSubscription(),
                userRequest, profileFields, captchaToken, new OnRegistrationFinishedListener() {
                    @Override
                    public void onSuccess(UserWithProfileKeysResponse userResponse) {
                        mRegisterView.hideProgressDialog();
                        mRegisterView.setOnboardingSend(false);
                        // Phone registrations still need OTP confirmation, so the credentials,
                        // password and token are forwarded to the OTP view and no login happens
                        // here.
                        if (loginProvider.equals(LogInProvider.Phone.name())) {
                            mRegisterView.navigateToOtpView(phoneNumberPrefixCellphoneNumber, credentials, password, token);
                        } else {
                            // Exchanges credentials and password for an AccessTokenResponse. The
                            // progress dialog stays up through this call and the profile fetch
                            // that follows.
                            mRegisterInteractor.verifyToken(mRegisterView.getCompositeSubscription(), credentials,
                                    password, loginProvider, new OnSubmitOtpFinishedListener() {
                                        @Override
                                        public void onSuccess(AccessTokenResponse accessTokenResponse) {
                                            // For this tenant the token argument from registerUser
                                            // is saved as an auth token. A SettingsHelper is
                                            // created on demand if field injection left
                                            // mSettingsHelper null.
                                            if (TenantConfig.isGlobalLabsTenant()) {
                                                //add auth token to settings
                                                if (mSettingsHelper == null)
                                                    mSettingsHelper = new SettingsHelper(mContext, new Gson());
                                                mSettingsHelper.setGlobalLabsAuthToken(token);
                                            }

                                            // The user is stored with only the token values first.
                                            // The profile callback below reads it back with
                                            // getUser() and fills in the rest, so this must be
                                            // saved before the fetch.
                                            ApplicationUser user = new ApplicationUser(
                                                    accessTokenResponse.accessToken,
                                                    accessTokenResponse.refreshToken,
                                                    accessTokenResponse.expiresIn);

                                            mUserAccountInteractor.updateUser(user);

                                            // Uses the new access token straight from the response
                                            // rather than reading it back from storage.
                                            mRegisterInteractor.fetchCurrentUser(mRegisterView.getCompositeSubscription(),
                                                    accessTokenResponse.accessToken, null, new OnFetchProfileListener() {
                                                        @Override
                                                        public void onError(Throwable t) {
                                                            mRegisterView.hideProgressDialog();
                                                            mRegisterView.showErrorMessage(t);
                                                        }

                                                        @Override
                                                        public void onSuccess(UserResponse userResponse) {
                                                            // Merges the profile into the stored user and keeps
                                                            // the token fields saved above. If getUser() returns
                                                            // null, nothing is updated, hidden or navigated.
                                                            ApplicationUser updatedUser = mUserAccountInteractor.getUser();
                                                            if (updatedUser != null) {
                                                                updatedUser.id = userResponse.id;
                                                                updatedUser.email = userResponse.email;
                                                                updatedUser.fullName = userResponse.fullName;
                                                                updatedUser.phoneNumber = userResponse.phoneNumber;
                                                                updatedUser.phoneNumberConfirmed = userResponse.phoneNumberConfirmed;
                                                                updatedUser.emailVerified = userResponse.emailVerified;
                                                                // The server's phoneNumberPrefix is stored as
                                                                // countryCode.
                                                                updatedUser.countryCode = userResponse.phoneNumberPrefix;
                                                                updatedUser.profileImageUrl = userResponse.profileImageUrl;
                                                                updatedUser.userState = userResponse.userState;
                                                                updatedUser.allowedNumberOfDevices = userResponse.allowedNumberOfDevices;
                                                                updatedUser.isDeviceVerified = userResponse.isDeviceVerified;
                                                                updatedUser.isUserCompliantWithDeviceCountLimits = userResponse.isUserCompliantWithDeviceCountLimits;
                                                                updatedUser.numberOfDevices = userResponse.numberOfDevices;
                                                                updatedUser.trusted = userResponse.trusted;
                                                                // The provider comes from the registration call, not
                                                                // from the profile response.
                                                                updatedUser.loginProvider = loginProvider;

                                                                mUserAccountInteractor.updateUser(updatedUser);

                                                                mRegisterView.hideProgressDialog();

                                                                if ((updatedUser.emailVerified != null && updatedUser.emailVerified)
                                                                        && updatedUser.isUserCompliantWithDeviceCountLimits != null
                                                                        && updatedUser.isUserCompliantWithDeviceCountLimits) {

                                                                }

                                                                // A non-empty phone number that is not yet confirmed
                                                                // shows the verification alert. No number, or a
                                                                // confirmed one, goes straight to the home view.
                                                                if ((userResponse.phoneNumber != null && !userResponse.phoneNumber.isEmpty())
                                                                        && !userResponse.phoneNumberConfirmed) {

                                                                    mRegisterView.showPhoneVerificationAlert(userResponse);
                                                                } else {

                                                                    mRegisterView.navigateToHomeView();
                                                                }

                                                                // Push registration starts after navigation, and its
                                                                // result never reaches the view.
                                                                registerDeviceForPush(mDeviceCreateRequest.getDeviceType());
                                                            }

                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            mRegisterView.hideProgressDialog();
                                            mRegisterView.showErrorMessage(e);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The limit is checked first, so after two retries any error shows the
                        // generic retry message. EXPIRED or MALFORMED (any case) fetch a new token
                        // and resubmit with the dialog still up; for example, three EXPIRED
                        // replies move the counter 0→1, then 1→2, and the third reply hits the
                        // limit. The server's captcha-required message maps to the app-update
                        // string, and any other error is shown as is.
                        if (captchaAttempt >= 2) {
                            mRegisterView.hideProgressDialog();
                            mRegisterView.showErrorMessage(new InvalidDataException(mContext.getString(R.string.something_went_wrong_retry)));
                        }else if (t.getMessage() != null && (t.getMessage().equalsIgnoreCase("EXPIRED")
                                || t.getMessage().equalsIgnoreCase("MALFORMED"))) {
                            captchaAttempt++;
                            verifyCaptcha(userRequest, profileFields, loginProvider, phoneNumberPrefixCellphoneNumber,
                                    credentials, password, token);

                        } else if (t.getMessage() != null && t.getMessage().equalsIgnoreCase("A re-capcha response is required for assesment.")) {
                            mRegisterView.hideProgressDialog();
                            mRegisterView.showErrorMessage(new InvalidDataException(mContext.getString(R.string.captcha_restriction_app_update)));
                        } else {
                            mRegisterView.hideProgressDialog();
                            mRegisterView.showErrorMessage(t);
                        }
                    }
                });
    }

    /**
     * Uses the interactor's push token, falling back to the one saved in settings. If neither
     * exists it returns without a request. A failure is only logged, and a success stores the
     * returned registrationId through the user account interactor.
     */
    @Override
    public void registerDeviceForPush(String deviceType) {
        String pushToken = mUserAccountInteractor.getPushToken();
        if (TextUtils.isEmpty(pushToken) || pushToken == null) {
            //Get local push token if not exist
            pushToken = new SettingsHelper(mContext, new Gson()).getPushToken();
            if (TextUtils.isEmpty(pushToken)) {
                return;
            }
        }
        mDeviceInteractor.addDevice(pushToken, deviceType, new CreateDeviceOnFinishedListener() {
            @Override
            public void onError(Throwable t) {
                Timber.e("onError: %s", t.getMessage());
            }

            @Override
            public void onSuccess(DeviceIdResponse deviceIdResponse) {
                mUserAccountInteractor.updateDeviceRegistrationId(deviceIdResponse.registrationId);
            }
        });
    }

    @Override
    public void requestCreateGlobalLabsUserRegistration(String username, String password, String phoneNumberWithCountryCode) {

    }

    /**
     * Requests an OTP to confirm a phone number. It resets and retries the captcha the same way
     * registration does, but uses the LOGIN captcha action.
     */
    @Override
    public void requestOtpConfirmPhone(String phoneNumberPrefixCellphoneNumber, String deviceType) {
        mRegisterView.showProgressDialog();
        if (TenantConfig.getHasCaptchaEnabled()) {
            captchaAttempt = 0;
            verifyCaptcha(phoneNumberPrefixCellphoneNumber, deviceType);
        } else {
            requestSendOtpPhone(phoneNumberPrefixCellphoneNumber, deviceType, "");
        }
    }

    /**
     * Gets a LOGIN-action token and sends the phone OTP request. It is also the retry path from
     * requestSendOtpPhone's onError, so the dialog stays up on success.
     */
    private void verifyCaptcha(String phoneNumberPrefixCellphoneNumber, String deviceType) {
        App.getInstance().recaptchaTasksClient.executeTask(RecaptchaAction.LOGIN)
                .addOnSuccessListener(captchaToken -> {
                    Timber.d("reCaptcha Token received");
                    requestSendOtpPhone(phoneNumberPrefixCellphoneNumber, deviceType, captchaToken);
                }).addOnFailureListener(e -> {
                    Timber.d("reCaptcha Error === %s", e.getMessage());
                    mRegisterView.hideProgressDialog();
                    mRegisterView.showErrorMessage(e);
                });
    }

    /**
     * On success the OTP view opens with only the phone number. onError follows the registration
     * retry rules and shares captchaAttempt, but looks up its strings through App.getAppContext()
     * instead of mContext.
     */
    private void requestSendOtpPhone(String phoneNumberPrefixCellphoneNumber, String deviceType, String token) {
        mRegisterInteractor.requestPhoneOtp(mRegisterView.getCompositeSubscription(), phoneNumberPrefixCellphoneNumber,
                deviceType, token, new OnRequestOtpFinishedListener() {
                    @Override
                    public void onSuccess() {
                        mRegisterView.hideProgressDialog();
                        mRegisterView.navigateToOtpView(phoneNumberPrefixCellphoneNumber);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same order as registration: the attempt limit comes first, then
                        // EXPIRED/MALFORMED retries, then the captcha-required message, then the
                        // raw error.
                        if (captchaAttempt >= 2) {
                            mRegisterView.hideProgressDialog();
                            mRegisterView.showErrorMessage(new InvalidDataException(App.getAppContext().getString(R.string.something_went_wrong_retry)));
                        } else if (t.getMessage() != null && (t.getMessage().equalsIgnoreCase("EXPIRED") ||
                                t.getMessage().equalsIgnoreCase("MALFORMED"))) {
                            captchaAttempt++;
                            verifyCaptcha(phoneNumberPrefixCellphoneNumber, deviceType);

                        } else if (t.getMessage() != null && t.getMessage().equalsIgnoreCase("A re-capcha response is required for assesment.")) {
                            mRegisterView.hideProgressDialog();
                            mRegisterView.showErrorMessage(new InvalidDataException(App.getAppContext().getString(R.string.captcha_restriction_app_update)));
                        } else {
                            mRegisterView.hideProgressDialog();
                            mRegisterView.showErrorMessage(t);
                        }
                    }
                });
    }

    /**
     * Uses the CompositeSubscription the caller passes in, whereas the other requests use the
     * view's. The fields go straight to setProfileFields.
     */
    @Override
    public void fetchProfileFields(CompositeSubscription compositeSubscription) {
        mRegisterView.showProgressDialog();
        mRegisterInteractor.fetchProfileFields(compositeSubscription, new OnFetchProfileFieldsListener() {
            @Override
            public void onError(Throwable t) {
                mRegisterView.hideProgressDialog();
                mRegisterView.showErrorMessage(t);
            }

            @Override
            public void onSuccess(List<ProfileFieldItem> profileFields) {
                mRegisterView.hideProgressDialog();
                mRegisterView.setProfileFields(profileFields);
            }
        });
    }

    /**
     * Checks whether a user already exists for this phone, credential and provider. Existing Phone
     * users are sent an OTP and taken to the OTP view. Existing users of other providers only have
     * the dialog hidden. Unknown users are passed to the view's registerUser to start
     * registration.
     */
    @Override
    public void requestCellphoneNumberRegistrationStatus(String phoneNumberPrefix, String phoneNumber, String deviceType,
                                                         String credential, String loginProvider) {
        String phoneNumberPrefixCellphoneNumber = phoneNumberPrefix + phoneNumber;

        if (loginProvider.equals(LogInProvider.Phone.name())) {
            // The joined value is empty only when both phoneNumberPrefix and phoneNumber are
            // empty.
            if (TextUtils.isEmpty(phoneNumberPrefixCellphoneNumber)) {
                mRegisterView.showErrorMessage(new InvalidDataException("Cellphone number cannot be empty."));
                return;
            }
        }
        mRegisterView.showProgressDialog();
        mRegisterInteractor.submitUserExists(mRegisterView.getCompositeSubscription(), phoneNumberPrefixCellphoneNumber,
                credential, loginProvider, new OnUserExistsFinishedListener() {
                    @Override
                    public void onError(Throwable t) {
                        mRegisterView.hideProgressDialog();
                        mRegisterView.showErrorMessage(t);
                    }

                    @Override
                    public void onSuccess(UserExistsResponse userExistsResponse) {
                        if (userExistsResponse.userExists) {
                            if (loginProvider.equals(LogInProvider.Phone.name())) {

                                if (TenantConfig.getHasCaptchaEnabled()) {

                                    // This captcha fetch uses the SIGNUP action and has no retry.
                                    // requestSendOtp never reads captchaAttempt, so any OTP
                                    // failure is shown directly.
                                    App.getInstance().recaptchaTasksClient.executeTask(RecaptchaAction.SIGNUP)
                                            .addOnSuccessListener(captchaToken -> {
                                                Timber.d("reCaptcha Token received");
                                                requestSendOtp(phoneNumberPrefixCellphoneNumber, deviceType, captchaToken);

                                            }).addOnFailureListener(e -> {
                                                Timber.d("reCaptcha Error === %s", e.getMessage());
                                                mRegisterView.hideProgressDialog();
                                                mRegisterView.showErrorMessage(e);
                                            });

                                } else {
                                    requestSendOtp(phoneNumberPrefixCellphoneNumber, deviceType, "");
                                }

                            } else {
                                mRegisterView.hideProgressDialog();
                            }
                        } else {
                            mRegisterView.hideProgressDialog();
                            mRegisterView.registerUser();
                        }
                    }
                });
    }

    /**
     * Calls requestOtp, not requestPhoneOtp. It opens the OTP view with empty strings for
     * credentials, password and token, because none are collected on this path.
     */
    private void requestSendOtp(String phoneNumberPrefixCellphoneNumber, String deviceType, String captchaToken) {
        mRegisterInteractor.requestOtp(mRegisterView.getCompositeSubscription(),
                phoneNumberPrefixCellphoneNumber, deviceType, captchaToken, new OnRequestOtpFinishedListener() {
                    @Override
                    public void onSuccess() {
                        mRegisterView.hideProgressDialog();
                        mRegisterView.navigateToOtpView(phoneNumberPrefixCellphoneNumber, "", "", "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRegisterView.hideProgressDialog();
                        mRegisterView.showErrorMessage(t);
                    }
                });
    }

    /**
     * Shows the first failing check's message and returns false, so the name error wins when both
     * are empty. TextUtils.isEmpty treats both null and "" as empty.
     */
    private boolean checkFullNameAndPhone(String firstLastName, String phoneNumberPrefixCellphoneNumber) {
        if (TextUtils.isEmpty(firstLastName)) {
            mRegisterView.showErrorMessage(
                    new InvalidDataException("Name cannot be empty."));
            return false;
        }

        if (TextUtils.isEmpty(phoneNumberPrefixCellphoneNumber)) {
            mRegisterView.showErrorMessage(
                    new InvalidDataException("Phone number cannot be empty."));
            return false;
        }

        return true;
    }
}
