/*
 * Adapts ChatModule's provideChatInteractorListener to Dagger's Factory interface. Each get()
 * pulls a ChatPresenterImpl from its provider, passes it to the module method and returns the
 * result. A null result throws NullPointerException instead of being returned.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.chat.ChatPresenterImpl;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;

/**
 * Returns the ChatPresenterImpl typed as ChatInteractorListener. It fetches the presenter on
 * every get() and adds no instance of its own, so it follows the presenter's scope.
 */
public final class ChatModule_ProvideChatInteractorListenerFactory implements Factory<ChatInteractorListener> {
    private final ChatModule module;
    /**
     * Held as a Provider rather than an instance, so each get() asks for the presenter again
     * instead of keeping one from construction.
     */
    private final Provider<ChatPresenterImpl> chatPresenterImplProvider;

    public ChatModule_ProvideChatInteractorListenerFactory(ChatModule module, Provider<ChatPresenterImpl> chatPresenterImplProvider) {
        this.module = module;
        this.chatPresenterImplProvider = chatPresenterImplProvider;
    }

    @Override
    public ChatInteractorListener get() {
        return provideChatInteractorListener(module, chatPresenterImplProvider.get());
    }

    public static ChatModule_ProvideChatInteractorListenerFactory create(ChatModule module, Provider<ChatPresenterImpl> chatPresenterImplProvider) {
        return new ChatModule_ProvideChatInteractorListenerFactory(module, chatPresenterImplProvider);
    }

    /**
     * Static, so it can be called with a module and a presenter without building a factory; it
     * applies the same null check as get().
     */
    public static ChatInteractorListener provideChatInteractorListener(ChatModule instance, ChatPresenterImpl chatPresenterImpl) {
        return Preconditions.checkNotNull(instance.provideChatInteractorListener(chatPresenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
