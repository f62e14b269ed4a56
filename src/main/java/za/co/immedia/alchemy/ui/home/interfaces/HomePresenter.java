/*
 * Declares what the home screen calls on its presenter: device and push registration, live-stream
 * lookup, reading and updating the signed-in user, resending verifications, a search check and
 * sign-out. Only fetchLiveStream, isUserSignedIn and getUser return a value; the other methods
 * return nothing.
 */
package za.co.immedia.alchemy.ui.home.interfaces;

import android.content.Context;

import java.util.List;

import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.helperkit.model.ApplicationUser;

public interface HomePresenter {
    void onResume();

    void checkDeviceRegistered();

    void registerDeviceForPush(String deviceType, Context context);

    List<LiveResponse> fetchLiveStream();

    void fetchCurrentUser();

    void updateCurrentUser(String timeStamp, String email);

    void resendEmailVerification();

    void resendDeviceVerification();

    void validateSearchFunction(Boolean isSearchable);

    void signOut();

    boolean isUserSignedIn();

    ApplicationUser getUser();

    void setPushToken(String mobileServices, Context context);
}
