/*
 * Declares one activity-scoped component, built from the profile and core modules plus
 * AlchemyComponent, for two screens.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ProfileModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.onboarding.OnboardingUpdateProfileFragment;
import za.co.immedia.alchemy.ui.settings.ProfileFragment;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {ProfileModule.class, AlchemyModule.class})
public interface ProfileComponent {
    // Separate overloads let the settings profile screen and the onboarding profile screen share
    // one graph, each receiving its own declared fields.
    void inject(ProfileFragment profileFragment);

    void inject(OnboardingUpdateProfileFragment onboardingUpdateProfileFragment);
}
