/*
 * Produces the SDBusinessDetailInteractor through
 * SDBusinessDetailModule.provideSDBusinessDetailInteractor. With the module's bindings, resolving
 * the listener here resolves the presenter, which holds only a provider of this interactor, so
 * construction finishes without a loop.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.listeners.SDBusinessDetailInteractorListener;

/**
 * Builds the detail interactor. The listener and the network manager are resolved on each get();
 * the subscription provider is handed on as is, so the interactor draws its subscriptions itself.
 */
public final class SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory implements Factory<SDBusinessDetailInteractor> {
    private final SDBusinessDetailModule module;
    /**
     * When wired to the module's listener binding, this yields the SDBusinessDetailPresenterImpl,
     * so calling it constructs the presenter if the scope has none yet.
     */
    private final Provider<SDBusinessDetailInteractorListener> sdBusinessDetailInteractorListenerProvider;
    /**
     * Never called in this class; it is passed through so the interactor decides when, and how
     * often, to ask for a CompositeSubscription.
     */
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;
    private final Provider<NetworkManager> networkManagerProvider;

    public SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory(SDBusinessDetailModule module, Provider<SDBusinessDetailInteractorListener> sdBusinessDetailInteractorListenerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
        this.module = module;
        this.sdBusinessDetailInteractorListenerProvider = sdBusinessDetailInteractorListenerProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    @Override
    public SDBusinessDetailInteractor get() {
        // The listener is resolved before the network manager; an exception from either leaves no
        // interactor built.
        return provideSDBusinessDetailInteractor(module, sdBusinessDetailInteractorListenerProvider.get(), compositeSubscriptionProvider, networkManagerProvider.get());
    }

    public static SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory create(SDBusinessDetailModule module, Provider<SDBusinessDetailInteractorListener> sdBusinessDetailInteractorListenerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
        return new SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory(module, sdBusinessDetailInteractorListenerProvider, compositeSubscriptionProvider, networkManagerProvider);
    }

    /**
     * Unlike get(), this takes the subscription provider rather than a resolved subscription,
     * matching the module method's parameter type.
     */
    public static SDBusinessDetailInteractor provideSDBusinessDetailInteractor(SDBusinessDetailModule instance, SDBusinessDetailInteractorListener sdBusinessDetailInteractorListener, Provider<CompositeSubscription> compositeSubscriptionProvider, NetworkManager networkManager) {
        // A null from the module is turned into a NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideSDBusinessDetailInteractor(sdBusinessDetailInteractorListener, compositeSubscriptionProvider, networkManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
