/*
 * Declares the activity-scoped component for the OTP fragment, combining the OTP, core and
 * GlobalLabs modules. Building it requires a parent AlchemyComponent.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OtpModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.register.OtpFragment;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {
        OtpModule.class,
        AlchemyModule.class,
        AlchemyGloballabsModule.class})
public interface OtpComponent {
    void inject(OtpFragment otpFragment);
}
