/*
 * Declares an activity-scoped Dagger component that injects four chat fragments from ChatModule
 * and AlchemyModule, taking the app-wide AlchemyComponent as a dependency when it is built.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ChatModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.chat.information.ChatInformationFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatInformationNewFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {ChatModule.class, AlchemyModule.class})
public interface ChatComponent {
    void inject(ChatInformationFragment chatInformationActivity);
    void inject(ChatInformationNewFragment chatInformationNewFragment);
    void inject(ChatMessageFragment chatMessageFragment);
    void inject(ChatMessageKtFragment chatMessageKtFragment);
}
