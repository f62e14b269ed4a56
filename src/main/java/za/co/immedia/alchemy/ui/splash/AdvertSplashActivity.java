/*
 * Decides what follows this splash: featured campaign billboards, an app-open ad, or simply
 * closing, and it never starts a home or onboarding screen itself. A user not yet onboarded is
 * marked as onboarded and the screen closes. Otherwise the view model's billboard list drives the
 * choice. A non-empty list opens the billboards screen after carrying over stored last-played
 * dates. An empty or null list first tries the ad, then finishes on a later delivery.
 */
package za.co.immedia.alchemy.ui.splash;

import android.content.Intent;
import android.os.Bundle;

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
import za.co.immedia.alchemy.ui.splash.viewmodels.SplashViewModel;
import za.co.immedia.alchemy.utils.ApplicationUtilsKt;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.StatusBarUtil;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.SmartBillboardModel;
import za.co.immedia.helperkit.utils.Settings;

public class AdvertSplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;
    private SplashViewModel splashViewModel;
    /**
     * Flips on the first empty response so the ad is tried only once; any later empty response
     * finishes the screen instead.
     */
    private boolean hasShownAdmob;
    /**
     * Stays null unless initUI ran with an ad key configured; showAdmob checks for null.
     */
    private AppOpenManager appOpenManager;

    @Override
    protected void onBindLiveData() {
        super.onBindLiveData();
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        splashViewModel.getBillboardData().observe(this, this::onGetBillboardsResponse);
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
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // In this case initUI runs as the subscription helper's callback and may come after the
        // campaign request below, so showAdmob can still see a null appOpenManager.
        if (TenantConfig.getHasPremiumForMixContent() && App.isGooglePlayServicesAvailable()) {
            SubscriptionHelper.init(this, this::initUI);
        } else {
            initUI();
        }
        // getFeaturedCampaignBillboards dereferences splashViewModel, so onBindLiveData must have
        // assigned it before this point.
        getFeaturedCampaignBillboards();
    }


    private void initUI() {
        Settings settings = new Settings(this);
        settings.remove("preferences.last.typed.text");
        if (TenantConfig.getAdmobOpenAppKey() != null) {
            // The callback is empty; the fetch below does not wait for initialization to complete.
            MobileAds.initialize(this, initializationStatus -> {

            });
            appOpenManager = new AppOpenManager(this);
            appOpenManager.fetchAd();

        }
    }

    private void getFeaturedCampaignBillboards() {
        SettingsHelper settingsHelper = new SettingsHelper(this, GsonFactory.getInstance());
        // A user who has not onboarded gets the onboarding and first-launch flags set, then the
        // screen closes with no campaign request.
        if (!settingsHelper.userHasBoarded()) {
            settingsHelper.setUserHasSeenOnboarding(true);

            if (settingsHelper.isFirstLaunch()) {
                settingsHelper.setFirstLaunch(false);
            }
            gotToNextActivity();
            return;
        }
        splashViewModel.getFeaturedCampaigns();
    }


    private void onGetBillboardsResponse(List<SmartBillboardModel> smartBillboards) {
        if (smartBillboards != null && !smartBillboards.isEmpty()) {
            showBillboards(smartBillboards);
            return;
        }
        if (!hasShownAdmob) {
            showAdmob();
            hasShownAdmob = true;
        } else {
            gotToNextActivity();
        }

    }

    private void showAdmob() {
        // An ad is shown only with a key, a manager and a loaded ad, and after showing it this
        // class starts nothing; in every other case it just finishes.
        if (TenantConfig.getAdmobOpenAppKey() != null && appOpenManager != null && appOpenManager.isAdAvailable()) {
            ApplicationUtilsKt.visible(binding.ivAdvertBG);
            appOpenManager.showAdIfAvailable();
        } else {
            gotToNextActivity();
        }
    }

    private void showBillboards(List<SmartBillboardModel> newSmartBillboards) {

        try {
            List<SmartBillboardModel> oldSmartBillboards = AppHelper.getInstance().getSmartBillboards(this);
            if (oldSmartBillboards != null && !oldSmartBillboards.isEmpty()) {
                // For each new video or audio billboard, the first stored billboard with an equal
                // id supplies its last-played date. For example, new [A video, B plain] with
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
            Intent smartBillboardsIntent = new Intent(this, Class.forName(getString(R.string.SmartBillboardsActivity)));
            // A list that is not Serializable throws at this cast and is caught below.
            smartBillboardsIntent.putExtra(this.getString(R.string.smart_billboards_list), (Serializable) newSmartBillboards);
            smartBillboardsIntent.putExtra(getString(R.string.launching_activity), "home.activity");
            smartBillboardsIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            smartBillboardsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(smartBillboardsIntent);

        } catch (Exception e) {
            FileLog.e(e);
        }
        // Runs even after a caught failure, so an error only closes the splash.
        finish();
    }

    public void gotToNextActivity() {
        finish();
    }


}
