package za.co.immedia.alchemy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/** The service that holds the app's web socket; it gets its settings from the app component. */
public class WebSocketService extends Service {

    @Inject
    Gson mGson;
    @Inject
    SettingsHelper mSettingsHelper;
    @Inject
    TenantConfigurationHelper mTenantConfigurationHelper;
    @Inject
    UrlHelper mUrlHelper;
    @Inject
    UserAccountInteractor mUserAccountInteractor;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().getComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
