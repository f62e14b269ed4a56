/*
 * Entry splash that checks an app-block status, then routes to onboarding, featured campaign
 * billboards, an app-open ad or the home screen. onCreate sets up the layout and ad loading and
 * asks the view model for the app status, and onAppStatusCheck stores the flag and starts the
 * routing. A user who has not onboarded either sees a non-dismissable block dialog that ends the
 * process or goes to onboarding. For an onboarded user the billboard list decides: a non-empty
 * list opens the billboards screen, while an empty or null one first tries the ad, then goes home.
 */
package za.co.immedia.alchemy.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.MobileAds;

import java.io.Serializable;
import java.util.List;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivitySplashBinding;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.factory.GsonFactory;
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper;
import za.co.immedia.alchemy.ui.admob.AppOpenManager;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.onboarding.OnboardingActivity;
import za.co.immedia.alchemy.ui.splash.viewmodels.SplashViewModel;
import za.co.immedia.alchemy.utils.ApplicationUtilsKt;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.StatusBarUtil;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.SmartBillboardModel;
import za.co.immedia.helperkit.utils.Settings;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;
    private SplashViewModel splashViewModel;
    /**
     * Set after the first empty billboard response, so later empty responses go home rather than
     * retrying the ad.
     */
    private boolean hasShownAdmob;
    private AppOpenManager appOpenManager = null;
    private final boolean appStatusChecked = false;

    @Override
    protected void onBindLiveData() {
        super.onBindLiveData();
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // Status comes first: this screen requests campaigns only from onAppStatusCheck, so the
        // billboard observer is fed only after a status has been delivered.
        splashViewModel.getDisplayAppBlock().observe(this, this::onAppStatusCheck);
        splashViewModel.getBillboardData().observe(this, this::onGetBillboardsResponse);
    }

    private void onAppStatusCheck(Boolean aBoolean) {
        // The flag is kept in the shared AppHelper so getFeaturedCampaignBillboards can read it
        // back; each delivered status reruns the routing.
        AppHelper.getInstance().setAppBlock(aBoolean);
        getFeaturedCampaignBillboards();
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivSplash.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Here initUI is deferred to the subscription helper's callback, so the ad manager may not
        // exist yet when routing starts; showAdmob treats a null manager as no ad.
        if (TenantConfig.getHasPremiumForMixContent() && App.isGooglePlayServicesAvailable()) {
            SubscriptionHelper.init(this, this::initUI);
        } else {
            initUI();
        }
        // Starts the chain; the answer arrives through the app-block observer bound in
        // onBindLiveData.
        splashViewModel.getAppStatus();

    }

    private void initUI() {
        Settings settings = new Settings(this);
        settings.remove("preferences.last.typed.text");
        if (TenantConfig.getAdmobOpenAppKey() != null) {
            // The callback is empty, and the fetch below starts without waiting for
            // initialization.
            MobileAds.initialize(this, initializationStatus -> {

            });
            appOpenManager = new AppOpenManager(this);
            appOpenManager.fetchAd();
        }
    }

    private void getFeaturedCampaignBillboards() {
        SettingsHelper settingsHelper = new SettingsHelper(this, GsonFactory.getInstance());
        if (!settingsHelper.userHasBoarded()) {

            // The block flag is consulted only for users who have not onboarded; a blocked user
            // gets the dialog, and no onboarding flags change.
            if (AppHelper.getInstance().hasAppBlock()) {
                showAppStatusDialog();
            } else {
                settingsHelper.setUserHasSeenOnboarding(true);
                if (settingsHelper.isFirstLaunch()) {
                    settingsHelper.setFirstLaunch(false);
                }
                gotToNextActivity(OnboardingActivity.class);
            }

            return;
        }
        splashViewModel.getFeaturedCampaigns();
    }

    private void showAppStatusDialog() {
        String appName = getString(R.string.app_name);
        // The dialog cannot be cancelled, so OK is the only way out; it sends the task to the
        // background and ends the process, with System.exit as a further stop.
        CustomDialog.newBuilder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.block_app_message, appName))
                .setCancelable(false)
                .setPositiveButton(R.string.okay, dialog -> {
                    moveTaskToBack(true);
                    Process.killProcess(Process.myPid());
                    System.exit(1);
                }).setCancelable(false)
                .show();
    }

    private void onGetBillboardsResponse(List<SmartBillboardModel> smartBillboards) {
        // For example, one billboard opens the billboards screen, while null or an empty list goes
        // to the ad step.
        if (smartBillboards != null && !smartBillboards.isEmpty()) {
            showBillboards(smartBillboards);
            return;
        }

        if (!hasShownAdmob) {
            showAdmob();
            hasShownAdmob = true;
        } else {
            gotToNextActivity(HomeActivity.class);
        }

    }

    private void showAdmob() {
        // An ad is shown only with a key, a manager and a loaded ad, and this class starts no
        // screen after showing it; otherwise it goes home.
        if (TenantConfig.getAdmobOpenAppKey() != null && appOpenManager != null && appOpenManager.isAdAvailable()) {
            ApplicationUtilsKt.visible(binding.ivAdvertBG);
            appOpenManager.showAdIfAvailable();
        } else {
            gotToNextActivity(HomeActivity.class);
        }
    }

    private void showBillboards(List<SmartBillboardModel> newSmartBillboards) {

        try {
            List<SmartBillboardModel> oldSmartBillboards = AppHelper.getInstance().getSmartBillboards(this);
            if (oldSmartBillboards != null && !oldSmartBillboards.isEmpty()) {
                // For each new video or audio billboard, copy the last-played date of the first
                // stored billboard with the same id. For example, new [A video, B plain] with
                // stored [A dated D] gives A date D and leaves B as is. A null id on a new item
                // throws into the catch.
                for (int i = 0; i < newSmartBillboards.size(); i++) {
                    if (newSmartBillboards.get(i).getHasVideo() || newSmartBillboards.get(i).getHasAudio()) {
                        for (int j = 0; j < oldSmartBillboards.size(); j++) {
                            if (newSmartBillboards.get(i).getId().equals(oldSmartBillboards.get(j).getId())) {
                                newSmartBillboards.get(i).setLastPlayedDate(oldSmartBillboards.get(j).getLastPlayedDate());
                                break;
                            }
                        }
                    }
                }
            }
            AppHelper.getInstance().setFeaturedItemsResponse(newSmartBillboards, this);
            // The class name comes from a string resource. If it cannot be loaded, the exception
            // is logged and the user goes on to HomeActivity.
            Intent smartBillboardsIntent = new Intent(this, Class.forName(getString(R.string.SmartBillboardsActivity)));
            smartBillboardsIntent.putExtra(this.getString(R.string.smart_billboards_list), (Serializable) newSmartBillboards);
            smartBillboardsIntent.putExtra(getString(R.string.launching_activity), "splash.activity");
            // No task flags are set on this intent; finish below runs only if startActivity did
            // not throw.
            startActivity(smartBillboardsIntent);
            finish();

        } catch (Exception e) {
            FileLog.e(e);
            gotToNextActivity(HomeActivity.class);
        }
    }

    public void gotToNextActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        // CLEAR_TASK together with NEW_TASK empties the current task, so the splash and anything
        // beneath it cannot be returned to with Back.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
