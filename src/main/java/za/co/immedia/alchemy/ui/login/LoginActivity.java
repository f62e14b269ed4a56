/*
 * Hosts the login and registration fragments in a single container and acts as their shared
 * callback target. onCreate reads the selected tab and the onboarding flag from the launching
 * intent, then picks the first fragment. With Cosmos login enabled it chooses the Cosmos register
 * or login fragment based on IS_REGISTER_INTENT; otherwise it uses LoginFragment. Child fragments
 * show or hide the skip bar through showSkipLayout, and the bar sends the user straight to
 * HomeActivity in a fresh task. Title changes from fragments are copied onto three title views.
 */
package za.co.immedia.alchemy.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.cosmos.ui.CosmosForgetPasswordFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosLoginFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosRegisterFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosSingleSignInFragment;
import za.co.immedia.alchemy.databinding.ActivityLoginBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.LoginModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerLoginComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.onboarding.OnboardingUpdateProfileFragment;
import za.co.immedia.alchemy.ui.register.RegisterFragment;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public class LoginActivity extends BaseActivity implements LoginFragment.OnFragmentInteractionListener,
        CosmosLoginFragment.OnFragmentInteractionListener, CosmosSingleSignInFragment.OnFragmentInteractionListener,
        CosmosRegisterFragment.OnFragmentInteractionListener, CosmosForgetPasswordFragment.OnFragmentInteractionListener,
        RegisterFragment.OnFragmentInteractionListener, AgreementFragment.OnFragmentInteractionListener,
        OnboardingUpdateProfileFragment.OnFragmentInteractionListener {

    /**
     * Intent extra keys; of these, only SELECTED_TAB and IS_REGISTER_INTENT are read in this
     * class.
     */
    public static String SELECTED_TAB = "selected_tab";
    public static String IS_REGISTER_INTENT = "IS_REGISTER_INTENT";
    public static String IS_SINGLE_LOGIN = "IS_SINGLE_LOGIN";
    public static String IS_COSMOS_LOGIN = "IS_COSMOS_LOGIN";
    public static String LOGIN_PROVIDER = "login_provider";

    private ActivityLoginBinding binding = null;
    /**
     * Tab index from the intent, 0 when the extra is absent; it is passed to whichever login
     * fragment is created.
     */
    private int selectedTabId;

    @Inject
    SettingsHelper mSettingsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set before setupHeaderView and before any fragment callback, since
        // changeTitle and showSkipLayout read it.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupHeaderView();
        // Only the skip text of the skip bar is used here, so both chevrons are hidden.
        binding.skipLayout.chevronLeft.setVisibility(View.GONE);
        binding.skipLayout.chevronRight.setVisibility(View.GONE);

        // Stays false when there is no intent or no extra; the literal key matches the one
        // AgreementFragment stores in its arguments.
        boolean launchedFromOnboarding = false;
        if (getIntent() != null) {
            selectedTabId = getIntent().getIntExtra(SELECTED_TAB, 0);
            launchedFromOnboarding = getIntent().getBooleanExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
        }

        // The register fragment is chosen only when Cosmos login is on and IS_REGISTER_INTENT is
        // true; Cosmos on without the extra gives the Cosmos login fragment. requireNonNull makes
        // a null result from the Cosmos factories fail at this call.
        if (TenantConfig.isCosmosLoginEnabled()) {
            if (getIntent() != null && getIntent().getBooleanExtra(IS_REGISTER_INTENT, false)) {
                getSupportFragmentManager().beginTransaction().replace(R.id.base_settings_container,
                        Objects.requireNonNull(CosmosRegisterFragment.Companion.newInstance(launchedFromOnboarding, selectedTabId))).commit();
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.base_settings_container,
                        Objects.requireNonNull(CosmosLoginFragment.Companion.newInstance(launchedFromOnboarding, selectedTabId))).commit();

            }
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.base_settings_container, LoginFragment.newInstance(launchedFromOnboarding, selectedTabId)).commit();
        }
        // Skipping records the analytics event, then starts HomeActivity with NEW_TASK and
        // CLEAR_TASK, which clears the current task so Back does not return to this screen.
        binding.skipLayout.skipTextView.setOnClickListener(view -> {
            analyticsTracker.sendEventOnboardingSkipConnect();
            Intent intent = new Intent(getBaseContext(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button closes the activity, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // Builds the login component on top of the app component and injects this activity's
        // @Inject fields, such as mSettingsHelper.
        DaggerLoginComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(this))
                .loginModule(new LoginModule())
                .build()
                .inject(this);
    }

    @Override
    public void changeTitle(String title) {
        // Returns early for calls made before onCreate inflates the layout; a null title leaves
        // the current text unchanged.
        if (binding == null)
            return;

        if (title != null) {
            binding.loginTitle.setText(title);
            binding.tvCosmosTitle.setText(title);
            binding.tvTitle.setText(title);
        }
    }

    @Override
    public void showSkipLayout(boolean enable) {
        // Unlike changeTitle, this has no null check, so it relies on onCreate having run first.
        binding.skipLayout.getRoot().setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        //Empty implementation this is room for any interaction with the activity
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Each call returns a new, empty CompositeSubscription, so no two callers share one and
        // the activity keeps no reference to it.
        return new CompositeSubscription();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both header containers start hidden, and the Cosmos title text is set to the primary colour.
     */
    private void setupHeaderView() {
        binding.headerLayout.setVisibility(View.GONE);
        binding.clCosmosHeader.setVisibility(View.GONE);
        binding.tvCosmosTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }
}
