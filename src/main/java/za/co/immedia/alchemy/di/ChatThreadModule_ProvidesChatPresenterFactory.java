/*
 * Exposes the ChatThreadPresenterImpl as the ChatThreadPresenter interface by routing it through
 * ChatThreadModule.providesChatPresenter. The presenter is resolved from its provider on each
 * get(). Because that binding is activity-scoped, the view and the interactor listener share one
 * object within a component.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.chat.ChatThreadPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadPresenter;

public final class ChatThreadModule_ProvidesChatPresenterFactory implements Factory<ChatThreadPresenter> {
    private final ChatThreadModule module;
    private final Provider<ChatThreadPresenterImpl> chatPresenterImplProvider;

    public ChatThreadModule_ProvidesChatPresenterFactory(ChatThreadModule module, Provider<ChatThreadPresenterImpl> chatPresenterImplProvider) {
        this.module = module;
        this.chatPresenterImplProvider = chatPresenterImplProvider;
    }

    @Override
    public ChatThreadPresenter get() {
        // A null from either the presenter provider's result or the module method is caught by the
        // checkNotNull in providesChatPresenter below.
        return providesChatPresenter(module, chatPresenterImplProvider.get());
    }

    public static ChatThreadModule_ProvidesChatPresenterFactory create(ChatThreadModule module, Provider<ChatThreadPresenterImpl> chatPresenterImplProvider) {
        return new ChatThreadModule_ProvidesChatPresenterFactory(module, chatPresenterImplProvider);
    }

    /**
     * Throws a NullPointerException with the given message rather than injecting a null presenter.
     */
    public static ChatThreadPresenter providesChatPresenter(ChatThreadModule instance, ChatThreadPresenterImpl chatPresenterImpl) {
        return Preconditions.checkNotNull(instance.providesChatPresenter(chatPresenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
