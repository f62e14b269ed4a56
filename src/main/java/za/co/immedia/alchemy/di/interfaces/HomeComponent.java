/*
 * Declares the activity-scoped component for the home screen; its graph joins the core and home
 * modules and requires an AlchemyComponent to build.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.HomeModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.home.HomeActivity;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {AlchemyModule.class, HomeModule.class})
public interface HomeComponent {
    void inject(HomeActivity homeActivity);
}
