/*
 * Shows the onboarding layout. Its continue button opens LoginActivity with a
 * launched-from-onboarding flag set and then closes this activity.
 */
package za.co.immedia.alchemy.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;

/** First-run welcome, shown once after the splash; it leads on to sign-in, which may be skipped. */
public class OnboardingActivity extends BaseActivity {

    /**
     * The activity takes nothing from the component, so there is nothing to set up here.
     */
    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        findViewById(R.id.onboarding_continue).setOnClickListener(view -> {
            Intent intent = new Intent(this, LoginActivity.class);
            // The boolean extra tells LoginActivity that this launch came from onboarding.
            intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true);
            startActivity(intent);
            // Finishing takes this screen off the back stack, so Back from the login screen does
            // not return to it.
            finish();
        });
    }
}
