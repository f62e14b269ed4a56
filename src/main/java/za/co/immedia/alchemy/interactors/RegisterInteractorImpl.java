/*
 * Wraps registration, OTP, user-existence, profile-field and current-profile calls on
 * NetworkManager into RxJava subscriptions, and forwards their results to listener callbacks. Each
 * public method builds any request body it needs and adds the subscription to the caller's
 * CompositeSubscription, so the caller can cancel it. The network call runs on a new thread, and
 * onNext and onError are delivered on the Android main thread. Only onNext and onError reach the
 * listener; onCompleted does nothing. When TenantConfig reports captcha as enabled, the
 * registration request and both OTP requests carry a Captcha built from the caller's token;
 * otherwise they are sent without one.
 */
package za.co.immedia.alchemy.interactors;

import android.text.TextUtils;

import java.util.List;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.interactors.interfaces.RegisterInteractor;
import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.enums.TenantAppType;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserRequestWithProfileFields;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.models.user.UserWithProfileKeysResponse;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.login.listeners.OnUserExistsFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnRegistrationFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileFieldsListener;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.helperkit.model.AccessTokenResponse;
import za.co.immedia.helperkit.model.LogInProvider;

public class RegisterInteractorImpl implements RegisterInteractor {

    /**
     * Set once in the constructor and shared by every method; each request goes through it.
     */
    NetworkManager mNetworkManager;

    public RegisterInteractorImpl(NetworkManager networkManager) {mNetworkManager = networkManager;}

    /**
     * Copies phone, email, full name, login provider and user name from userObj into a
     * UserRequestWithProfileFields, together with profileFields, so userObj must not be null.
     * captchaToken is read only when captcha is enabled; otherwise it is ignored.
     */
    @Override
    public void submitUserRegistration(String appId, CompositeSubscription compositeSubscription, UserRequest userObj, List<ProfileFieldItem> profileFields, String captchaToken, final OnRegistrationFinishedListener onRegistrationFinishedListener) {

        UserRequestWithProfileFields user;
        if (TenantConfig.getHasCaptchaEnabled()) {
            OtpToken.Captcha captcha = new OtpToken.Captcha();
            // tenantAppType holds the enum constant's name, "Android", and captchaResponse holds
            // the caller's token unchanged.
            captcha.tenantAppType = TenantAppType.Android.name();
            captcha.captchaResponse = captchaToken;
            user = new UserRequestWithProfileFields(userObj.phoneNumberWithCountryCode, userObj.email, userObj.fullName, profileFields, "android", userObj.loginProvider, userObj.userName, captcha);
        } else {
            user = new UserRequestWithProfileFields(userObj.phoneNumberWithCountryCode, userObj.email, userObj.fullName, profileFields, "android", userObj.loginProvider, userObj.userName);
        }



        // In RxJava subscribeOn acts on the source wherever it sits in the chain, so createUser
        // still subscribes on a new thread even though subscribeOn comes after observeOn.
        // Callbacks still arrive on the main thread.
        compositeSubscription.add(mNetworkManager.createUser(user).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<UserWithProfileKeysResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRegistrationFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(UserWithProfileKeysResponse userResponse) {
                        // The server's reply, including its profile keys, is handed to the
                        // listener without being stored here.
                        onRegistrationFinishedListener.onSuccess(userResponse);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * A null or empty phone number is rejected at once through onError with an
     * InvalidDataException, and no request is sent.
     */
    @Override
    public void requestOtp(CompositeSubscription compositeSubscription, String phoneNumber, String loginProvider, String captchaToken, final OnRequestOtpFinishedListener onRequestOtpFinishedListener) {
        if (TextUtils.isEmpty(phoneNumber)) {
            //No phone number was entered
            onRequestOtpFinishedListener.onError(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        OtpToken request;
        if (TenantConfig.getHasCaptchaEnabled()) {
            OtpToken.Captcha captcha = new OtpToken.Captcha();
            captcha.tenantAppType = TenantAppType.Android.name();
            captcha.captchaResponse = captchaToken;
            request = new OtpToken(phoneNumber, loginProvider, captcha);
        } else {
            request = new OtpToken(phoneNumber, loginProvider);
        }

        // The Retrofit Response body is discarded and the listener's onSuccess takes no argument,
        // so any emitted response counts as success.
        compositeSubscription.add(mNetworkManager.requestOtpToken(request).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) { onRequestOtpFinishedListener.onError(e); }
                @Override
                public void onNext(Response response) { onRequestOtpFinishedListener.onSuccess(); }
                @Override
                public void onCompleted() { }
        }));
    }

    /**
     * Builds the same OtpToken as requestOtp, with the same captcha rule, but sends it through
     * requestOtpConfirmPhone. It has no empty-number check, so the phone number goes to the server
     * as given.
     */
    @Override
    public void requestPhoneOtp(CompositeSubscription compositeSubscription, String phoneNumber, String loginProvider, String captchaToken, final OnRequestOtpFinishedListener onRequestOtpFinishedListener){
        OtpToken request;

        if (TenantConfig.getHasCaptchaEnabled()) {
            OtpToken.Captcha captcha = new OtpToken.Captcha();
            captcha.tenantAppType = TenantAppType.Android.name();
            captcha.captchaResponse = captchaToken;
            request = new OtpToken(phoneNumber, loginProvider, captcha);
        } else {
            request = new OtpToken(phoneNumber, loginProvider);
        }

        compositeSubscription.add(mNetworkManager.requestOtpConfirmPhone(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
            .subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) { onRequestOtpFinishedListener.onError(e); }
                @Override
                public void onNext(Response response) { onRequestOtpFinishedListener.onSuccess(); }
                @Override
                public void onCompleted() { }
        }));
    }

    @Override
    public void fetchProfileFields(CompositeSubscription compositeSubscription, final OnFetchProfileFieldsListener onFetchProfileFieldsListener) {
        // Each list emitted by fetchProfileFields triggers one onSuccess with that list exactly as
        // received.
        compositeSubscription.add(mNetworkManager.fetchProfileFields()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<ProfileFieldItem>>() {
                    @Override
                    public void onError(Throwable e) { onFetchProfileFieldsListener.onError(e);}
                    @Override
                    public void onNext(List<ProfileFieldItem> profileFieldItem) {
                        onFetchProfileFieldsListener.onSuccess(profileFieldItem);
                    }
                    @Override
                    public void onCompleted() { }
                }));
    }

    @Override
    public void updateProfileFields(CompositeSubscription compositeSubscription, List<ProfileFieldItem> profileFields, final OnUpdateProfileFieldsListener onUpdateProfileFieldsListener) {
        // The listener receives the list emitted by the update call, not the profileFields
        // argument that was sent.
        compositeSubscription.add(mNetworkManager.updateProfileFields(profileFields)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<ProfileFieldItem>>() {
                    @Override
                    public void onError(Throwable e) { onUpdateProfileFieldsListener.onError(e);}
                    @Override
                    public void onNext(List<ProfileFieldItem> profileFieldItems) { onUpdateProfileFieldsListener.onSuccess(profileFieldItems); }
                    @Override
                    public void onCompleted() { }
                }));
    }

    /**
     * loginProvider is dereferenced with equals, so it must not be null. An empty phone number is
     * rejected only for LogInProvider.Phone: provider "Phone" with phone "" fails locally, while
     * any other provider with phone "" still calls getUserExists and passes firebaseUID.
     */
    @Override
    public void submitUserExists(CompositeSubscription compositeSubscription, final String phoneNumber, final String firebaseUID, final String loginProvider, final OnUserExistsFinishedListener onUserExistsFinishedListener) {

        if (loginProvider.equals(LogInProvider.Phone.name()) && TextUtils.isEmpty(phoneNumber)) {
            //No cell number was entered
            onUserExistsFinishedListener.onError(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        compositeSubscription.add(mNetworkManager.getUserExists(phoneNumber, firebaseUID, loginProvider).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserExistsResponse>() {
                    @Override
                    public void onError(Throwable e) {onUserExistsFinishedListener.onError(e);}
                    @Override
                    public void onNext(UserExistsResponse userExistsResponse) { onUserExistsFinishedListener.onSuccess(userExistsResponse);}
                    @Override
                    public void onCompleted() { }
                }));

    }

    @Override
    public void verifyToken(CompositeSubscription compositeSubscription, String otpValue, String phoneNumber, String loginProvider, final OnSubmitOtpFinishedListener onSubmitOtpFinishedListener) {
        // Sends the entered OTP with its phone number and provider. The AccessTokenResponse is
        // passed straight to the listener and no token is saved here, so any storing is left to
        // the listener.
        compositeSubscription.add(mNetworkManager.submitOtp(otpValue, phoneNumber, loginProvider).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<AccessTokenResponse>() {
                @Override
                public void onError(Throwable e) {onSubmitOtpFinishedListener.onError(e); }
                @Override
                public void onNext(AccessTokenResponse res) { onSubmitOtpFinishedListener.onSuccess(res); }
                @Override
                public void onCompleted() { }
            }));
    }


    @Override
    public void fetchCurrentUser(CompositeSubscription compositeSubscription, String jwt, String registrationId, final OnFetchProfileListener onFetchProfileListener) {

        // A null or empty registrationId is turned into "", so fetchCurrentProfile always gets a
        // non-null string.
        if (TextUtils.isEmpty(registrationId))
            registrationId = "";

        final String firebaseToken = registrationId;
        compositeSubscription.add(mNetworkManager.fetchCurrentProfile(firebaseToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onError(Throwable e) {onFetchProfileListener.onError(e);}
                    @Override
                    public void onNext(UserResponse userResponse) {
                        onFetchProfileListener.onSuccess(userResponse);
                    }
                    @Override
                    public void onCompleted() { }
                }));

    }

}
