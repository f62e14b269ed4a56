/*
 * Manages the signed-in user held in SettingsHelper: whether a stored ApplicationUser with an
 * access token exists decides if someone is signed in. Sign-out, push-token handling and token
 * refresh all read and rewrite that same stored user. Push tokens come from FirebaseNetworkManager
 * and are cached in SettingsHelper. refreshAccessToken uses NetworkManager to exchange the stored
 * refresh token for new tokens. Saves go through updateUser, which sets a missing trusted flag to
 * false first.
 */
package za.co.immedia.alchemy.interactors;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.exceptions.UserNotRegisteredException;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.AccessTokenResponse;
import za.co.immedia.helperkit.model.ApplicationUser;

public class UserAccountInteractorImpl implements UserAccountInteractor {
    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private SettingsHelper mSettingsHelper;
    private NetworkManager mNetworkManager;
    private FirebaseNetworkManager firebaseNetworkManager;

    public UserAccountInteractorImpl(NetworkManager networkManager, SettingsHelper settingsHelper, FirebaseNetworkManager firebaseNetworkManager) {
        mNetworkManager = networkManager;
        mSettingsHelper = settingsHelper;
        this.firebaseNetworkManager = firebaseNetworkManager;
    }

    /**
     * No stored user, or a stored user whose access token is null or empty, counts as signed out.
     */
    @Override
    public boolean isUserSignedIn() {
        ApplicationUser user = mSettingsHelper.getApplicationUser();
        if (user == null || TextUtils.isEmpty(user.accessToken))
            return false;
        return true;
    }

    /**
     * The token is deleted on the Firebase side first, then the locally cached copy is removed.
     */
    public void removePushToken() {
        firebaseNetworkManager.deleteFCMToken();
        mSettingsHelper.removePushToken();
    }

    @Override
    public void signOut() {
        removePushToken();

        // The auth token is removed explicitly only when TenantConfig reports the Global Labs
        // tenant.
        if (TenantConfig.isGlobalLabsTenant()) {
            mSettingsHelper.removeAuthToken();
        }

        // The last login provider is passed to AppHelper before clearAppCache runs, and only when
        // a stored user with a non-null provider exists.
        if (mSettingsHelper.getApplicationUser() != null && mSettingsHelper.getApplicationUser().loginProvider != null) {
            AppHelper.getInstance().setLastLoginType(mSettingsHelper.getApplicationUser().loginProvider, App.getAppContext());
        }

        mSettingsHelper.clearAppCache();
    }

    /**
     * Mutates the object passed in: a null trusted becomes false, and the user is saved in either
     * case.
     */
    @Override
    public void updateUser(ApplicationUser user) {
        if (user.trusted != null){
            mSettingsHelper.setUser(user);
        } else {
            user.trusted = false;
            mSettingsHelper.setUser(user);
        }
    }

    @Override
    public ApplicationUser getUser() {
        return mSettingsHelper.getApplicationUser();
    }

    /**
     * Returns null when no user is stored; a stored user may still have a null token.
     */
    @Override
    public String getAccessToken() {
        ApplicationUser user = getUser();
        if (user == null)
            return null;

        return user.accessToken;
    }

    @Override
    public String getDeviceRegistrationId() {

        ApplicationUser user = getUser();
        if (user == null)
            return null;

        return user.registrationId;
    }

    @Override
    public String getPushToken() {
        return mSettingsHelper.getPushToken();
    }

    /**
     * Only the value "android" starts a fetch; any other value, including null, does nothing.
     * Single.defer delays calling getFCMToken until subscription, so the call runs on the io
     * scheduler. The token is saved on the main thread; on error the failure is only logged and
     * any previously stored token stays in place.
     */
    @Override
    public void setPushToken(CompositeSubscription compositeSubscription, String mobileServices, final Context context) {
        if ("android".equals(mobileServices)) {
            compositeSubscription.add(Single.defer(() -> firebaseNetworkManager.getFCMToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> mSettingsHelper.setPushToken(s), e -> {
                        e.printStackTrace();
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }));
        }
    }

    @Override
    public void updateDeviceRegistrationId(String deviceRegistrationId) {
        // Returns without saving anything unless a user is signed in. Otherwise the id is stored
        // by saving the whole user again through updateUser.
        if (!isUserSignedIn())
            return;

        ApplicationUser user = getUser();
        if (user != null) {
            user.setRegistrationId(deviceRegistrationId);
            updateUser(user);
        }
    }

    @Override
    public void refreshAccessToken(CompositeSubscription compositeSubscription, final RefreshAccessTokenOnFinishedListener refreshAccessTokenOnFinishedListener) {
        isUserSignedIn();

        ApplicationUser userObj = mSettingsHelper.getApplicationUser();
        // With no stored user or no refresh token, onError receives a UserNotRegisteredException
        // and no request is sent.
        if (userObj == null || TextUtils.isEmpty(userObj.refreshToken)) {
            refreshAccessTokenOnFinishedListener.onError(new UserNotRegisteredException());
            return;
        }

        compositeSubscription.add(mNetworkManager.submitRefreshToken(userObj.refreshToken).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<AccessTokenResponse>() {
                @Override
                public void onError(Throwable e) {refreshAccessTokenOnFinishedListener.onError(e); }
                @Override
                public void onNext(AccessTokenResponse accessTokenResponse) {
                        // The user is read again when the response arrives instead of reusing
                        // userObj. If no user is stored by then, the listener gets a
                        // UserNotRegisteredException and nothing is saved.
                        ApplicationUser user = getUser();
                        if (user != null) {
                            // The access token, refresh token and expiry all come from this one
                            // response and are saved together through updateUser before onSuccess
                            // fires.
                            user.accessToken = accessTokenResponse.accessToken;
                            user.refreshToken = accessTokenResponse.refreshToken;
                            user.setAccessTokenExpiryTimeStamp(accessTokenResponse.expiresIn);
                            updateUser(user);
                            refreshAccessTokenOnFinishedListener.onSuccess();
                        } else {
                            refreshAccessTokenOnFinishedListener.onError(new UserNotRegisteredException());
                        }
                }
                @Override
                public void onCompleted() { }
            }));
    }
}
