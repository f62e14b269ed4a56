/*
 * Declares the profile calls: loading the profile, requesting an OTP, loading and updating custom
 * profile fields, submitting core details and changing the profile image. Every method returns
 * void and reports through its listener. Only requestOtp and updateProfileImage take a
 * CompositeSubscription. The other four get just their inputs and a listener, so they cannot be
 * cancelled through a subscription.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileImageFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;

public interface ProfileInteractor {

    /**
     * Unlike the other fetches, this one is handed a save path along with the listener.
     */
    void fetchProfile(String savePath, OnFetchProfileListener onFetchProfileListener);

    void requestOtp(CompositeSubscription compositeSubscription, String userID, String phoneNumber, String firstName,
                    OnRequestOtpFinishedListener onRequestOtpFinishedListener);

    void fetchProfileFields(OnFetchProfileFieldsListener onFetchProfileFieldsListener);

    void updateProfileFields(List<ProfileFieldItem> profileFields,
                             OnUpdateProfileFieldsListener onUpdateProfileFieldsListener);

    /**
     * All six details, including the url, travel as plain strings, so the interface itself checks
     * no format such as that of the date of birth.
     */
    void submitProfileUpdate(String dateOfBirth, String gender, String first_name, String active_mobile_num,
                             String mobile_or_email, String url, OnUpdateProfileListener onUpdateProfileListener);

    void updateProfileImage(CompositeSubscription compositeSubscription, String userId, String name,
                            OnUpdateProfileImageFinishedListener onUpdateProfileImageFinishedListener);
}
