/*
 * Drives the home screen: it checks and registers the device for push messages, loads live streams
 * and the current user, updates the user's email and terms acceptance, resends verification
 * messages and signs out. Each request goes through an interactor with a listener, and results are
 * pushed to the view instead of being returned, except the live stream list, which is handed back
 * before it is filled. Most network calls first check that the device is online and do nothing
 * when it is not. An unauthorized failure usually leads to an access-token refresh and, on
 * success, a rerun of the same public method.
 */
package za.co.immedia.alchemy.ui.home;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.exceptions.ForbiddenException;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.DeleteDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.UpdateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.ValidateDeviceOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.devices.DeviceValidResponse;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.ui.home.interfaces.HomeView;
import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.utils.NetworkUtils;

/**
 * HomePresenter Implementation class
 */
public class HomePresenterImpl implements HomePresenter {
    /**
     * Taken from the view once, in the constructor; the token-refresh calls and AppHelper use this
     * one, while the request calls ask the view for its subscription again each time.
     */
    private final CompositeSubscription mCompositeSubscription;
    private final HomeView mHomeView;
    private final SettingsHelper mSettingsHelper;
    private final HomeInteractor mHomeInteractor;
    private final DeviceInteractor mDeviceInteractor;
    private final UserAccountInteractor mUserAccountInteractor;

    /**
     * Counts reruns of fetchCurrentUser after failures other than unauthorized; it goes back to
     * zero on success and when the retries are given up.
     */
    private int fetchUserAttempts = 0;

    /**
     * Default view constructor
     * @param homeView view
     * @param settingsHelper settings helper class
     * @param homeInteractor interactor
     * @param deviceInteractor device interactor
     * @param userAccountInteractor user interactor
     */
    public HomePresenterImpl(HomeView homeView, SettingsHelper settingsHelper, HomeInteractor homeInteractor, DeviceInteractor deviceInteractor, UserAccountInteractor userAccountInteractor) {
        mHomeView = homeView;
        mHomeInteractor = homeInteractor;
        mSettingsHelper = settingsHelper;
        mDeviceInteractor = deviceInteractor;
        mUserAccountInteractor = userAccountInteractor;
        mCompositeSubscription = homeView.getCompositeSubscription();
    }

    @Override
    public void onResume() {
    }

    /**
     * Check if device has been registered and pass the result to the view
     */
    @Override
    public void checkDeviceRegistered() {
        // The lookup uses the stored registration id; a failure is dropped, so the view keeps
        // whatever device state it had.
        mDeviceInteractor.validateDevice(
                mUserAccountInteractor.getDeviceRegistrationId(),
                new ValidateDeviceOnFinishedListener() {
                    @Override
                    public void onSuccess(DeviceValidResponse deviceValidResponse) {
                        mHomeView.setValidDevice(deviceValidResponse.valid);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * Register device for push
     * @param deviceType mobile service type
     * @param context application context
     */
    @Override
    public void registerDeviceForPush(final String deviceType, final Context context) {
        // The token from the account interactor is preferred; the settings copy is used only when
        // that one is empty, and with neither the method returns without any request.
        String pushToken = mUserAccountInteractor.getPushToken();
        if (TextUtils.isEmpty(pushToken) || pushToken == null) {
            pushToken = mSettingsHelper.getPushToken();
            if (TextUtils.isEmpty(pushToken)) {
                return;
            }
        }
        mDeviceInteractor.addDevice(
                pushToken,
                deviceType,
                new CreateDeviceOnFinishedListener() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Only an unauthorized failure is acted on: the token is refreshed and the
                        // whole method rerun with the same arguments, which reads the push token
                        // again. Other failures and a failed refresh are only logged or dropped,
                        // so no registration id is saved.
                        if (throwable instanceof UnauthorizedException) {
                            mUserAccountInteractor
                                    .refreshAccessToken(
                                            mCompositeSubscription,
                                            new RefreshAccessTokenOnFinishedListener() {
                                                @Override
                                                public void onError(Throwable e) {
                                                    Timber.tag("TAG").e("onError: %s", e.getMessage());
                                                }

                                                @Override
                                                public void onSuccess() {
                                                    registerDeviceForPush(deviceType, context);
                                                }
                                            });
                        }
                    }

                    @Override
                    public void onSuccess(DeviceIdResponse deviceIdResponse) {
                        // The server's id is stored so that later validation, update and delete
                        // calls refer to this device.
                        mUserAccountInteractor.updateDeviceRegistrationId(deviceIdResponse.registrationId);
                    }
                }
        );
    }

    /**
     * Retrieve live stream responses; the returned list is filled asynchronously
     */
    @Override
    public List<LiveResponse> fetchLiveStream() {

        // The list is created before the online check so that an offline call still returns an
        // empty list, never null.
        final List<LiveResponse> list = new ArrayList<>();
        if (!NetworkUtils.isOnline(App.getAppContext())) {
            return list;
        }
        mHomeInteractor.fetchLiveStream(
                mHomeView.getCompositeSubscription(),
                new GetLiveStreamOnFinishedListener() {
                    @Override
                    public void onSuccess(List<LiveResponse> multiStreamResponses) {
                        // The first flag says live streaming is available, the second whether
                        // there is more than one stream: two responses give (true, true), while
                        // one response or an empty list gives (true, false).
                        mHomeView.setLiveStreamTenant(true, multiStreamResponses.size() > 1);
                        // Items go into the same list object that was already returned, so a
                        // caller sees them only if it keeps that reference and reads it after this
                        // callback has run.
                        list.addAll(multiStreamResponses);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHomeView.setLiveStreamTenant(false, false);
                    }
                });

        return list;
    }

    /**
     * Fetch Current user from alchemy
     */
    @Override
    public void fetchCurrentUser() {
        if (!NetworkUtils.isOnline(App.getAppContext())) {
            return;
        }

        mHomeInteractor.fetchCurrentUser(
                mHomeView.getCompositeSubscription(),
                null,
                new OnFetchProfileListener() {
                    @Override
                    public void onError(final Throwable throwable) {
                        // An unauthorized failure does not count against fetchUserAttempts; after
                        // a successful refresh the method is rerun, and if the refresh fails the
                        // original failure, not the refresh error, is shown.
                        if (throwable instanceof UnauthorizedException) {
                            mUserAccountInteractor.refreshAccessToken(
                                    mCompositeSubscription,
                                    new RefreshAccessTokenOnFinishedListener() {
                                        @Override
                                        public void onError(Throwable e) {
                                            mHomeView.showError(throwable);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            fetchCurrentUser();
                                        }
                                    });
                        } else {
                            // Retry a limited number of times
                            if (fetchUserAttempts <= 3) {
                                // Because the test is <= 3, the counter is 0 to 3 before each
                                // rerun, so one call can send up to five requests, the first plus
                                // four reruns; the fifth failure resets the counter to 0 and shows
                                // the error.
                                fetchUserAttempts++;
                                fetchCurrentUser();
                            } else {
                                fetchUserAttempts = 0;
                                mHomeView.showError(throwable);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        // The full response is stored for app-wide use, and only its user state is
                        // copied onto the locally saved application user, keeping that user's
                        // other saved fields.
                        AppHelper.getInstance().setUserInstance(userResponse);
                        ApplicationUser applicationUser = mSettingsHelper.getApplicationUser();
                        applicationUser.userState = userResponse.userState;
                        mSettingsHelper.setUser(applicationUser);
                        fetchUserAttempts = 0;
                        // With device security on, at most one prompt is shown, checked in this
                        // order: unverified device, too many devices, non-compliant account,
                        // unverified email. A null isDeviceVerified or device-count value skips
                        // that check instead of prompting.
                        if (TenantConfig.getHasDeviceSecurity()) {
                            if (userResponse.isDeviceVerified != null && !userResponse.isDeviceVerified) {
                                if (userResponse.emailVerified) {
                                    mHomeView.showNewDeviceVerifyDevice();
                                } else {
                                    mHomeView.showNewDeviceNoEmail();
                                }
                            } else if (userResponse.isUserCompliantWithDeviceCountLimits != null && !userResponse.isUserCompliantWithDeviceCountLimits) {
                                mHomeView.showNewDeviceMaxDevice(userResponse.allowedNumberOfDevices);
                            } else if (!userResponse.isCompliant) {
                                // A non-compliant user is first asked for an email if there is
                                // none, then asked to verify it, and only with a verified email is
                                // asked to accept the updated terms for that address.
                                if (userResponse.email == null) {
                                    mHomeView.showFillEmail();
                                } else if (!userResponse.emailVerified) {
                                    mHomeView.showVerifyEmail();
                                } else {
                                    mHomeView.updateTermsAndConditions(userResponse.email);
                                }
                            } else if (!userResponse.emailVerified) {
                                // Reached only by a user who passed every earlier check but whose
                                // email is unverified; a missing email is handled the same way as
                                // in the branch above.
                                if (userResponse.email == null){
                                    mHomeView.showFillEmail();
                                } else {
                                    mHomeView.showVerifyEmail();
                                }
                            }
                        }

                        // set user application properties
                        AppHelper.getInstance().setUserAccount(mUserAccountInteractor);
                        // These AppHelper settings are made on every successful fetch, whether or
                        // not a prompt was shown above, and before the device update below.
                        AppHelper.getInstance().setCompositeSubscription(mCompositeSubscription);

                        // Sends the current push token for the stored registration id; if this
                        // update fails, the device is registered again through
                        // registerDeviceForPush, whose success replaces the stored id.
                        mDeviceInteractor.updateDevice(
                                mUserAccountInteractor.getDeviceRegistrationId(),
                                mUserAccountInteractor.getPushToken(),
                                new UpdateDeviceOnFinishedListener() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        Timber.tag("Update Push Token").e(throwable, "onError: ");
                                        registerDeviceForPush(App.getDeviceServiceType(), App.getAppContext());
                                    }

                                    @Override
                                    public void onSuccess(DeviceIdResponse deviceIdResponse) {
                                        mUserAccountInteractor.updateDeviceRegistrationId(deviceIdResponse.registrationId);
                                    }
                                }
                        );
                    }
                });
    }

    /**
     * Update current user email and verify terms and condition
     * @param timeStamp time stamp from user
     * @param email email from user
     */
    @Override
    public void updateCurrentUser(final String timeStamp, final String email) {
        if (!NetworkUtils.isOnline(App.getAppContext())) {
            return;
        }

        mHomeInteractor.updateCurrentUser(
                mHomeView.getCompositeSubscription(),
                timeStamp,
                email,
                new OnUpdateProfileListener() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Failures split three ways: unauthorized refreshes the token and reruns
                        // the update with the same timestamp and email, forbidden signs out at
                        // once without a refresh, and anything else is shown to the view.
                        boolean isUnauthorized = throwable instanceof UnauthorizedException;
                        boolean isForbidden = throwable instanceof ForbiddenException;
                        if (isUnauthorized) {
                            mUserAccountInteractor.refreshAccessToken(
                                    mCompositeSubscription,
                                    new RefreshAccessTokenOnFinishedListener() {
                                        @Override
                                        public void onError(Throwable e) {
                                            // When the refresh fails the user is signed out, and
                                            // AppHelper is given the signed-in state as read right
                                            // after signOut is called.
                                            signOut();
                                            AppHelper.getInstance().setUserSignedIn(isUserSignedIn());
                                        }

                                        @Override
                                        public void onSuccess() {
                                            updateCurrentUser(timeStamp, email);
                                        }
                                    });
                        } else if (isForbidden) {
                            signOut();
                            AppHelper.getInstance().setUserSignedIn(isUserSignedIn());
                        } else {
                            mHomeView.showError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        mHomeView.showToast();
                    }
                });

    }

    @Override
    public void resendEmailVerification() {
        if (!NetworkUtils.isOnline(App.getAppContext())) {
            return;
        }

        // A failure here is dropped without telling the view.
        mHomeInteractor.resendEmailVerification(
                mHomeView.getCompositeSubscription(),
                new PanicAlertOnFinishedListener() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSuccess(Response response) {
                        // True marks the email case; resendDeviceVerification passes false for the
                        // device case.
                        mHomeView.showVerificationAlertDialog(true);
                    }
                });
    }

    @Override
    public void resendDeviceVerification() {
        if (!NetworkUtils.isOnline(App.getAppContext())) {
            return;
        }

        mHomeInteractor.resendDeviceVerification(
                mHomeView.getCompositeSubscription(),
                new PanicAlertOnFinishedListener() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSuccess(Response response) {
                        mHomeView.showVerificationAlertDialog(false);
                    }
                });
    }

    @Override
    public void validateSearchFunction(Boolean isSearchable) {
        if (isSearchable) {
            mHomeView.showSearchMenuItem();
        } else {
            mHomeView.hideSearchMenuItem();
        }
    }


    /**
     * Sign out from alchemy
     */
    @Override
    public void signOut() {
        // Sign-out depends on having a registration id: with none, nothing happens and the user
        // stays signed in locally.
        final String deviceId = mUserAccountInteractor.getDeviceRegistrationId();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        mHomeView.showProgressDialog();

        mDeviceInteractor.deleteDevice(deviceId, new DeleteDeviceOnFinishedListener() {
            @Override
            public void onError(Throwable e) {
                // If the server delete fails, only the dialog is closed; the account and the
                // signed-in state stay as they were.
                mHomeView.hideProgressDialog();
            }

            @Override
            public void onSuccess(Response response) {
                // Local sign-out happens only after the device is deleted on the server; the
                // signed-in flag is published after the account interactor signs out, so AppHelper
                // gets the new state, and the profile is refreshed last.
                mHomeView.signOutFromGoogleApple();
                mHomeView.hideProgressDialog();
                mUserAccountInteractor.signOut();
                AppHelper.getInstance().setUserSignedIn(isUserSignedIn());

                mHomeView.refreshProfile();
            }
        });
    }

    @Override
    public boolean isUserSignedIn() {
        return mUserAccountInteractor.isUserSignedIn();
    }

    @Override
    public ApplicationUser getUser() {
        return mUserAccountInteractor.getUser();
    }

    @Override
    public void setPushToken(String mobileServices, Context context) {
        mUserAccountInteractor.setPushToken(
                mHomeView.getCompositeSubscription(),
                mobileServices,
                context);
    }
}
