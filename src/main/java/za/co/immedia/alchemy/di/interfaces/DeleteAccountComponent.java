/*
 * Declares the activity-scoped injector for DeleteAccountActivity, built on a parent
 * AlchemyComponent plus the delete-account, main and Globallabs modules, which together must
 * supply every field the activity asks for.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.DeleteAccountModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.settings.DeleteAccountActivity;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {
        DeleteAccountModule.class,
        AlchemyModule.class,
        AlchemyGloballabsModule.class})
public interface DeleteAccountComponent {

    void inject(DeleteAccountActivity deleteAccountActivity);
}
