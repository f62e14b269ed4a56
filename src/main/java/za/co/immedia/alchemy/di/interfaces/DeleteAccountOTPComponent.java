/*
 * Declares the activity-scoped component for the delete-account OTP screen, built on the core
 * module plus a required parent AlchemyComponent.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.settings.DeleteAccountOTPActivity;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = AlchemyModule.class)
public interface DeleteAccountOTPComponent {
    void inject(DeleteAccountOTPActivity deleteAccountOTPActivity);
}
