/*
 * Runs the login screen's logic: it asks the login interactor whether a user exists, then either
 * starts a phone OTP flow (with an optional reCAPTCHA step) or, for other providers, verifies a
 * provider token, stores the returned tokens and profile, and tells the view where to go. Most
 * flows show the view's progress dialog before the first network call and hide it in the callback
 * that ends the flow. The captchaAttempt counter is shared by verifyCaptcha and requestSendOtp to
 * limit retries. mSettingsHelper is set by field injection after construction, so the token path
 * creates its own helper when the field is still null.
 */
package za.co.immedia.alchemy.ui.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.recaptcha.RecaptchaAction;
import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.reports.GlobalLabsUserResponse;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.login.listeners.OnUserExistsFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;
import za.co.immedia.helperkit.model.AccessTokenResponse;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.model.LogInProvider;

public class LoginPresenterImpl implements LoginPresenter {

    private final UserAccountInteractor mUserAccountInteractor;
    private final AnalyticsTracker mAnalyticsTracker;
    private final LoginView mLoginView;
    private final LoginInteractor mLoginInteractor;
    private final DeviceInteractor mDeviceInteractor;
    private final Context mContext;
    /**
     * Counts reCAPTCHA re-runs after EXPIRED or MALFORMED OTP errors in the phone flow. It starts
     * at 0, rises by one per retry, and at 2 the next error stops the retries. Trace: the first
     * request fails EXPIRED (0 becomes 1, retry), the second fails (1 becomes 2, retry), the third
     * fails and shows the generic message, so there are at most three OTP requests.
     */
    private int captchaAttempt = 0;

    /**
     * Package-private and non-final so LoginPresenterImpl_MembersInjector can assign it; the
     * constructor does not set it, so it is null until injection runs.
     */
    @Inject
    SettingsHelper mSettingsHelper;

    /**
     * Only stores collaborators; mSettingsHelper is left for field injection.
     */
    public LoginPresenterImpl(LoginView loginView, LoginInteractor loginInteractor,
                              UserAccountInteractor userAccountInteractor, AnalyticsTracker AnalyticsTracker,
                              Context context, DeviceInteractor mDeviceInteractor) {
        this.mLoginView = loginView;
        this.mLoginInteractor = loginInteractor;
        this.mUserAccountInteractor = userAccountInteractor;
        this.mAnalyticsTracker = AnalyticsTracker;
        this.mContext = context;
        this.mDeviceInteractor = mDeviceInteractor;
    }

    @Override
    public void requestCellphoneNumberRegistrationStatus(final String countryCode, String cellphoneNumber,
                                                         final String deviceType, final String userName,
                                                         final String loginProvider, final String token, final String email,
                                                         final String firstName, final String lastName, final String
                                                                 fullName) {
        // Objects.equals tolerates a null loginProvider, which falls into the non-phone branch.
        if (Objects.equals(loginProvider, LogInProvider.Phone.name())) {
            final String phoneNumberWithCountryCode = countryCode + cellphoneNumber;

            // Only the combined string is checked, so this rejects input only when both parts are
            // empty; a country code with an empty number, such as "+27" plus "", passes.
            if (TextUtils.isEmpty(phoneNumberWithCountryCode)) {
                mLoginView.showErrorMessage(new InvalidDataException("Cellphone number cannot be empty."));
                return;
            }

            // Shown before the async check; each callback below hides it before showing an error
            // or navigating.
            mLoginView.showProgressDialog();

            mLoginInteractor.submitUserExists(mLoginView.getCompositeSubscription(), phoneNumberWithCountryCode,
                    userName, loginProvider,
                    new OnUserExistsFinishedListener() {

                        @Override
                        public void onError(Throwable t) {
                            mLoginView.hideProgressDialog();
                            mLoginView.showErrorMessage(t);
                        }

                        @Override
                        public void onSuccess(UserExistsResponse userExistsResponse) {
                            if (userExistsResponse.userExists) {
                                if (TenantConfig.getHasCaptchaEnabled()) {
                                    // Reset here so each new phone login gets the full retry
                                    // budget, whatever earlier attempts used.
                                    captchaAttempt = 0;
                                    verifyCaptcha(phoneNumberWithCountryCode, deviceType);
                                } else {
                                    // With captcha disabled the OTP request carries an empty
                                    // token.
                                    requestSendOtp(phoneNumberWithCountryCode, deviceType, "");
                                }
                            } else {
                                mLoginView.hideProgressDialog();
                                // Only the country code, the number and the provider are passed
                                // on; the social fields are sent as empty strings.
                                mLoginView.navigateToRegisterView(countryCode, cellphoneNumber, "", "", "",
                                        loginProvider, "", "", "", "");
                            }
                        }
                    }
            );
        } else {
            mLoginView.showProgressDialog();
            // Non-phone logins send an empty phone number; the user is identified by userName and
            // loginProvider.
            mLoginInteractor.submitUserExists(mLoginView.getCompositeSubscription(), "", userName, loginProvider,
                    new OnUserExistsFinishedListener() {

                        @Override
                        public void onError(Throwable t) {
                            mLoginView.hideProgressDialog();
                            mLoginView.showErrorMessage(t);
                        }

                        @Override
                        public void onSuccess(UserExistsResponse userExistsResponse) {
                            if (userExistsResponse.userExists) {
                                // Exchanges the provider token for the app's access and refresh
                                // tokens.
                                mLoginInteractor.verifyToken(mLoginView.getCompositeSubscription(), userName, token,
                                        loginProvider, new OnSubmitOtpFinishedListener() {

                                            @Override
                                            public void onSuccess(AccessTokenResponse accessTokenResponse) {
                                                if (TenantConfig.isGlobalLabsTenant()) {
                                                    // Falls back to a locally built helper when field
                                                    // injection has not run, so the GlobalLabs token can
                                                    // still be saved.
                                                    if (mSettingsHelper == null) {
                                                        mSettingsHelper = new SettingsHelper(mContext, new Gson());
                                                    }
                                                    // Stores the provider token passed into this method,
                                                    // not the access token returned by the server.
                                                    mSettingsHelper.setGlobalLabsAuthToken(token);
                                                }

                                                // Stored before the profile fetch so that getUser in
                                                // the profile callback returns this user and its
                                                // tokens can be enriched.
                                                ApplicationUser user = new ApplicationUser(accessTokenResponse.accessToken, accessTokenResponse.refreshToken, accessTokenResponse.expiresIn);
                                                mUserAccountInteractor.updateUser(user);

                                                mLoginInteractor.fetchCurrentUser(mLoginView.getCompositeSubscription(),
                                                        accessTokenResponse.accessToken,
                                                        null, new OnFetchProfileListener() {
                                                            @Override
                                                            public void onError(Throwable throwable) {
                                                                // A profile failure hides the dialog and shows the
                                                                // error; the tokens already stored stay stored.
                                                                mLoginView.hideProgressDialog();
                                                                mLoginView.showErrorMessage(throwable);
                                                            }

                                                            @Override
                                                            public void onSuccess(UserResponse userResponse) {
                                                                ApplicationUser currentUser =
                                                                        mUserAccountInteractor.getUser();

                                                                // With no stored user nothing below runs: the
                                                                // progress dialog stays up, there is no navigation
                                                                // and no push registration.
                                                                if (currentUser != null) {
                                                                    currentUser.id = userResponse.id;
                                                                    currentUser.email = userResponse.email;
                                                                    currentUser.fullName = userResponse.fullName;
                                                                    currentUser.phoneNumber = userResponse.phoneNumber;
                                                                    currentUser.phoneNumberConfirmed =
                                                                            userResponse.phoneNumberConfirmed;
                                                                    currentUser.emailVerified = userResponse.emailVerified;
                                                                    currentUser.countryCode = userResponse.phoneNumberPrefix;
                                                                    currentUser.profileImageUrl =
                                                                            userResponse.profileImageUrl;
                                                                    currentUser.userState = userResponse.userState;
                                                                    currentUser.allowedNumberOfDevices =
                                                                            userResponse.allowedNumberOfDevices;
                                                                    currentUser.isDeviceVerified =
                                                                            userResponse.isDeviceVerified;
                                                                    currentUser.isUserCompliantWithDeviceCountLimits =
                                                                            userResponse.isUserCompliantWithDeviceCountLimits;
                                                                    currentUser.numberOfDevices =
                                                                            userResponse.numberOfDevices;
                                                                    currentUser.trusted =
                                                                            userResponse.trusted;
                                                                    // Taken from this method's argument, not from the
                                                                    // profile response.
                                                                    currentUser.loginProvider = loginProvider;

                                                                    // Second write: it saves the merged profile over the
                                                                    // token-only user stored earlier.
                                                                    mUserAccountInteractor.updateUser(currentUser);

                                                                    mLoginView.hideProgressDialog();
                                                                    mLoginView.setLoginType(loginProvider);

                                                                    // Launch MainActivity, as user is already logged in
                                                                    if (currentUser.emailVerified != null) {
                                                                        if (currentUser.emailVerified) {
                                                                            if (currentUser.isUserCompliantWithDeviceCountLimits != null) {
                                                                                if (currentUser.isUserCompliantWithDeviceCountLimits) {
                                                                                    mLoginView.navigateToHomeView();
                                                                                } else {
                                                                                    mLoginView.navigateToHomeView();
                                                                                }
                                                                            } else {
                                                                                mLoginView.navigateToHomeView();
                                                                            }
                                                                        } else {
                                                                            mLoginView.navigateToHomeView();
                                                                        }
                                                                    } else {
                                                                        mLoginView.navigateToHomeView();
                                                                    }

                                                                    // Runs after navigation and only when a stored user
                                                                    // was found.
                                                                    registerDeviceForPush(deviceType);
                                                                }
                                                            }
                                                        });
                                                // Sent as soon as token verification succeeds,
                                                // before the profile fetch finishes, so it is
                                                // recorded even if that fetch later fails.
                                                mAnalyticsTracker.sendEventUserLogin();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                mLoginView.hideProgressDialog();
                                                mLoginView.showErrorMessage(e);
                                            }
                                        });
                            } else {
                                mLoginView.hideProgressDialog();
                                // Unlike the phone path, registration here is pre-filled with the
                                // provider's username, token, email and names.
                                mLoginView.navigateToRegisterView(countryCode, cellphoneNumber, userName, token, "",
                                        loginProvider, email, firstName, lastName, fullName);
                            }
                        }
                    }
            );
        }

    }

    /**
     * Runs the reCAPTCHA LOGIN action through the client held by the App singleton. A token goes
     * on to the OTP request, while a failure ends the flow with the error. It is called both for
     * the first attempt and for each retry from requestSendOtp's error handler.
     */
    private void verifyCaptcha(String phoneNumberWithCountryCode, String deviceType) {
        App.getInstance().recaptchaTasksClient.executeTask(RecaptchaAction.LOGIN)
                .addOnSuccessListener(recaptchaToken -> {
                    Timber.d("reCaptcha Token === %s", recaptchaToken);
                    requestSendOtp(phoneNumberWithCountryCode, deviceType, recaptchaToken);
                }).addOnFailureListener(e -> {
                    Timber.d("reCaptcha Error === %s", e.getMessage());
                    mLoginView.hideProgressDialog();
                    mLoginView.showErrorMessage(e);
                });
    }

    /**
     * Asks for an OTP for the full number and sends the captcha token, which may be empty. On
     * success it hides the dialog, opens the OTP view and logs a login event. On error it may
     * re-run the captcha (see captchaAttempt) or end with a message.
     */
    private void requestSendOtp(String phoneNumberWithCountryCode, String deviceType, String token) {
        mLoginInteractor.requestOtp(mLoginView.getCompositeSubscription(), phoneNumberWithCountryCode, deviceType, token,
                new OnRequestOtpFinishedListener() {
                    @Override
                    public void onSuccess() {
                        mLoginView.hideProgressDialog();
                        mLoginView.navigateToOtpView(phoneNumberWithCountryCode);
                        mAnalyticsTracker.sendEventUserLogin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Checked first, so once the budget is used up any error, whatever its
                        // message, shows the generic retry string.
                        if (captchaAttempt >= 2) {
                            mLoginView.hideProgressDialog();
                            mLoginView.showErrorMessage(new InvalidDataException(mContext.getString(R.string.something_went_wrong_retry)));
                        } else if ( e.getMessage() != null && (e.getMessage().equalsIgnoreCase("EXPIRED") || e.getMessage().equalsIgnoreCase("MALFORMED"))) {
                            captchaAttempt++;
                            verifyCaptcha(phoneNumberWithCountryCode, deviceType);
                        } else if ( e.getMessage() != null && e.getMessage().equalsIgnoreCase("A re-capcha response is required for assesment.")) {
                            mLoginView.hideProgressDialog();
                            mLoginView.showErrorMessage(new InvalidDataException(mContext.getString(R.string.captcha_restriction_app_update)));
                        } else {
                            mLoginView.hideProgressDialog();
                            mLoginView.showErrorMessage(e);
                        }
                    }
                });
    }

    @Override
    public void requestUserExist(String countryCode, String cellphoneNumber, String deviceType,
                                 String userName, String loginProvider) {

        final String phoneNumber = countryCode + cellphoneNumber;

        // Same rule as the phone login: only rejected when both parts are empty.
        if (TextUtils.isEmpty(phoneNumber)) {
            mLoginView.showErrorMessage(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        mLoginView.showProgressDialog();

        final String phoneNumberWithCountryCode = countryCode + cellphoneNumber;

        mLoginInteractor.submitUserExists(mLoginView.getCompositeSubscription(), phoneNumberWithCountryCode, userName, loginProvider,
                new OnUserExistsFinishedListener() {

                    @Override
                    public void onError(Throwable t) {
                        mLoginView.hideProgressDialog();
                        mLoginView.showErrorMessage(t);
                    }

                    @Override
                    public void onSuccess(UserExistsResponse userExistsResponse) {
                        final String phoneNumberWithCountryCode = countryCode + cellphoneNumber;
                        if (userExistsResponse.userExists) {
                            // An empty captcha token is sent and any OTP error is shown directly,
                            // with no retry.
                            mLoginInteractor.requestOtp(mLoginView.getCompositeSubscription(), phoneNumberWithCountryCode, deviceType, "",
                                    new OnRequestOtpFinishedListener() {

                                        @Override
                                        public void onSuccess() {
                                            mLoginView.hideProgressDialog();
                                            mLoginView.userExistStatus(countryCode, cellphoneNumber, true);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            mLoginView.hideProgressDialog();
                                            mLoginView.showErrorMessage(e);
                                        }
                                    }
                            );
                        } else {
                            mLoginView.hideProgressDialog();
                            mLoginView.userExistStatus(countryCode, cellphoneNumber, false);
                        }
                    }
                }
        );
    }

    @Override
    public void checkUserExist(final String countryCode, String cellphoneNumber, String deviceType,
                               String userName, String loginProvider) {
        final String phoneNumber = countryCode + cellphoneNumber;

        if (TextUtils.isEmpty(phoneNumber)) {
            mLoginView.showErrorMessage(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }
        mLoginView.showProgressDialog();
        mLoginInteractor.submitUserExists(mLoginView.getCompositeSubscription(), phoneNumber, userName, loginProvider,
                new OnUserExistsFinishedListener() {

                    @Override
                    public void onError(Throwable t) {
                        mLoginView.hideProgressDialog();
                        mLoginView.showErrorMessage(t);
                    }

                    @Override
                    public void onSuccess(UserExistsResponse userExistsResponse) {
                        if (userExistsResponse.userExists) {
                            mLoginView.hideProgressDialog();
                            mLoginView.userExistStatus(countryCode, cellphoneNumber, true);
                        } else {
                            mLoginView.hideProgressDialog();
                            mLoginView.userExistStatus(countryCode, cellphoneNumber, false);
                        }
                    }
                }
        );
    }

    @Override
    public void onLoginInit() {

        if (mUserAccountInteractor.isUserSignedIn()) {
            mLoginView.navigateToHomeView();
        } else {
            mLoginView.setupLoginView();
        }
    }

    @Override
    public void requestCreateGlobalLabsUserRegistration(String username, String password, String countryCode,
                                                        String cellphone, String userName, String loginProvider) {
        mLoginView.showProgressDialog();
        mLoginInteractor.submitGlobalLabsUserCreation(mLoginView.getCompositeSubscription(), username, password,
                countryCode + cellphone,
                new OnCreateGlobaLabsUserlistener() {
                    @Override
                    public void onSuccess(GlobalLabsUserResponse globalLabsUserResponse) {
                        // Hidden before the follow-up existence check, so that check runs with no
                        // dialog.
                        mLoginView.hideProgressDialog();
                        submitUserExists(countryCode, cellphone, username, password, userName, loginProvider,
                                globalLabsUserResponse);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mLoginView.hideProgressDialog();
                        mLoginView.showErrorMessage(throwable);
                    }
                });
    }

    /**
     * Looks up the combined number and userName with the GlobalLabs existence call. The separate
     * username and password are only forwarded to the next view, together with the access token
     * from the creation response. Known users go to the OTP view and others go to registration.
     */
    public void submitUserExists(final String countryCode, final String cellphone, final String username, final String password, String userName,
                                 final String loginProvider, GlobalLabsUserResponse response) {
        mLoginInteractor.submitGlobalLabsUserExists(mLoginView.getCompositeSubscription(), countryCode + cellphone,
                userName, loginProvider,
                new OnUserExistsFinishedListener() {
                    @Override
                    public void onSuccess(UserExistsResponse userExistsResponse) {
                        if (userExistsResponse.userExists) {
                            mLoginView.navigateToOtpView(countryCode + cellphone, username, password,
                                    response.getAccessToken());

                        } else {
                            mLoginView.navigateToRegisterView(countryCode, cellphone, username, password,
                                    response.getAccessToken(), loginProvider, "", "", "", "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // No dialog to hide here, since the caller hid it before this call.
                        mLoginView.showErrorMessage(t);
                    }
                });


    }

    @Override
    public void setPushToken(String token, Context mContext) {
        mLoginInteractor.setPushToken(token, mContext);
    }

    @Override
    public void registerDeviceForPush(String deviceType) {
        String deviceToken = mUserAccountInteractor.getPushToken();
        if (TextUtils.isEmpty(deviceToken) || deviceToken == null) {
            // Builds a fresh SettingsHelper each time rather than using the injected field.
            deviceToken = new SettingsHelper(mContext, new Gson()).getPushToken();
            if (TextUtils.isEmpty(deviceToken)) {
                return;
            }
        }

        mDeviceInteractor.addDevice(deviceToken, deviceType,
                new CreateDeviceOnFinishedListener() {
                    @Override
                    public void onSuccess(DeviceIdResponse response) {
                        mUserAccountInteractor.updateDeviceRegistrationId(response.registrationId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only logged; the user's login and navigation are unaffected.
                        Timber.e("onError: %s", throwable.getMessage());
                    }
                });

    }
}
