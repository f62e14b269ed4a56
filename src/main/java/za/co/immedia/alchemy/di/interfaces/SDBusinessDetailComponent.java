package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SDBusinessDetailModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailFragment;

/**
 * Per-screen graph of the business detail. The presenter, its interactor and the listener are
 * scoped, so one component hands out one of each.
 */
@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {SDBusinessDetailModule.class, AlchemyModule.class})
public interface SDBusinessDetailComponent {

    void inject(SDBusinessDetailFragment sdBusinessDetailFragment);
}
