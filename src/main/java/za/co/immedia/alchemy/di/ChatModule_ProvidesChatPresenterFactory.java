package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.chat.ChatPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;

/**
 * Exposes ChatPresenterImpl as ChatPresenter without creating an object of its own.
 * The view and the interactor listener see the same presenter only while the underlying binding
 * stays scoped.
 */
public final class ChatModule_ProvidesChatPresenterFactory implements Factory<ChatPresenter> {
    private final ChatModule module;
    private final Provider<ChatPresenterImpl> chatPresenterImplProvider;

    public ChatModule_ProvidesChatPresenterFactory(ChatModule module, Provider<ChatPresenterImpl> chatPresenterImplProvider) {
        this.module = module;
        this.chatPresenterImplProvider = chatPresenterImplProvider;
    }

    @Override
    public ChatPresenter get() {
        return providesChatPresenter(module, chatPresenterImplProvider.get());
    }

    public static ChatModule_ProvidesChatPresenterFactory create(ChatModule module, Provider<ChatPresenterImpl> chatPresenterImplProvider) {
        return new ChatModule_ProvidesChatPresenterFactory(module, chatPresenterImplProvider);
    }

    public static ChatPresenter providesChatPresenter(ChatModule instance, ChatPresenterImpl chatPresenterImpl) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNull(instance.providesChatPresenter(chatPresenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
