/*
 * Hands out the ChatThreadView held by a ChatThreadModule by asking the module on every get(). If
 * the module was constructed with a null view, each request fails with a NullPointerException
 * carrying the given message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadView;

public final class ChatThreadModule_ProvideChatViewFactory implements Factory<ChatThreadView> {
    private final ChatThreadModule module;

    public ChatThreadModule_ProvideChatViewFactory(ChatThreadModule module) {
        this.module = module;
    }

    @Override
    public ChatThreadView get() {
        return provideChatView(module);
    }

    public static ChatThreadModule_ProvideChatViewFactory create(ChatThreadModule module) {
        return new ChatThreadModule_ProvideChatViewFactory(module);
    }

    /**
     * Needs no other dependencies, because the view comes entirely from the module's own field.
     */
    public static ChatThreadView provideChatView(ChatThreadModule instance) {
        return Preconditions.checkNotNull(instance.provideChatView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
