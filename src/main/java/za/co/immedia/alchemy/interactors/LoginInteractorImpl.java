/*
 * Validates login and registration input, then turns each request into an RxJava subscription that
 * runs on a background thread and reports to a listener on the Android main thread. Invalid input
 * is reported synchronously to the listener as an InvalidDataException, and no request is made.
 * Most methods add their subscription to the CompositeSubscription passed as an argument;
 * setPushToken instead uses the one given to the constructor and stores its result through
 * SettingsHelper. The Global Labs manager is set only by the five-argument constructor, and
 * submitGlobalLabsUserCreation is the only method that calls it.
 */
package za.co.immedia.alchemy.interactors;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import retrofit.client.Response;

import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.enums.TenantAppType;
import za.co.immedia.alchemy.models.reports.GlobalLabsUser;
import za.co.immedia.alchemy.models.reports.GlobalLabsUserResponse;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.login.listeners.OnUserExistsFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.AccessTokenResponse;
import za.co.immedia.helperkit.model.LogInProvider;

public class LoginInteractorImpl implements LoginInteractor {

    /**
     * Built from the runtime class's simple name, so a subclass logs under its own name.
     * setPushToken uses it when logging errors.
     */
    private final String TAG = getClass().getSimpleName();
    private NetworkManager mNetworkManager;
    /**
     * Used only by setPushToken; every other method works with the CompositeSubscription it is
     * given as a parameter.
     */
    private CompositeSubscription compositeSubscription;
    private FirebaseNetworkManager firebaseNetworkManager;
    private SettingsHelper settingsHelper;
    private GlobalLabsNetworkManager mGlobalLabsNetworkManager;

    /**
     * This constructor leaves mGlobalLabsNetworkManager null, so an instance built with it cannot
     * run submitGlobalLabsUserCreation.
     */
    public LoginInteractorImpl(CompositeSubscription compositeSubscription, NetworkManager networkManager, FirebaseNetworkManager firebaseNetworkManager, SettingsHelper settingsHelper) {
        this.mNetworkManager = networkManager;
        this.compositeSubscription = compositeSubscription;
        this.firebaseNetworkManager = firebaseNetworkManager;
        this.settingsHelper = settingsHelper;
    }

    public LoginInteractorImpl(CompositeSubscription compositeSubscription, NetworkManager networkManager, GlobalLabsNetworkManager globalLabsNetworkManager, FirebaseNetworkManager firebaseNetworkManager, SettingsHelper settingsHelper) {
        this.mNetworkManager = networkManager;
        this.compositeSubscription = compositeSubscription;
        this.mGlobalLabsNetworkManager = globalLabsNetworkManager;
        this.firebaseNetworkManager = firebaseNetworkManager;
        this.settingsHelper = settingsHelper;
    }

    @Override
    public void submitUserExists(CompositeSubscription compositeSubscription, String phoneNumberWithCountryCode, String email, String via, OnUserExistsFinishedListener userExistsFinishedListener) {
        // The phone number is required only when via names the Phone login provider. via itself
        // must not be null, because equals is called on it. For example, via "Phone" with an empty
        // number fails here, while any other provider passes the empty number to the server.
        if (via.equals(LogInProvider.Phone.name()) && TextUtils.isEmpty(phoneNumberWithCountryCode)) {
            userExistsFinishedListener.onError(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        // Errors from the server are passed to the listener unchanged, with no retry.
        compositeSubscription.add(mNetworkManager.getUserExists(phoneNumberWithCountryCode, email, via)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserExistsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        userExistsFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(UserExistsResponse userExistsResponse) {
                        userExistsFinishedListener.onSuccess(userExistsResponse);
                    }
                }));
    }

    @Override
    public void requestOtp(CompositeSubscription compositeSubscription,
                           String number,
                           String deviceType,
                           String captchaToken,
                           OnRequestOtpFinishedListener onRequestOtpFinishedListener) {
        // A null or empty number is rejected before any OtpToken is built.
        if (TextUtils.isEmpty(number)) {
            onRequestOtpFinishedListener.onError(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }


        OtpToken otpToken;

        // The tenant's captcha setting decides which OtpToken constructor is used. With captcha
        // on, the token carries the Android tenant app type and captchaToken exactly as given;
        // captchaToken is not checked here.
        if (TenantConfig.getHasCaptchaEnabled()) {
            OtpToken.Captcha captcha = new OtpToken.Captcha();
            captcha.tenantAppType = TenantAppType.Android.name();
            captcha.captchaResponse = captchaToken;
            otpToken = new OtpToken(number, deviceType, captcha);
        } else {
            otpToken = new OtpToken(number, deviceType);
        }


        compositeSubscription.add(mNetworkManager.requestOtpToken(otpToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestOtpFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        // The Response body is discarded, because this listener's success callback
                        // takes no arguments.
                        onRequestOtpFinishedListener.onSuccess();
                    }
                }));
    }

    @Override
    public void submitGlobalLabsUserCreation(CompositeSubscription compositeSubscription, String username, String password,
                                             String cellNumber, OnCreateGlobaLabsUserlistener onCreateGlobaLabsUserlistener) {

        // The checks run in this order: cell number, then username, then password. Only the first
        // empty value is reported, so an empty username and an empty password together produce
        // only the username message.
        if (TextUtils.isEmpty(cellNumber)) {
            onCreateGlobaLabsUserlistener.onError(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        if (TextUtils.isEmpty(username)) {
            onCreateGlobaLabsUserlistener.onError(new InvalidDataException("username cannot be empty."));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            onCreateGlobaLabsUserlistener.onError(new InvalidDataException("password cannot be empty."));
            return;
        }

        GlobalLabsUser globalLabsUser = new GlobalLabsUser();
        globalLabsUser.password = password;
        globalLabsUser.phoneNumber = cellNumber;
        globalLabsUser.username = username;
        // This is the only call to the Global Labs manager, which therefore must have been
        // supplied through the five-argument constructor.
        compositeSubscription.add(mGlobalLabsNetworkManager.createUser(globalLabsUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GlobalLabsUserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onCreateGlobaLabsUserlistener.onError(e);
                    }

                    @Override
                    public void onNext(GlobalLabsUserResponse response) {
                        onCreateGlobaLabsUserlistener.onSuccess(response);
                    }
                }));
    }

    @Override
    public void submitGlobalLabsUserExists(CompositeSubscription compositeSubscription, String phoneNumberWithCountryCode, String email, String via, OnUserExistsFinishedListener onUserExistsFinishedListener) {

        // Unlike submitUserExists, this method requires the phone number whatever via says. The
        // lookup still goes through mNetworkManager, not the Global Labs manager.
        if (TextUtils.isEmpty(phoneNumberWithCountryCode)) {
            onUserExistsFinishedListener.onError(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        compositeSubscription.add(mNetworkManager.getUserExists(phoneNumberWithCountryCode, email, via)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserExistsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onUserExistsFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(UserExistsResponse userExistsResponse) {
                        onUserExistsFinishedListener.onSuccess(userExistsResponse);
                    }
                }));
    }

    @Override
    public void requestGlobalLabsOtp(CompositeSubscription compositeSubscription, String number, OnRequestOtpFinishedListener onRequestOtpFinishedListener) {

        if (TextUtils.isEmpty(number)) {
            onRequestOtpFinishedListener.onError(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }
        // The device type is fixed to "android" and no captcha is attached, whatever the tenant's
        // captcha setting.
        compositeSubscription.add(mNetworkManager.requestOtpToken(new OtpToken(number,"android"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestOtpFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        onRequestOtpFinishedListener.onSuccess();
                    }
                }));

    }

    @Override
    public void setPushToken(String tenantMobileServiceType, Context context) {
        // Calling equals on the literal makes a null type simply fail the check. Any value other
        // than "android" returns without subscribing.
        if ("android".equals(tenantMobileServiceType)) {
            // defer delays calling getFCMToken until subscription, so the call itself runs on the
            // io scheduler instead of the caller's thread.
            compositeSubscription.add(Single.defer(() -> firebaseNetworkManager.getFCMToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> settingsHelper.setPushToken(s), (Throwable e) -> {
                        e.printStackTrace();
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }));
        }
    }

    @Override
    public void verifyToken(CompositeSubscription compositeSubscription, String number, String token, String via, OnSubmitOtpFinishedListener onSubmitOtpFinishedListener) {
        // The number, token and via are passed on without local checks, so the server decides what
        // is invalid and its errors go to the listener.
        compositeSubscription.add(mNetworkManager.submitOtp(number, token, via)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccessTokenResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onSubmitOtpFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(AccessTokenResponse response) {
                        onSubmitOtpFinishedListener.onSuccess(response);
                    }
                }));
    }


    @Override
    public void fetchCurrentUser(CompositeSubscription compositeSubscription, String accessToken, String registrationId, OnFetchProfileListener onFetchProfileListener) {
        // A null or empty registrationId is sent as "". This value, not accessToken, is what
        // fetchCurrentProfile receives.
        if (TextUtils.isEmpty(registrationId)) {
            registrationId = "";
        }
        // Uses the same main-thread delivery as the other methods; the order of observeOn and
        // subscribeOn here does not change which threads are used.
        compositeSubscription.add(mNetworkManager.fetchCurrentProfile(registrationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onFetchProfileListener.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        onFetchProfileListener.onSuccess(userResponse);
                    }
                }));
    }
}
