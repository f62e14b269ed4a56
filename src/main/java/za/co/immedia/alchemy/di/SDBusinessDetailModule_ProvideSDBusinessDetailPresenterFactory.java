/*
 * Exposes the detail presenter under its SDBusinessDetailPresenter interface: each get() resolves
 * the implementation, passes it through SDBusinessDetailModule.provideSDBusinessDetailPresenter
 * and returns what that method returns.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.services.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailPresenter;

/**
 * Returns the SDBusinessDetailPresenterImpl typed as SDBusinessDetailPresenter. It fetches the presenter on every
 * get() and adds no instance of its own, so it follows the presenter's scope.
 */
public final class SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory implements Factory<SDBusinessDetailPresenter> {
    private final SDBusinessDetailModule module;
    /**
     * When this and the listener factory are both wired to the module's presenter binding, the
     * screen and the interactor talk to the same scoped instance.
     */
    private final Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterImplProvider;

    /**
     * Keeps both references as given; nothing is resolved until get().
     */
    public SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory(SDBusinessDetailModule module, Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterImplProvider) {
        this.module = module;
        this.sdBusinessDetailPresenterImplProvider = sdBusinessDetailPresenterImplProvider;
    }

    @Override
    public SDBusinessDetailPresenter get() {
        // No dependency beyond the presenter is needed; the module method only returns it under
        // the interface type.
        return provideSDBusinessDetailPresenter(module, sdBusinessDetailPresenterImplProvider.get());
    }

    public static SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory create(SDBusinessDetailModule module, Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterImplProvider) {
        return new SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory(module, sdBusinessDetailPresenterImplProvider);
    }

    public static SDBusinessDetailPresenter provideSDBusinessDetailPresenter(SDBusinessDetailModule instance, SDBusinessDetailPresenterImpl sdBusinessDetailPresenterImpl) {
        // The module hands back its argument unchanged, so a NullPointerException here means the
        // presenter provider produced null.
        return Preconditions.checkNotNull(instance.provideSDBusinessDetailPresenter(sdBusinessDetailPresenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
