/*
 * Runs the profile screen: it loads the user's profile and then the custom profile fields, submits
 * profile, field and image updates, registers the device for push, logs out, and requests an OTP
 * to confirm the phone number. The profile, field, image and push-device calls go through
 * interactors with listener callbacks. On an UnauthorizedException each of these refreshes the
 * access token through UserAccountInteractor and repeats the same call with the same arguments. A
 * ForbiddenException or a failed refresh ends in doLogout. Profile results are merged into the
 * stored ApplicationUser before they reach the view, and captchaAttempt limits reCAPTCHA re-runs
 * during the OTP request.
 */
package za.co.immedia.alchemy.ui.settings;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.recaptcha.RecaptchaAction;

import java.util.List;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.exceptions.ForbiddenException;
import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.DeleteDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileImageResponse;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileImageFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * Interaction between the {@link ProfileView}, {@link ProfileInteractor}.
 */

public class ProfilePresenterImpl implements ProfilePresenter {

    /**
     * Receives every callback result, and supplies the CompositeSubscription once in the
     * constructor.
     */
    private ProfileView mProfileView;
    private ProfileInteractor mProfileInteractor;
    private DeviceInteractor mDeviceInteractor;
    private UserAccountInteractor mUserAccountInteractor;
    /**
     * Taken from the view once and passed to the token refresh and image upload calls, so their
     * subscriptions are grouped with the view's own; requestSendOtp asks the view again instead of
     * using this field.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Counts reCAPTCHA re-runs for the current OTP request. It is reset to 0 only when a
     * captcha-enabled request starts, and requestSendOtp compares it against 2.
     */
    private int captchaAttempt = 0;

    /**
     * mProfileView must be non-null here because getCompositeSubscription is called on it in this
     * constructor.
     */
    public ProfilePresenterImpl(ProfileView mProfileView,
                                ProfileInteractor mProfileInteractor,
                                DeviceInteractor mDeviceInteractor,
                                UserAccountInteractor mUserAccountInteractor) {
        this.mProfileView = mProfileView;
        this.mDeviceInteractor = mDeviceInteractor;
        this.mProfileInteractor = mProfileInteractor;
        this.mUserAccountInteractor = mUserAccountInteractor;
        this.mCompositeSubscription = mProfileView.getCompositeSubscription();
    }

    /**
     * Always ends signed out and on the registration screen. When a user is signed in, it first
     * asks the server to delete this device's registration, and the error and success callbacks
     * both finish the same way, so a failed delete never blocks logout.
     */
    @Override
    public void doLogout() {
        // With no signed-in user there is no device to unregister, so the server call is skipped.
        if (!mUserAccountInteractor.isUserSignedIn()) {
            removeUserAndNavigateToRegistration();
            return;
        }

        String mRegistrationId = mUserAccountInteractor.getDeviceRegistrationId();
        mDeviceInteractor.deleteDevice(mRegistrationId, new DeleteDeviceOnFinishedListener() {
            @Override
            public void onError(Throwable throwable) {
                removeUserAndNavigateToRegistration();
            }

            @Override
            public void onSuccess(Response response) {
                removeUserAndNavigateToRegistration();
            }
        });
    }

    /**
     * Loads the profile and, only on success, chains into getProfileFields. The progress bar shown
     * here is hidden on every exit except a successful token refresh, which leaves it up while
     * initProfileView runs again from the start.
     */
    @Override
    public void initProfileView() {
        // Only switches the logout button to match the sign-in state; the fetch below still runs
        // when no user is signed in.
        validateUserLoggedIn();

        String mRegistrationId = mUserAccountInteractor.getDeviceRegistrationId();
        mProfileView.showProgressBar();
        mProfileInteractor.fetchProfile(mRegistrationId, new OnFetchProfileListener() {
            @Override
            public void onError(Throwable throwable) {
                // True for an UnauthorizedException, the one case that refreshes the token and
                // retries instead of reporting the error.
                boolean isAuthorized = throwable instanceof UnauthorizedException;
                boolean isForbidden = throwable instanceof ForbiddenException;

                if (isAuthorized) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription,
                            new RefreshAccessTokenOnFinishedListener() {
                                @Override
                                public void onError(Throwable throwable) {
                                    mProfileView.hideProgressBar();
                                    doLogout();
                                }

                                @Override
                                public void onSuccess() {
                                    // Repeats the whole load, including the button toggle and the
                                    // progress bar, now with the refreshed token.
                                    initProfileView();
                                }
                            });
                }  else if (isForbidden) {
                    mProfileView.hideProgressBar();
                    doLogout();
                } else {
                    mProfileView.hideProgressBar();
                    mProfileView.showErrorMessage(throwable);
                }
                // Runs after every branch; in the refresh branch the refresh has only been started
                // at this point.
                Log.d("Profile fields", "error" + throwable.getMessage());
            }

            @Override
            public void onSuccess(UserResponse userResponse) {
                mProfileView.hideProgressBar();

                // Merges the response into the stored user, or into a new one when none is stored.
                // Only the eight fields below are overwritten, so any other field of a stored user
                // keeps its value.
                ApplicationUser user = mUserAccountInteractor.getUser();
                if (user == null) {
                    user = new ApplicationUser();
                }
                user.id = userResponse.id;
                user.email = userResponse.email;
                user.fullName = userResponse.fullName;
                user.phoneNumber = userResponse.phoneNumber;
                user.phoneNumberConfirmed = userResponse.phoneNumberConfirmed;
                user.emailVerified = userResponse.emailVerified;
                // The server's phoneNumberPrefix is stored locally as countryCode.
                user.countryCode = userResponse.phoneNumberPrefix;
                user.profileImageUrl = userResponse.profileImageUrl;

                mUserAccountInteractor.updateUser(user);
                // The last flag is false on load; handleUpdateProfile passes !phoneNumberConfirmed
                // in the same position.
                mProfileView.setProfile(userResponse.fullName, userResponse.phoneNumber,
                        userResponse.phoneNumberPrefix, userResponse.phoneNumberConfirmed,
                        userResponse.email, userResponse.profileImageUrl, userResponse.isRegisteredForPush, false);
                // Fields are requested only after the profile succeeds, so a failed profile load
                // never fetches them.
                getProfileFields();
                Log.d("Profile fields", "success");
            }
        });
    }

    /**
     * Fetches the custom profile field list and gives it to the view. An expired token refreshes
     * and refetches, Forbidden or a failed refresh logs out, and any other error hides the
     * progress bar and is shown.
     */
    public void getProfileFields() {
            mProfileView.showProgressBar();
            mProfileInteractor.fetchProfileFields(new OnFetchProfileFieldsListener() {

                @Override
                public void onError(Throwable throwable) {
                    boolean isAuthorized = throwable instanceof UnauthorizedException;
                    boolean isForbidden = throwable instanceof ForbiddenException;

                    if (isAuthorized) {
                        mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                            @Override
                            public void onError(Throwable throwable) {
                                mProfileView.hideProgressBar();
                                doLogout();
                            }

                            @Override
                            public void onSuccess() {
                                getProfileFields();
                            }
                        });
                    } else if (isForbidden) {
                        mProfileView.hideProgressBar();
                        doLogout();
                    } else {
                        mProfileView.hideProgressBar();
                        mProfileView.showErrorMessage(throwable);
                    }
                }

                @Override
                public void onSuccess(List<ProfileFieldItem> profileFieldItems) {
                    mProfileView.hideProgressBar();
                    mProfileView.setProfileFields(profileFieldItems);
                }
            });
        }

    /**
     * Sends edited fields and does not show the progress bar itself. On success it shows the
     * fields the server returned, hides the bar and navigates home.
     */
    public void updateProfileFields(List<ProfileFieldItem> profileFields) {
        mProfileInteractor.updateProfileFields(profileFields, new OnUpdateProfileFieldsListener() {
            @Override
            public void onError(Throwable throwable) {
                boolean isAuthorized = throwable instanceof UnauthorizedException;
                boolean isForbidden = throwable instanceof ForbiddenException;

                if (isAuthorized) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            doLogout();
                        }

                        @Override
                        public void onSuccess() {
                            // Retries with the same list, which is captured from the enclosing
                            // call.
                            updateProfileFields(profileFields);
                        }
                    });
                } else if (isForbidden) {
                    doLogout();
                } else {
                    mProfileView.hideProgressBar();
                    mProfileView.showErrorMessage(throwable);
                }
            }

            @Override
            public void onSuccess(List<ProfileFieldItem> profileFieldItems) {
                mProfileView.setProfileFields(profileFieldItems);
                mProfileView.hideProgressBar();
                mProfileView.navigateToHomeView();
            }
        });
    }

    /**
     * Uploads the image at fileDirectory with the given contentType. On success the view gets the
     * URL returned by the server, not the local path, and a token refresh repeats the upload with
     * the same two arguments.
     */
    @Override
    public void handleUpdateProfileImage(String fileDirectory, String contentType) {
        mProfileView.showProgressBar();
        mProfileInteractor.updateProfileImage(mCompositeSubscription, fileDirectory, contentType,
                new OnUpdateProfileImageFinishedListener() {
            @Override
            public void onError(Throwable throwable) {
                boolean isAuthorized = throwable instanceof UnauthorizedException;
                boolean isForbidden = throwable instanceof ForbiddenException;

                if (isAuthorized) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            doLogout();
                        }

                        @Override
                        public void onSuccess() {
                            handleUpdateProfileImage(fileDirectory, contentType);
                        }
                    });
                } else if (isForbidden) {
                    doLogout();
                } else {
                    mProfileView.hideProgressBar();
                    mProfileView.showErrorMessage(throwable);
                }
            }

            @Override
            public void onSuccess(ProfileImageResponse profileImageResponse) {
                mProfileView.setProfileImage(profileImageResponse.profileImageUrl);
                mProfileView.hideProgressBar();
            }
        });
    }

    /**
     * Submits the core profile first; profileFields are sent only after that succeeds, through
     * updateProfileFields. The arguments are reordered for submitProfileUpdate, with email moved
     * to fourth place, so keep that mapping when editing either signature.
     */
    @Override
    public void handleUpdateProfile(String email, String fullName, String phoneNumber, String countryCode,
                                    String profileImageUrl, List<ProfileFieldItem> profileFields, String loginProvider) {
        mProfileView.showProgressBar();

        mProfileInteractor.submitProfileUpdate(fullName, phoneNumber, countryCode, email, profileImageUrl,
                loginProvider, new OnUpdateProfileListener() {
                    @Override
                    public void onError(Throwable throwable) {
                        boolean isAuthorized = throwable instanceof UnauthorizedException;
                        boolean isForbidden = throwable instanceof ForbiddenException;

                        if (isAuthorized) {
                            mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                                @Override
                                public void onError(Throwable throwable) {
                                    mProfileView.hideProgressBar();
                                    doLogout();
                                }

                                @Override
                                public void onSuccess() {
                                    handleUpdateProfile(email, fullName, phoneNumber, countryCode,
                                            profileImageUrl, profileFields, loginProvider);
                                }
                            });
                        } else if (isForbidden) {
                            mProfileView.hideProgressBar();
                            doLogout();
                        } else {
                            mProfileView.hideProgressBar();
                            mProfileView.showErrorMessage(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        // Same merge as the profile load: the stored user, or a new one, takes the
                        // eight server fields before it is saved.
                        ApplicationUser user = mUserAccountInteractor.getUser();
                        if (user == null) {
                            user = new ApplicationUser();
                        }
                        user.id = userResponse.id;
                        user.email = userResponse.email;
                        user.fullName = userResponse.fullName;
                        user.phoneNumber = userResponse.phoneNumber;
                        user.phoneNumberConfirmed = userResponse.phoneNumberConfirmed;
                        user.emailVerified = userResponse.emailVerified;
                        user.countryCode = userResponse.phoneNumberPrefix;
                        user.profileImageUrl = userResponse.profileImageUrl;
                        mUserAccountInteractor.updateUser(user);

                        // The last flag is true when the returned phone number is still
                        // unconfirmed, whereas the profile load always passes false.
                        mProfileView.setProfile(userResponse.fullName, userResponse.phoneNumber,
                                userResponse.phoneNumberPrefix, userResponse.phoneNumberConfirmed,
                                userResponse.email, userResponse.profileImageUrl, userResponse.isRegisteredForPush, !userResponse.phoneNumberConfirmed);
                        mProfileView.hideProgressBar();
                        // The field update is asynchronous. This method navigates home and shows
                        // the snackbar without waiting, and the update's own success navigates
                        // home again with the returned fields.
                        updateProfileFields(profileFields);
                        mProfileView.navigateToHomeView();
                        mProfileView.showSnackBar();

                    }
                });
    }


    /**
     * Registers the stored push token with the server as a device of deviceType, and saves the
     * returned registration id that initProfileView and doLogout read back. Returns at once when
     * no token is stored (TextUtils.isEmpty treats null and "" alike).
     */
    @Override
    public void registerDeviceForPush(String deviceType) {
        String pushToken = mUserAccountInteractor.getPushToken();
        if (TextUtils.isEmpty(pushToken)) {
            return;
        }
        //Silently register for push notifications and don't disrupt the user.
        mDeviceInteractor.addDevice(pushToken, deviceType, new CreateDeviceOnFinishedListener() {
            @Override
            public void onError(Throwable error) {
                // Only an UnauthorizedException is acted on; every other error is dropped, so push
                // registration never shows anything to the user.
                if (error instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            doLogout();
                        }

                        @Override
                        public void onSuccess() {
                            registerDeviceForPush(deviceType);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(DeviceIdResponse result) {
                // Overwrites the stored id, which doLogout later passes to deleteDevice.
                mUserAccountInteractor.updateDeviceRegistrationId(result.registrationId);
            }
        });
    }

    /**
     * Shows the logout button only to a signed-in user; it is used on load and after sign-out.
     */
    private void validateUserLoggedIn() {
        if (!mUserAccountInteractor.isUserSignedIn()) {
            mProfileView.hideLogoutButton();
        } else {
            mProfileView.showLogoutButton();
        }
    }

    /**
     * signOut must run before validateUserLoggedIn so that the check sees the signed-out state and
     * hides the button.
     */
    private void removeUserAndNavigateToRegistration() {
        mUserAccountInteractor.signOut();
        validateUserLoggedIn();
        mProfileView.navigateToRegistration();
    }

    /**
     * Starts the OTP for phone confirmation. When the tenant enables captcha, the retry counter is
     * reset and a reCAPTCHA token is fetched first; otherwise the OTP is requested at once.
     */
    @Override
    public void requestOtpConfirmPhone(String phoneNumberWithCountryCode, String deviceType) {
        mProfileView.showProgressBar();
        if (TenantConfig.getHasCaptchaEnabled()) {
            captchaAttempt = 0;
            verifyCaptcha(phoneNumberWithCountryCode, deviceType);
        } else {
            // Without captcha, the OTP is requested directly with an empty token argument.
            requestSendOtp(phoneNumberWithCountryCode, deviceType, "");
        }
    }

    /**
     * Runs the LOGIN reCAPTCHA action through the app-wide tasks client. A token goes on to
     * requestSendOtp, and a failure hides the progress bar and shows the exception; it is also
     * called again for each retry.
     */
    private void verifyCaptcha(final String phoneNumberWithCountryCode, final String deviceType) {

        App.getInstance().recaptchaTasksClient.executeTask(RecaptchaAction.LOGIN).addOnSuccessListener(recaptchaToken -> {
            Timber.d("reCaptcha Token === %s", recaptchaToken);
            requestSendOtp(phoneNumberWithCountryCode, deviceType, recaptchaToken);
        }).addOnFailureListener(e -> {
            Timber.d("reCaptcha Error === %s", e.getMessage());
            mProfileView.hideProgressBar();
            mProfileView.showErrorMessage(e);
        });
    }

    /**
     * Requests the OTP. On success it hides the progress bar and opens the OTP screen for the same
     * number.
     */
    private void requestSendOtp(final String phoneNumberWithCountryCode, final String deviceType, String recaptchaToken) {
        mProfileInteractor.requestOtp(mProfileView.getCompositeSubscription(),
                phoneNumberWithCountryCode, deviceType, recaptchaToken, new OnRequestOtpFinishedListener() {
                    @Override
                    public void onSuccess() {
                        mProfileView.hideProgressBar();
                        mProfileView.navigateToOtpView(phoneNumberWithCountryCode);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The counter is checked before the message, so after two re-runs any
                        // error shows the generic retry message. Example: EXPIRED sets the counter
                        // to 1 and gets a new token, MALFORMED sets it to 2 and gets another, and
                        // a third error of any kind shows the generic message, making three
                        // requests in all.
                        if (captchaAttempt >= 2) {
                            mProfileView.hideProgressBar();
                            mProfileView.showErrorMessage(new InvalidDataException(App.getAppContext().getString(R.string.something_went_wrong_retry)));
                        } else if (error.getMessage() != null && (error.getMessage().equalsIgnoreCase("EXPIRED") || error.getMessage().equalsIgnoreCase("MALFORMED"))) {
                            captchaAttempt++;
                            verifyCaptcha(phoneNumberWithCountryCode, deviceType);
                        } else if (error.getMessage() != null && error.getMessage().equalsIgnoreCase("A re-capcha response is required for assesment.")) {
                            mProfileView.hideProgressBar();
                            mProfileView.showErrorMessage(new InvalidDataException(App.getAppContext().getString(R.string.captcha_restriction_app_update)));
                        } else {
                            mProfileView.hideProgressBar();
                            mProfileView.showErrorMessage(error);
                        }
                    }
                });
    }
}
