/*
 * Declares an activity-scoped component whose graph combines the login, core and GlobalLabs
 * modules and needs an AlchemyComponent to build. Bindings marked ActivityScope are kept once per
 * component instance.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.cosmos.ui.CosmosForgetPasswordFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosLoginFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosRegisterFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosSingleSignInFragment;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.LoginModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.login.LoginFragment;

/**
 * Injects the login host and its login and Cosmos account fragments.
 */
@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {
        LoginModule.class,
        AlchemyModule.class,
        AlchemyGloballabsModule.class})
public interface LoginComponent {

    // The overload is chosen by the argument's static type. A fragment held through a supertype
    // reference therefore gets only that supertype's fields injected.
    void inject(LoginFragment loginFragment);

    void inject(CosmosLoginFragment cosmosLoginFragment);

    void inject(CosmosRegisterFragment cosmosRegisterFragment);

    void inject(LoginActivity loginActivity);

    void inject(CosmosForgetPasswordFragment cosmosForgetPasswordFragment);

    void inject(CosmosSingleSignInFragment cosmosSingleSignInFragment);
}
