/*
 * Started service that sends the push token for the signed-in user's device registration and then
 * stops itself. onStartCommand checks for a signed-in user and a saved registration id, then hands
 * the request to DeviceInteractorImpl. Both the error and the success callback end with stopSelf
 * for the start id that began them. Subscriptions collected in the injected CompositeSubscription
 * are cleared when the service is destroyed.
 */
package za.co.immedia.alchemy.service.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.UpdateDeviceOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.network.NetworkManager;

/** Sends the device's stored push token to the server for its registration, then stops. */
public class AlchemyUpdatePushTokenService extends Service {

    @Inject
    CompositeSubscription mCompositeSubscription;
    @Inject
    NetworkManager mNetworkManager;
    @Inject
    UserAccountInteractor mUserAccountInteractor;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String registrationId = mUserAccountInteractor.getDeviceRegistrationId();
        // With no signed-in user, or with a null or empty registration id, there is no device to
        // update, so this start ends at once and is not restarted.
        if (!mUserAccountInteractor.isUserSignedIn() || TextUtils.isEmpty(registrationId)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new DeviceInteractorImpl(mCompositeSubscription, mNetworkManager).updateDevice(registrationId,
                mUserAccountInteractor.getPushToken(), new UpdateDeviceOnFinishedListener() {
                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "Update Push Token");
                        // stopSelf(startId) stops the service only if no later start has arrived,
                        // so overlapping token updates each get to finish before the service goes.
                        stopSelf(startId);
                    }

                    @Override
                    public void onSuccess(DeviceIdResponse deviceIdResponse) {
                        // The registration id returned by the server replaces the stored one
                        // before the service stops.
                        mUserAccountInteractor.updateDeviceRegistrationId(deviceIdResponse.registrationId);
                        stopSelf(startId);
                    }
                });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
