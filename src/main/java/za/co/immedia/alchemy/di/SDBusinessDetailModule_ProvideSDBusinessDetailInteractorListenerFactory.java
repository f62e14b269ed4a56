/*
 * Sits between the interactor factory and the presenter: each get() resolves a presenter, passes
 * it through SDBusinessDetailModule.provideSDBusinessDetailInteractorListener and returns the
 * result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.services.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.ui.services.listeners.SDBusinessDetailInteractorListener;

/**
 * Returns the SDBusinessDetailPresenterImpl typed as SDBusinessDetailInteractorListener. It fetches the presenter on every
 * get() and adds no instance of its own, so it follows the presenter's scope.
 */
public final class SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory implements Factory<SDBusinessDetailInteractorListener> {
    private final SDBusinessDetailModule module;
    /**
     * Calling it may construct the presenter; the presenter receives the interactor only as a
     * provider, so building it does not first require an interactor.
     */
    private final Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterImplProvider;

    public SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory(SDBusinessDetailModule module, Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterImplProvider) {
        this.module = module;
        this.sdBusinessDetailPresenterImplProvider = sdBusinessDetailPresenterImplProvider;
    }

    @Override
    public SDBusinessDetailInteractorListener get() {
        // The presenter is resolved before the module method runs, so a failure in building it
        // propagates out of this get().
        return provideSDBusinessDetailInteractorListener(module, sdBusinessDetailPresenterImplProvider.get());
    }

    public static SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory create(SDBusinessDetailModule module, Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterImplProvider) {
        return new SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory(module, sdBusinessDetailPresenterImplProvider);
    }

    public static SDBusinessDetailInteractorListener provideSDBusinessDetailInteractorListener(SDBusinessDetailModule instance, SDBusinessDetailPresenterImpl sdBusinessDetailPresenterImpl) {
        // The module returns its argument unchanged, so this check can fail only if the presenter
        // provider yielded null.
        return Preconditions.checkNotNull(instance.provideSDBusinessDetailInteractorListener(sdBusinessDetailPresenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
