/*
 * Produces SDBusinessDetailPresenterImpl through
 * SDBusinessDetailModule.provideSDBusinessDetailPresenterImpl, resolving the settings and resource
 * helpers on each get() while the interactor stays unresolved. The module adds its own view and
 * analytics tracker, so those two never pass through this factory.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds the detail presenter. The interactor goes in as a provider: the interactor needs the
 * presenter as its listener, so resolving it here would need the presenter being built.
 */
public final class SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory implements Factory<SDBusinessDetailPresenterImpl> {
    private final SDBusinessDetailModule module;
    /**
     * Never called in this class; the presenter receives the provider object itself.
     */
    private final Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider;
    /**
     * This and the resource helper provider are the only ones resolved in get(); a failure in
     * either stops the presenter from being built.
     */
    private final Provider<SettingsHelper> settingsHelperProvider;
    private final Provider<ResourceHelper> resourceHelperProvider;

    public SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory(SDBusinessDetailModule module, Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
        this.module = module;
        this.sdBusinessDetailInteractorProvider = sdBusinessDetailInteractorProvider;
        this.settingsHelperProvider = settingsHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
    }

    @Override
    public SDBusinessDetailPresenterImpl get() {
        // The settings helper is resolved before the resource helper; the interactor provider goes
        // in untouched, so this call builds no interactor.
        return provideSDBusinessDetailPresenterImpl(module, sdBusinessDetailInteractorProvider, settingsHelperProvider.get(), resourceHelperProvider.get());
    }

    public static SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory create(SDBusinessDetailModule module, Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
        return new SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory(module, sdBusinessDetailInteractorProvider, settingsHelperProvider, resourceHelperProvider);
    }

    /**
     * Takes a Provider for the interactor but plain objects for the helpers, mirroring the module
     * method's signature so the interactor can be resolved after the presenter exists.
     */
    public static SDBusinessDetailPresenterImpl provideSDBusinessDetailPresenterImpl(SDBusinessDetailModule instance, Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider, SettingsHelper settingsHelper, ResourceHelper resourceHelper) {
        // A null from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideSDBusinessDetailPresenterImpl(sdBusinessDetailInteractorProvider, settingsHelper, resourceHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
