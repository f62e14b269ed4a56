/*
 * Exposes the chat thread presenter as a ChatInteractorListener by passing the presenter, resolved
 * from its provider, through ChatThreadModule.provideChatInteractorListener. The presenter is
 * resolved on each get() rather than at construction, so creating this factory never builds a
 * presenter. If the module returns null, Preconditions.checkNotNull raises a NullPointerException
 * with the given message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.chat.ChatThreadPresenterImpl;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;

public final class ChatThreadModule_ProvideChatInteractorListenerFactory implements Factory<ChatInteractorListener> {
    private final ChatThreadModule module;
    private final Provider<ChatThreadPresenterImpl> chatPresenterImplProvider;

    public ChatThreadModule_ProvideChatInteractorListenerFactory(ChatThreadModule module, Provider<ChatThreadPresenterImpl> chatPresenterImplProvider) {
        this.module = module;
        this.chatPresenterImplProvider = chatPresenterImplProvider;
    }

    @Override
    public ChatInteractorListener get() {
        // In ChatThreadModule the presenter binding is activity-scoped, so repeated calls yield
        // the same listener object within one component.
        return provideChatInteractorListener(module, chatPresenterImplProvider.get());
    }

    public static ChatThreadModule_ProvideChatInteractorListenerFactory create(ChatThreadModule module, Provider<ChatThreadPresenterImpl> chatPresenterImplProvider) {
        return new ChatThreadModule_ProvideChatInteractorListenerFactory(module, chatPresenterImplProvider);
    }

    /**
     * Static form of the provision, callable with any module instance and an already-built
     * presenter.
     */
    public static ChatInteractorListener provideChatInteractorListener(ChatThreadModule instance, ChatThreadPresenterImpl chatPresenterImpl) {
        return Preconditions.checkNotNull(instance.provideChatInteractorListener(chatPresenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
