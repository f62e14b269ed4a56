/*
 * Adapts ChatModule's provideChatView to a Factory. Each get() goes straight to the module, so
 * every injection point receives whatever the module returns.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.chat.interfaces.ChatView;

/**
 * Returns the ChatView given to the module's constructor, the same object on every get().
 */
public final class ChatModule_ProvideChatViewFactory implements Factory<ChatView> {
    private final ChatModule module;

    public ChatModule_ProvideChatViewFactory(ChatModule module) {
        this.module = module;
    }

    @Override
    public ChatView get() {
        return provideChatView(module);
    }

    public static ChatModule_ProvideChatViewFactory create(ChatModule module) {
        return new ChatModule_ProvideChatViewFactory(module);
    }

    /**
     * A null from the module throws NullPointerException here, with the message shown, when the
     * view is injected rather than when it is first used.
     */
    public static ChatView provideChatView(ChatModule instance) {
        return Preconditions.checkNotNull(instance.provideChatView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
