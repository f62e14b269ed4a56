/*
 * Counts activities that are started and not yet stopped across the app. The count falling to zero
 * marks the app as backgrounded, unless the stopping activity is only changing configuration. The
 * next time the count rises to one, the starting activity opens AdvertSplashActivity, unless it is
 * SplashActivity or AdvertSplashActivity itself.
 */
package za.co.immedia.alchemy.ui.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Opens AdvertSplashActivity over the screen the user comes back to when the app returns to the
 * foreground, so its campaign billboards or app-open ad show before the user goes on.
 */
public class AdvertSplashLauncher implements Application.ActivityLifecycleCallbacks {

    private int started;
    private boolean wasInBackground;

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        started++;
        // Example: leaving the app from HomeActivity stops it (1 to 0) and sets the flag; coming
        // back starts it (0 to 1) and opens the advert.
        if (started == 1 && wasInBackground && !(activity instanceof SplashActivity) && !(activity instanceof AdvertSplashActivity)) {
            activity.startActivity(new Intent(activity, AdvertSplashActivity.class));
        }
        if (started == 1) {
            wasInBackground = false;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        started--;
        if (started == 0 && !activity.isChangingConfigurations()) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
