/*
 * Wraps the user-profile network calls, meaning profile fetch, field fetch and update, profile
 * update, a phone OTP request and profile image upload, as RxJava subscriptions whose results go
 * to listener callbacks on the Android main thread. Four methods add their subscriptions to a
 * CompositeSubscription stored at construction. requestOtp and updateProfileImage add theirs to
 * the container passed with the call, so unsubscribing the stored container does not cancel those
 * two. Each method reports success only from onNext and ignores completion.
 */
package za.co.immedia.alchemy.interactors;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.enums.TenantAppType;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileImageRequest;
import za.co.immedia.alchemy.models.user.ProfileImageResponse;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileImageFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * Interactor that service Profile fetch, Profile Update requests
 */
public class ProfileInteractorImpl implements ProfileInteractor
{
    /**
     * Shared by every method; the requests go through it and the interactor only chooses
     * schedulers and forwards results.
     */
    private final NetworkManager mNetworkManager;

    /**
     * Owned by the caller that built this instance. In RxJava 1, once that composite is
     * unsubscribed, any subscription later added to it is unsubscribed immediately, so calls made
     * after that never reach their listener.
     */
    private final CompositeSubscription mCompositeSubscription;

    public ProfileInteractorImpl(@NonNull final CompositeSubscription compositeSubscription,
                                 @NonNull final NetworkManager networkManager)
    {
        mNetworkManager = networkManager;
        mCompositeSubscription = compositeSubscription;
    }

    @Override
    public void fetchProfile(@NonNull final String registrationId,
                             @NonNull final OnFetchProfileListener onFetchProfileListener)
    {
        // registrationId is marked non-null but is still normalised, so null and empty both go out
        // as "" and any other value passes unchanged.
        final String token = TextUtils.isEmpty(registrationId) ? "" : registrationId;
        mCompositeSubscription.add(mNetworkManager.fetchCurrentProfile(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<UserResponse>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        onFetchProfileListener.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse)
                    {
                        onFetchProfileListener.onSuccess(userResponse);
                    }
                }));
    }

    @Override
    public void fetchProfileFields(@NonNull final OnFetchProfileFieldsListener onFetchProfileFieldsListener)
    {
        // The fetched list goes to the listener unchanged; an empty list is still a success.
        mCompositeSubscription.add(mNetworkManager.fetchProfileFields()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<ProfileFieldItem>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                        onFetchProfileFieldsListener.onError(e);
                    }

                    @Override
                    public void onNext(List<ProfileFieldItem> profileFieldItems)
                    {
                        onFetchProfileFieldsListener.onSuccess(profileFieldItems);
                    }
                }));
    }

    @Override
    public void updateProfileFields(@NonNull final List<ProfileFieldItem> profileFields,
                                    @NonNull final OnUpdateProfileFieldsListener onUpdateProfileFieldsListener)
    {
        // The listener receives the list emitted by updateProfileFields, not the profileFields
        // that were submitted.
        mCompositeSubscription.add(mNetworkManager.updateProfileFields(profileFields)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<ProfileFieldItem>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        onUpdateProfileFieldsListener.onError(e);
                    }

                    @Override
                    public void onNext(List<ProfileFieldItem> profileFieldItems)
                    {
                        onUpdateProfileFieldsListener.onSuccess(profileFieldItems);
                    }
                }));
    }

    @Override
    public void submitProfileUpdate(@NonNull final String fullName,
                                    @NonNull final String cellPhoneNumber,
                                    @NonNull final String countryCode,
                                    @NonNull final String emailAddress,
                                    @NonNull final String profileImageUrl,
                                    @NonNull final String loginProvider,
                                    @NonNull final OnUpdateProfileListener onUpdateProfileListener)
    {
        // The phone number is built by plain concatenation with no separator or validation. For
        // example, countryCode "+27" and cellPhoneNumber "820000000" give "+27820000000". The
        // UserRequest arguments run name, email, phone, image URL, login provider, which differs
        // from this method's parameter order.
        mCompositeSubscription.add(mNetworkManager.updateUserProfile(new UserRequest(fullName, emailAddress, countryCode + cellPhoneNumber, profileImageUrl, loginProvider))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        onUpdateProfileListener.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse)
                    {
                        onUpdateProfileListener.onSuccess(userResponse);
                    }
                }));
    }

    @Override
    public void requestOtp(@NonNull final CompositeSubscription compositeSubscription,
                           @NonNull final String phoneNumberWithCountryCode,
                           @NonNull final String deviceType,
                           @NonNull final String captchaToken,
                           @NonNull final OnRequestOtpFinishedListener onRequestOtpFinishedListener) {

        // The same captcha rule as the OTP interactor's resend request applies. The Captcha block
        // with tenantAppType "Android" is attached only when TenantConfig enables captcha;
        // otherwise captchaToken is dropped.
        OtpToken tokenRequest;
        if(TenantConfig.getHasCaptchaEnabled()){
            OtpToken.Captcha captchaToken1 = new OtpToken.Captcha();
            captchaToken1.tenantAppType = TenantAppType.Android.name();
            captchaToken1.captchaResponse = captchaToken;
            tokenRequest = new OtpToken(phoneNumberWithCountryCode, deviceType, captchaToken1);
        }else{
            tokenRequest = new OtpToken(phoneNumberWithCountryCode, deviceType);
        }

        // Added to the caller's compositeSubscription, not the stored one, so its lifetime follows
        // whatever container the caller passes.
        compositeSubscription.add(mNetworkManager.requestOtpConfirmPhone(tokenRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Response>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        onRequestOtpFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response)
                    {
                        // Any emitted Response counts as success; its content is not checked.
                        onRequestOtpFinishedListener.onSuccess();
                    }
                }));
    }

    @Override
    public void updateProfileImage(@NonNull final CompositeSubscription compositeSubscription,
                                   @NonNull final String file,
                                   @NonNull final String contentType,
                                   @NonNull final OnUpdateProfileImageFinishedListener onUpdateProfileImageFinishedListener)
    {
        // Packs the two strings into the request as given, with no check on either value.
        final ProfileImageRequest request = new ProfileImageRequest(file,contentType);
        compositeSubscription.add(mNetworkManager.updateProfileImage(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ProfileImageResponse>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                onUpdateProfileImageFinishedListener.onError(e);
            }

            @Override
            public void onNext(ProfileImageResponse profileImageResponse)
            {
                // The response from updateProfileImage is passed through unchanged for the
                // listener to use.
                onUpdateProfileImageFinishedListener.onSuccess(profileImageResponse);
            }
        }));
    }
}
