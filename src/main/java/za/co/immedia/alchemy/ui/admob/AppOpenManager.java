/*
 * Loads and shows an app-open ad for one of two splash hosts, and moves that host to its next
 * screen once the ad is dismissed or fails to show. fetchAd starts an asynchronous load whose
 * callback stores the ad and its load time. isAdAvailable accepts a stored ad only while it is
 * younger than four hours. showAdIfAvailable shows a usable ad and clears it on dismissal or
 * failure, or else requests a new one. A static flag shared by every instance stops a second ad
 * from being shown while one is on screen.
 */
package za.co.immedia.alchemy.ui.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import timber.log.Timber;

import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.splash.AdvertSplashActivity;
import za.co.immedia.alchemy.ui.splash.SplashActivity;
import za.co.immedia.alchemy.utils.TenantConfig;

public class AppOpenManager {

    /**
     * Static, so it is shared by every AppOpenManager instance, not kept per host.
     */
    private static boolean isShowingAd = false;
    private AdvertSplashActivity advertSplashActivity = null;
    private SplashActivity splashActivity = null;
    private AppOpenAd appOpenAd = null;
    /**
     * Milliseconds since the epoch of the last successful load. It stays 0 until then, but
     * isAdAvailable checks appOpenAd first, so the 0 is never judged on its own.
     */
    private long loadTime = 0;

    /**
     * Each constructor sets only one host and leaves the other null. The set host decides which
     * activity loads and shows the ad and which navigation method runs.
     */
    public AppOpenManager(AdvertSplashActivity advertSplashActivity) {
        this.advertSplashActivity = advertSplashActivity;
    }

    public AppOpenManager(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    public void fetchAd() {
        // A still-fresh cached ad is kept and no new request is made.
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Timber.e(loadAdError.getMessage());
                    }
                };
        AdRequest request = getAdRequest();
        String adUnitId = TenantConfig.getAdmobOpenAppKey();

        // The splash host is checked first. If TenantConfig gives a null ad unit ID, no request is
        // made and the ad stays unavailable.
        if (splashActivity != null && adUnitId != null) {
            AppOpenAd.load(
                splashActivity,
                adUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
        } else if (advertSplashActivity != null && adUnitId != null) {
            AppOpenAd.load(
                    advertSplashActivity,
                    adUnitId,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Example: an age of 14,399,999 ms is less than 4 × 3,600,000 = 14,400,000, so this returns
     * true. An age of exactly 14,400,000 ms returns false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo() {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return (dateDifference < (numMilliSecondsPerHour * 4));
    }

    /** Check if ad is available to be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    /**
     * When no ad can be shown, this method only logs and fetches. It does not navigate away from
     * the host.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Timber.d("Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
            new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    isShowingAd = false;

                    // appOpenAd was just cleared, so fetchAd skips its early return and starts a
                    // new load.
                    fetchAd();

                    // Navigation happens here after the user dismisses the ad, or when it fails to show.
                    if (splashActivity != null) {
                        splashActivity.gotToNextActivity(HomeActivity.class);
                    } else if (advertSplashActivity != null) {
                        advertSplashActivity.gotToNextActivity();
                    }

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // On a show failure the ad is cleared and the host navigates on, but no new
                    // load is started here. isShowingAd is not touched, since it is only set in
                    // onAdShowedFullScreenContent.
                    appOpenAd = null;
                    if (splashActivity != null) {
                        splashActivity.gotToNextActivity(HomeActivity.class);
                    } else if (advertSplashActivity != null) {
                        advertSplashActivity.gotToNextActivity();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The flag is set only once the ad is actually on screen, not when show is
                    // called.
                    isShowingAd = true;
                }
            };

            // The callback is attached before show so that dismissal and failure are delivered to
            // it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            if (splashActivity != null) {
                appOpenAd.show(splashActivity);
            } else if (advertSplashActivity != null) {
                appOpenAd.show(advertSplashActivity);
            }

        } else {
            Timber.d("Can not show ad.");
            fetchAd();
        }
    }
}
