/*
 * Shows the OTP screen by placing one OtpFragment, chosen from the starting intent's extras, into
 * a FrameLayout built in code. The activity owns the CompositeSubscription that the fragment's
 * requests use and unsubscribes it when destroyed. When the fragment reports a verified code, the
 * activity returns RESULT_OK to its caller and finishes.
 */
package za.co.immedia.alchemy.ui.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.helperkit.model.CosmosUser;

/**
 * Hosts OtpFragment, built from the extras its starters put: LoginFragment (number; GlobalLabs also
 * user name, password and token), CosmosRegisterFragment (number and Cosmos user) and
 * ProfileFragment (number of a changed profile, for a result). A confirmed profile number comes
 * back as RESULT_OK with "isOtpVerified" = true.
 */
public class OtpActivity extends BaseActivity implements OtpFragment.OnFragmentInteractionListener {

    /**
     * These keys are public so that the starting screens and otpFragment use the same strings.
     */
    public static final String EXTRA_CELLPHONE_NUMBER = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER";
    public static final String EXTRA_USERNAME = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.USERNAME";
    public static final String EXTRA_PASSWORD = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.PASSWORD";
    public static final String EXTRA_COSMOS_USER = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.COSMOS_USER";
    /** LoginFragment puts the GlobalLabs token under the fragment's key. */
    public static final String EXTRA_TOKEN = OtpFragment.ARG_EXTRA_TOKEN;
    public static final String EXTRA_LAUNCHED_FROM_ONBOARDING = "za.co.immedia.alchemy.intent.argument.launched.from.onboarding";
    public static final String EXTRA_UPDATE_PROFILE = "za.co.immedia.alchemy.intent.argument.update.profile";

    /**
     * Handed out through getCompositeSubscription and unsubscribed in onDestroy; in RxJava, a
     * CompositeSubscription that has been unsubscribed unsubscribes anything added to it later at
     * once.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is built in code rather than from a layout; it takes the
        // base_settings_container id so that the transaction below can find it.
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.base_settings_container);
        setContentView(container);
        setTitle(R.string.enter_one_time_pin);

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, which avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_settings_container, otpFragment(getIntent()))
                    .commit();
        }
    }

    /**
     * The extras are checked in a fixed order: profile update first, then Cosmos user, then
     * GlobalLabs credentials, then the plain number. An intent with both EXTRA_UPDATE_PROFILE true
     * and a Cosmos user builds the profile variant.
     */
    private static Fragment otpFragment(Intent intent) {
        String number = intent.getStringExtra(EXTRA_CELLPHONE_NUMBER);
        boolean onboarding = intent.getBooleanExtra(EXTRA_LAUNCHED_FROM_ONBOARDING, false);
        int selectedTab = intent.getIntExtra(LoginActivity.SELECTED_TAB, 0);
        // If the extra is absent, the result is null and the Cosmos branch is skipped.
        CosmosUser cosmosUser = (CosmosUser) intent.getSerializableExtra(EXTRA_COSMOS_USER);

        if (intent.getBooleanExtra(EXTRA_UPDATE_PROFILE, false)) {
            // The profile variant ignores any Cosmos user or credentials in the intent.
            return OtpFragment.newInstance(number, onboarding, selectedTab, true);
        }
        if (cosmosUser != null) {
            return OtpFragment.newInstance(number, cosmosUser, onboarding, selectedTab);
        }
        // Needs both a GlobalLabs tenant and the user name extra; a missing password or token
        // reaches the fragment as null, and this variant takes no selected tab.
        if (TenantConfig.isGlobalLabsTenant() && intent.hasExtra(EXTRA_USERNAME)) {
            return OtpFragment.newInstance(number, intent.getStringExtra(EXTRA_USERNAME),
                    intent.getStringExtra(EXTRA_PASSWORD), onboarding, intent.getStringExtra(EXTRA_TOKEN));
        }
        // Used when no other case applies, for example a number alone.
        return OtpFragment.newInstance(number, onboarding, selectedTab);
    }

    /**
     * Nothing of this activity is injected: OtpFragment injects itself.
     */
    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    @Override
    public void onOTPVerified() {
        // The caller must read this exact literal key.
        setResult(RESULT_OK, new Intent().putExtra("isOtpVerified", true));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed before super.onDestroy.
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
