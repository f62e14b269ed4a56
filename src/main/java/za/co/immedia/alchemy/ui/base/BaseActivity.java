package za.co.immedia.alchemy.ui.base;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.gson.Gson;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Base of the app's activities: hands the app component to the screen for injection, then lets
 * it bind its LiveData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected AnalyticsTracker analyticsTracker;
    @Inject
    protected TenantConfigurationHelper mTenantConfigurationHelper;
    @Inject
    protected Gson mGson;
    @Inject
    protected DialogHelper dialogHelper;
    @Inject
    protected ResourceHelper resourceHelper;
    @Inject
    protected GeneralHelper generalHelper;

    public final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent(App.getInstance().getComponent());
        onBindLiveData();
    }

    /** Each screen injects its own fields from the app component. */
    protected abstract void setupComponent(AlchemyComponent appComponent);

    /** Screens that observe view models start observing here. */
    protected void onBindLiveData() {
    }

    public void launchUrl(String url) {
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    public void showLongToast(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show();
    }

    /** The title is for screens that show the page in their own view; a custom tab has its own. */
    public void launchUrl(String url, @StringRes int title) {
        launchUrl(url);
    }
}
