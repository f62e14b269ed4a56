/*
 * Adapts ChatModule's providesChatInteractor to a Factory. get() turns the listener, network
 * manager and media helper providers into instances. It passes the CompositeSubscription on as its
 * Provider, so the module decides when, and how often, a subscription is fetched. The interactor
 * the module returns is null-checked before it is handed out.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.MediaHelper;

/**
 * Creates a new ChatInteractor on every get(), because the module method carries no scope.
 */
public final class ChatModule_ProvidesChatInteractorFactory implements Factory<ChatInteractor> {
    private final ChatModule module;
    private final Provider<ChatInteractorListener> chatInteractorListenerProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    /**
     * Unlike the other three providers, this one is never called in this class; it is passed on
     * unchanged.
     */
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;
    private final Provider<MediaHelper> mediaHelperProvider;

    public ChatModule_ProvidesChatInteractorFactory(ChatModule module, Provider<ChatInteractorListener> chatInteractorListenerProvider, Provider<NetworkManager> networkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<MediaHelper> mediaHelperProvider) {
        this.module = module;
        this.chatInteractorListenerProvider = chatInteractorListenerProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.mediaHelperProvider = mediaHelperProvider;
    }

    @Override
    public ChatInteractor get() {
        // The arguments follow the module method's order: listener, network manager, subscription
        // provider, media helper. Each provider except the subscription one is called once per
        // get().
        return providesChatInteractor(module, chatInteractorListenerProvider.get(), networkManagerProvider.get(), compositeSubscriptionProvider, mediaHelperProvider.get());
    }

    public static ChatModule_ProvidesChatInteractorFactory create(ChatModule module, Provider<ChatInteractorListener> chatInteractorListenerProvider, Provider<NetworkManager> networkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<MediaHelper> mediaHelperProvider) {
        return new ChatModule_ProvidesChatInteractorFactory(module, chatInteractorListenerProvider, networkManagerProvider, compositeSubscriptionProvider, mediaHelperProvider);
    }

    /**
     * A null interactor from the module ends in a NullPointerException here and is never injected.
     */
    public static ChatInteractor providesChatInteractor(ChatModule instance, ChatInteractorListener chatInteractorListener, NetworkManager networkManager, Provider<CompositeSubscription> compositeSubscriptionProvider, MediaHelper mediaHelper) {
        return Preconditions.checkNotNull(instance.providesChatInteractor(chatInteractorListener, networkManager, compositeSubscriptionProvider, mediaHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
