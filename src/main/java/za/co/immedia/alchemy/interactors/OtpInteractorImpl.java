/*
 * Exposes the phone-verification and account calls as RxJava subscriptions and forwards each
 * outcome to a listener supplied by the caller. These calls cover OTP submission and requests,
 * account deletion, profile fetch, third-party user creation and starting an SMS listener. Every
 * call that reaches the network does its work on a background scheduler and observes on the
 * Android main thread, so listener callbacks can touch views. It also adds its Subscription to the
 * caller's CompositeSubscription, so the caller can cancel all pending requests at once. Instances
 * keep no state between calls beyond the three network managers given to the constructor. Success
 * is reported only from onNext, so a stream that completes without emitting gives the listener no
 * callback.
 */
package za.co.immedia.alchemy.interactors;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.enums.TenantAppType;
import za.co.immedia.alchemy.models.reports.GlobalLabsUser;
import za.co.immedia.alchemy.models.reports.GlobalLabsUserResponse;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitConfirmPhoneOtpListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.StartSMSListenerListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnDeleteAcccountListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.helperkit.model.AccessTokenResponse;

/**
 * Stateless apart from the injected managers, so one instance can serve overlapping calls, each
 * with its own listener and subscription container.
 */
public class OtpInteractorImpl implements OtpInteractor
{
    /**
     * Carries the OTP, profile and account calls; every method except the user-creation and SMS
     * ones goes through it.
     */
    private final NetworkManager mNetworkManager;

    /**
     * Used only by submitGlobalLabsUserCreation.
     */
    private final GlobalLabsNetworkManager mGlobalLabsNetworkManager;

    /**
     * Used only by startSMSListener.
     */
    private final FirebaseNetworkManager firebaseNetworkManager;

    /**
     * All three managers are required; nothing here checks for null, so a null would only surface
     * as a NullPointerException when a method using that manager runs.
     */
    public OtpInteractorImpl(@NonNull final NetworkManager networkManager,
                             @NonNull final GlobalLabsNetworkManager globalLabsNetworkManager,
                             @NonNull final FirebaseNetworkManager firebaseNetworkManager){
        mNetworkManager = networkManager;
        mGlobalLabsNetworkManager = globalLabsNetworkManager;
        this.firebaseNetworkManager = firebaseNetworkManager;
    }

    @Override
    public void submitOtp(@NonNull final CompositeSubscription compositeSubscription,
                          @NonNull final String username,
                          @NonNull final String password,
                          @NonNull final String loginProvider,
                          @NonNull final OnSubmitOtpFinishedListener onSubmitOtpFinishedListener)
    {
        // subscribeOn(newThread) starts a fresh thread for each call. observeOn(mainThread) moves
        // both onNext and onError back to the UI thread before the listener sees them.
        compositeSubscription.add(mNetworkManager.submitOtp(username, password, loginProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccessTokenResponse>()
                {
                    // Left empty because success is already reported in onNext; nothing more is
                    // needed when the stream finishes.
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        onSubmitOtpFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(AccessTokenResponse res)
                    {
                        onSubmitOtpFinishedListener.onSuccess(res);
                    }
                }));
    }

    /**
     * Same flow as submitOtp, but the manager emits a Boolean instead of a token response.
     */
    @Override
    public void submitPhoneOtp(@NonNull final CompositeSubscription compositeSubscription,
                               @NonNull final String username,
                               @NonNull final String password,
                          @NonNull final String loginProvider,
                          @NonNull final OnSubmitConfirmPhoneOtpListener onSubmitConfirmPhoneOtpFinishedListener)
    {
        compositeSubscription.add(mNetworkManager.submitPhoneOtp(username, password, loginProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onSubmitConfirmPhoneOtpFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Boolean res) {
                        // The Boolean is forwarded unchanged, so a false result still arrives
                        // through onSuccess and the listener has to test the value itself.
                        onSubmitConfirmPhoneOtpFinishedListener.onSuccess(res);
                    }
                }));
    }

    @Override
    public void requestResendOtp(@NonNull final CompositeSubscription compositeSubscription,
                                 @NonNull final String phoneNumberWithCountryCode,
                                 @NonNull final String deviceType,
                                 @NonNull final String captchaToken,
                                 @NonNull final OnRequestOtpFinishedListener onRequestOtpFinishedListener)
    {
        // The request shape depends on the tenant setting. With captcha enabled, the token carries
        // a Captcha whose tenantAppType is the enum constant name "Android" and whose
        // captchaResponse is the caller's captchaToken. With it disabled, the captchaToken
        // argument is ignored and only phone number and device type are sent.
        OtpToken tokenRequest;
        if(TenantConfig.getHasCaptchaEnabled()){
            OtpToken.Captcha captchaToken1 = new OtpToken.Captcha();
            captchaToken1.tenantAppType = TenantAppType.Android.name();
            captchaToken1.captchaResponse = captchaToken;
            tokenRequest = new OtpToken(phoneNumberWithCountryCode, deviceType, captchaToken1);
        }else{
            tokenRequest = new OtpToken(phoneNumberWithCountryCode, deviceType);
        }

        // observeOn is written before subscribeOn here, unlike submitOtp. In RxJava 1, subscribeOn
        // applies to the upstream wherever it sits, so the work still runs on a new thread and the
        // callbacks on the main thread.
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
                    // The Response content is not read; any emitted response counts as success,
                    // and the listener's onSuccess takes no arguments.
                    onRequestOtpFinishedListener.onSuccess();
                }
            }));
    }

    /**
     * Takes no user identifier; it only passes along whatever deleteUserProfile does and reports
     * success with no payload.
     */
    @Override
    public void deleteAccount(@NonNull final CompositeSubscription compositeSubscription,
                              @NonNull final OnDeleteAcccountListener onDeleteAccountListener)
    {
        compositeSubscription.add(mNetworkManager.deleteUserProfile()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        onDeleteAccountListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response)
                    {
                        onDeleteAccountListener.onSuccess();
                    }
                }));
    }

    @Override
    public void requestOtp(@NonNull final CompositeSubscription compositeSubscription,
                           @NonNull final String phoneNumberWithCountryCode,
                           @NonNull final OnRequestOtpFinishedListener onRequestOtpFinishedListener)
    {
        // Unlike requestResendOtp, the device type is fixed as "android" and no captcha is
        // attached, whatever TenantConfig says.
        compositeSubscription.add(mNetworkManager.requestOtpToken(new OtpToken(phoneNumberWithCountryCode, "android"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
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
                        onRequestOtpFinishedListener.onSuccess();
                    }
                }));
    }

    @Override
    public void fetchCurrentUser(@NonNull final CompositeSubscription compositeSubscription,
                                 @NonNull final String accessToken,
                                 @Nullable String registrationId,
                                 @NonNull final OnFetchProfileListener onFetchProfileListener)
    {
        // Normalises the registration id so fetchCurrentProfile never receives null. For example,
        // null becomes "", "" stays "", and "abc" is passed as "abc".
        final String token = TextUtils.isEmpty(registrationId) ? "" : registrationId;
        compositeSubscription.add(mNetworkManager.fetchCurrentProfile(token)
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
    public void submitGlobalLabsUserCreation(@NonNull final CompositeSubscription compositeSubscription,
                                             @NonNull final String username,
                                             @NonNull final String password,
                                             @NonNull final String phoneNumberWithCountryCode,
                                             @NonNull final OnCreateGlobaLabsUserlistener onCreateGlobaLabsUserlistener)
    {
        // Checks run in the order phone, username, password, and only the first failure is
        // reported. For example, an empty phone and an empty username yield only the "Cellphone
        // number cannot be empty." error. These errors are delivered synchronously on the calling
        // thread, not through the main-thread scheduler, and nothing is added to the subscription.
        if (TextUtils.isEmpty(phoneNumberWithCountryCode))
        {
            onCreateGlobaLabsUserlistener.onError(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        if (TextUtils.isEmpty(username))
        {
            onCreateGlobaLabsUserlistener.onError(new InvalidDataException("username cannot be empty."));
            return;
        }

        if (TextUtils.isEmpty(password))
        {
            onCreateGlobaLabsUserlistener.onError(new InvalidDataException("password cannot be empty."));
            return;
        }

        // Reached only when all three values are non-empty; copies them into the request body for
        // createUser.
        final GlobalLabsUser globalLabsUser = new GlobalLabsUser();
        globalLabsUser.password = password;
        globalLabsUser.phoneNumber = phoneNumberWithCountryCode;
        globalLabsUser.username = username;

        compositeSubscription.add(mGlobalLabsNetworkManager.createUser(globalLabsUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GlobalLabsUserResponse>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        onCreateGlobaLabsUserlistener.onError(e);
                    }

                    @Override
                    public void onNext(GlobalLabsUserResponse response)
                    {
                        // The response from createUser is handed to the listener as received.
                        onCreateGlobaLabsUserlistener.onSuccess(response);
                    }
                }));
    }

    @Override
    public void startSMSListener(@NonNull final CompositeSubscription compositeSubscription,
                                 @NonNull final StartSMSListenerListener startSMSListenerListener)
    {
        // Uses the io scheduler instead of a new thread, so the work runs on Rx's pooled I/O
        // threads.
        compositeSubscription.add(firebaseNetworkManager.startSMSListener()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voidObject -> {
                    // Runs once for each emitted item. The subscribe call passes no completion
                    // handler, so completing without an item leaves the listener uncalled.
                    startSMSListenerListener.onSuccess();
                }, throwable -> {
                    // Logs the stack trace before forwarding, so failures show in logcat even if
                    // the listener drops them.
                    throwable.printStackTrace();
                    startSMSListenerListener.onError(throwable);
                }));
    }
}
