package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.TandCModule;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;

/**
 * Building this needs an AlchemyComponent instance. It injects the chat screen's updated-terms
 * presenter.
 */
@Component(dependencies = AlchemyComponent.class, modules = {
        TandCModule.class,
        AlchemyModule.class})
public interface TandCComponent {

    void inject(ChatActivity chatActivity);
}
