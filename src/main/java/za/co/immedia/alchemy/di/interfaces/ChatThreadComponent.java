/*
 * Declares an activity-scoped Dagger component that injects ChatThreadActivity from
 * ChatThreadModule and AlchemyModule, taking the app-wide AlchemyComponent as a dependency.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ChatThreadModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {ChatThreadModule.class, AlchemyModule.class})
public interface ChatThreadComponent {
    void inject(ChatThreadActivity chatInformationActivity);
}
