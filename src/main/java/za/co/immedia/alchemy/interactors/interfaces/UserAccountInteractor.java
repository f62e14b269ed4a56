package za.co.immedia.alchemy.interactors.interfaces;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * The signed-in user as stored on the device: the user and its tokens, the push token and the
 * device registration id, plus sign-out and the access token refresh.
 */
public interface UserAccountInteractor {

    /**
     * True when a user is stored and has an access token.
     */
    boolean isUserSignedIn();

    /**
     * Removes the push token and the stored user and cache.
     */
    void signOut();

    void updateUser(ApplicationUser user);

    /**
     * @return the stored user, or null when nobody is signed in
     */
    ApplicationUser getUser();

    /**
     * @return the stored user's access token, or null when nobody is signed in
     */
    String getAccessToken();

    /**
     * @return the id the server gave this device when it was registered for push, or null
     */
    String getDeviceRegistrationId();

    String getPushToken();

    /**
     * Fetches and stores a new push token when the mobile services are "android"; any other value
     * does nothing.
     */
    void setPushToken(CompositeSubscription compositeSubscription, String mobileServices, Context context);

    /**
     * Stores the registration id on the signed-in user; ignored when nobody is signed in.
     */
    void updateDeviceRegistrationId(String deviceRegistrationId);

    /**
     * Swaps the stored refresh token for new tokens and saves them on the user before the
     * listener's onSuccess runs.
     */
    void refreshAccessToken(CompositeSubscription compositeSubscription,
                            RefreshAccessTokenOnFinishedListener refreshAccessTokenOnFinishedListener);
}
