/*
 * Builds its own container and puts OtpFragment in it, passing the signed-in user's full number
 * and login provider. It finishes when the fragment reports the code verified. It owns the
 * CompositeSubscription it hands out through getCompositeSubscription and unsubscribes it when
 * destroyed.
 */
package za.co.immedia.alchemy.ui.settings;

import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerDeleteAccountOTPComponent;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.register.OtpFragment;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.model.LogInProvider;

/**
 * Deleting an account that signed in by phone: OtpFragment, in its delete-account mode, sends a
 * code to the user's number, checks it and then asks to confirm the deletion.
 */
public class DeleteAccountOTPActivity extends BaseActivity implements OtpFragment.OnFragmentInteractionListener {

    /**
     * Filled by the Dagger component in setupComponent; onCreate reads it below, so injection must
     * have happened by then.
     */
    @Inject
    UserAccountInteractor userAccountInteractor;

    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code, with no layout; the id lets the fragment transaction target it.
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.base_settings_container);
        setContentView(container);
        setTitle(R.string.title_delete_account);

        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding another would stack a second one.
        if (savedInstanceState == null) {
            ApplicationUser user = userAccountInteractor.getUser();
            // The code goes to the whole number, country code first (as the profile shows it).
            String number = user != null ? (user.countryCode != null ? user.countryCode : "") + user.phoneNumber : null;
            // Without a user or a stored provider, the name of the Phone provider is passed.
            String provider = user != null && user.loginProvider != null ? user.loginProvider : LogInProvider.Phone.name();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_settings_container, OtpFragment.newInstance(number, 0, true, provider))
                    .commit();
        }
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        DaggerDeleteAccountOTPComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .build()
                .inject(this);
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
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed before super, so work tied to this subscription stops with the activity.
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
