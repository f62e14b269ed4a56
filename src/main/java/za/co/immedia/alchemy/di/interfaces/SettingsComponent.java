/*
 * Declares the activity-scoped component for the settings fragment, from the settings and core
 * modules, needing a parent AlchemyComponent to build.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SettingsModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.settings.SettingsFragment;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {SettingsModule.class, AlchemyModule.class})
public interface SettingsComponent {
    void inject(SettingsFragment settingsFragment);
}
