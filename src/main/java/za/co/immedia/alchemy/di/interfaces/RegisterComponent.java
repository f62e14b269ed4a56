/*
 * Declares the activity-scoped component for the registration fragment, from the register and core
 * modules with AlchemyComponent as a required dependency.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.RegisterModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.register.RegisterFragment;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {RegisterModule.class, AlchemyModule.class})
public interface RegisterComponent {
    void inject(RegisterFragment registerFragment);
}
