/*
 * Builds a ChatThreadInteractor through ChatThreadModule.providesChatInteractor, once for every
 * get(). The listener, network manager and media helper are resolved on each call. The
 * CompositeSubscription provider is forwarded untouched, so the interactor can fetch subscription
 * containers itself. Because ChatThreadModule binds the listener to the activity-scoped presenter,
 * each interactor built here reports to that presenter. A null from the module becomes a
 * NullPointerException through Preconditions.checkNotNull.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ChatThreadInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.MediaHelper;

public final class ChatThreadModule_ProvidesChatInteractorFactory implements Factory<ChatThreadInteractor> {
    private final ChatThreadModule module;
    /**
     * Resolving this provider yields the presenter, so get() must not run before the presenter can
     * be built. The presenter only calls its interactor provider after it exists, which satisfies
     * this.
     */
    private final Provider<ChatInteractorListener> chatInteractorListenerProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    /**
     * Kept as a Provider all the way into ChatThreadInteractorImpl rather than resolved to one
     * instance.
     */
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;
    private final Provider<MediaHelper> mediaHelperProvider;

    public ChatThreadModule_ProvidesChatInteractorFactory(ChatThreadModule module, Provider<ChatInteractorListener> chatInteractorListenerProvider, Provider<NetworkManager> networkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<MediaHelper> mediaHelperProvider) {
        this.module = module;
        this.chatInteractorListenerProvider = chatInteractorListenerProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.mediaHelperProvider = mediaHelperProvider;
    }

    @Override
    public ChatThreadInteractor get() {
        return providesChatInteractor(module, chatInteractorListenerProvider.get(), networkManagerProvider.get(), compositeSubscriptionProvider, mediaHelperProvider.get());
    }

    public static ChatThreadModule_ProvidesChatInteractorFactory create(ChatThreadModule module, Provider<ChatInteractorListener> chatInteractorListenerProvider, Provider<NetworkManager> networkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<MediaHelper> mediaHelperProvider) {
        return new ChatThreadModule_ProvidesChatInteractorFactory(module, chatInteractorListenerProvider, networkManagerProvider, compositeSubscriptionProvider, mediaHelperProvider);
    }

    /**
     * Static form that lets the module method run with already-resolved arguments and the same
     * null check.
     */
    public static ChatThreadInteractor providesChatInteractor(ChatThreadModule instance, ChatInteractorListener chatInteractorListener, NetworkManager networkManager, Provider<CompositeSubscription> compositeSubscriptionProvider, MediaHelper mediaHelper) {
        return Preconditions.checkNotNull(instance.providesChatInteractor(chatInteractorListener, networkManager, compositeSubscriptionProvider, mediaHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
