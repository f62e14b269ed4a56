/*
 * Dagger component interface for the About screen: an activity-scoped graph built from an
 * AlchemyComponent together with the About and Alchemy modules.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AboutModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.about.AboutActivity;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {AboutModule.class, AlchemyModule.class})
public interface AboutComponent {
    void inject(AboutActivity aboutActivity);
}
