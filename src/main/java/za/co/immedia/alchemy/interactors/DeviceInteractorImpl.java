/*
 * Builds device registration requests from the push token plus the device id, name and app version
 * that NetworkManager reports, and sends each through one subscribe helper. Each call runs on a
 * new thread and answers its listener on the main thread through an anonymous Observer. That
 * Observer forwards onNext and onError and ignores completion. The class stores no registration
 * id; callers hold it between calls.
 */
package za.co.immedia.alchemy.interactors;

import retrofit.client.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.DeleteDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.UpdateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.ValidateDeviceOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.devices.DeviceUpdateRequest;
import za.co.immedia.alchemy.models.devices.DeviceValidResponse;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Push registration of this device through the devices endpoints. Requests run on a new thread,
 * results reach the listener on the main thread, and every subscription goes into the composite
 * given at construction, so unsubscribing it cancels them all.
 */
public class DeviceInteractorImpl implements DeviceInteractor {

    /**
     * Shared by every request. In RxJava 1, a composite that has been unsubscribed also
     * unsubscribes anything added to it later, so after that this instance delivers nothing.
     */
    private final CompositeSubscription mCompositeSubscription;
    private final NetworkManager mNetworkManager;

    /**
     * Both collaborators come from the caller; the composite's lifetime decides how long replies
     * can arrive.
     */
    public DeviceInteractorImpl(CompositeSubscription compositeSubscription, NetworkManager networkManager) {
        mCompositeSubscription = compositeSubscription;
        mNetworkManager = networkManager;
    }

    /**
     * Registers the push token for this installation. The listener receives the registration id
     * the server assigned, which later update, validate and delete calls use.
     */
    @Override
    public void addDevice(String pushToken, String deviceType, CreateDeviceOnFinishedListener createDeviceOnFinishedListener) {
        DeviceCreateRequest request = new DeviceCreateRequest();
        request.pushToken = pushToken;
        request.deviceType = deviceType;
        // Device details are read from NetworkManager on each call, not supplied by the caller.
        request.deviceId = mNetworkManager.getDeviceId();
        request.deviceName = mNetworkManager.getDeviceName();
        request.appVersion = mNetworkManager.getAppVersion();

        // The listener hears onSuccess once for each response emitted; if the observable completes
        // empty, neither callback runs.
        subscribe(mNetworkManager.createDevice(request), new Observer<DeviceIdResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the listener unchanged; nothing is retried.
                createDeviceOnFinishedListener.onError(e);
            }

            @Override
            public void onNext(DeviceIdResponse deviceIdResponse) {
                createDeviceOnFinishedListener.onSuccess(deviceIdResponse);
            }
        });
    }

    /**
     * Sends a new push token for the registration. The server answers with the registration id,
     * which may differ from the one sent.
     */
    @Override
    public void updateDevice(String registrationId, String pushToken, UpdateDeviceOnFinishedListener updateDeviceOnFinishedListener) {
        DeviceUpdateRequest request = new DeviceUpdateRequest();
        // Unlike addDevice, this request names the existing registration and does not send the
        // device type.
        request.registrationId = registrationId;
        request.pushToken = pushToken;
        request.deviceId = mNetworkManager.getDeviceId();
        request.deviceName = mNetworkManager.getDeviceName();
        request.appVersion = mNetworkManager.getAppVersion();

        subscribe(mNetworkManager.updateDevice(request), new Observer<DeviceIdResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                updateDeviceOnFinishedListener.onError(e);
            }

            @Override
            public void onNext(DeviceIdResponse deviceIdResponse) {
                updateDeviceOnFinishedListener.onSuccess(deviceIdResponse);
            }
        });
    }

    @Override
    public void deleteDevice(String registrationId, DeleteDeviceOnFinishedListener deleteDeviceOnFinishedListener) {
        // The raw Retrofit Response is handed over, so the listener can read its status.
        subscribe(mNetworkManager.deleteDevice(registrationId), new Observer<Response>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                deleteDeviceOnFinishedListener.onError(e);
            }

            @Override
            public void onNext(Response response) {
                deleteDeviceOnFinishedListener.onSuccess(response);
            }
        });
    }

    @Override
    public void validateDevice(String registrationId, ValidateDeviceOnFinishedListener validateDeviceOnFinishedListener) {
        // The validity answer comes as a DeviceValidResponse; nothing here changes, whatever it
        // says.
        subscribe(mNetworkManager.isDeviceValid(registrationId), new Observer<DeviceValidResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                validateDeviceOnFinishedListener.onError(e);
            }

            @Override
            public void onNext(DeviceValidResponse deviceValidResponse) {
                validateDeviceOnFinishedListener.onSuccess(deviceValidResponse);
            }
        });
    }

    /**
     * Shared by all four requests: it subscribes on a new thread, observes on the main thread and
     * files the subscription in the constructor's composite, not in one passed with each call as
     * in the chat interactors.
     */
    private <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }
}
