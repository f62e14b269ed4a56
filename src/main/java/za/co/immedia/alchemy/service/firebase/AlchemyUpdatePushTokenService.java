package za.co.immedia.alchemy.service.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/** Sends the device's current push token to the server, then stops. */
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
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mUserAccountInteractor.isUserSignedIn()) {
            mUserAccountInteractor.setPushToken(mCompositeSubscription, App.getDeviceServiceType(), this);
        }
        stopSelf(startId);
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
