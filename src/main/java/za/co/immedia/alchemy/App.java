package za.co.immedia.alchemy;

import android.content.Context;

import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyComponent;
import za.co.immedia.alchemy.utils.Device;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.smartbillboards.BillboardApp;
import za.co.immedia.smartbillboards.util.BillboardDownloadUtil;

/**
 * The application: loads the tenant settings and builds the app-wide Dagger graph before any
 * screen starts.
 */
public class App extends BillboardApp {

    private static App instance;

    /** The app-wide component, built once in onCreate. */
    public static AlchemyComponent alchemyComponent;

    /** The chat group and thread topic on screen, whose push notifications are not shown. */
    public static String openChatGroupId = "";
    public static String openTopicId = "";

    /** Set once the reCAPTCHA client is ready; only when the tenant has captcha enabled. */
    public RecaptchaTasksClient recaptchaTasksClient;

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /** "android" when Google Play services are available, otherwise "other". */
    public static String getDeviceServiceType() {
        return BillboardDownloadUtil.INSTANCE.getDeviceServiceType(getAppContext());
    }

    public static boolean isGooglePlayServicesAvailable() {
        return BillboardDownloadUtil.INSTANCE.isGooglePlayServicesAvailable(getAppContext());
    }

    public AlchemyComponent getComponent() {
        return alchemyComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        za.co.immedia.helperkit.helper.AnalyticsHelper.INSTANCE.setContext(this);
        TenantConfig.Builder.build(this);
        com.zallenex.android.ZalleNexClient.setBaseUrl(getString(R.string.zallenex_api_url));
        AppHelper.getInstance().setDeviceId(Device.getId(this));
        alchemyComponent = DaggerAlchemyComponent.builder().alchemyModule(new AlchemyModule(this)).build();
        alchemyComponent.inject(this);
        registerActivityLifecycleCallbacks(new za.co.immedia.alchemy.ui.splash.AdvertSplashLauncher());
        if (TenantConfig.getHasCaptchaEnabled()) {
            Recaptcha.getTasksClient(this, TenantConfig.getCaptchaKeyId())
                    .addOnSuccessListener(client -> recaptchaTasksClient = client)
                    .addOnFailureListener(FileLog::e);
        }
    }
}
