/*
 * Dagger component interface that injects one report dialog and three content-moderation
 * activities, each through its own overload of inject. It is activity-scoped and built from an
 * AlchemyComponent plus the content-moderation and Alchemy modules.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ContentModerationModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity;
import za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity;
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog;
import za.co.immedia.alchemy.ui.contentmoderation.ReportedMembersActivity;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {ContentModerationModule.class, AlchemyModule.class})
public interface ContentModerationComponent {
    // Which overload runs is decided by the argument's static type.
    void inject(ReportContentDialog reportContentDialog);

    void inject(BlockedMembersActivity blockedMembersActivity);

    void inject(MyDevicesActivity myDevicesActivity);

    void inject(ReportedMembersActivity reportedMembersActivity);
}
