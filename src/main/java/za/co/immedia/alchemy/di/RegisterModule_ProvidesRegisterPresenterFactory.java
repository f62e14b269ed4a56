/*
 * Produces a RegisterPresenter by resolving six dependencies from providers and passing them to
 * RegisterModule.providesRegisterPresenter, which builds a new RegisterPresenterImpl. The register
 * interactor, device interactor and view match RegisterModule's own bindings; the
 * UserAccountInteractor, DeviceCreateRequest and Context come from providers that module does not
 * declare.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.RegisterInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterView;

/**
 * Supplies RegisterPresenter by calling the module on every get().
 */
public final class RegisterModule_ProvidesRegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final RegisterModule module;

  /**
   * Resolved per get(); an unscoped binding yields a new interactor for each presenter.
   */
  private final Provider<RegisterInteractor> registerInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  /**
   * If this provider fails, for example on a null view, get() throws before the module method runs
   * and no presenter is created.
   */
  private final Provider<RegisterView> registerViewProvider;

  /**
   * Requested once per presenter, so an unscoped DeviceCreateRequest binding gives each presenter
   * its own request object.
   */
  private final Provider<DeviceCreateRequest> deviceCreateRequestProvider;

  /**
   * Passed straight through to the presenter; which Context arrives depends on the component's
   * binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public RegisterModule_ProvidesRegisterPresenterFactory(RegisterModule module, Provider<RegisterInteractor> registerInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<RegisterView> registerViewProvider, Provider<DeviceCreateRequest> deviceCreateRequestProvider, Provider<Context> contextProvider, Provider<DeviceInteractor> deviceInteractorProvider) {
    this.module = module;
    this.registerInteractorProvider = registerInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.registerViewProvider = registerViewProvider;
    this.deviceCreateRequestProvider = deviceCreateRequestProvider;
    this.contextProvider = contextProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Each of the six providers is called once per get(), in parameter order; a failure in one
    // stops the later ones from being called.
    return providesRegisterPresenter(module, registerInteractorProvider.get(), userAccountInteractorProvider.get(), registerViewProvider.get(), deviceCreateRequestProvider.get(), contextProvider.get(), deviceInteractorProvider.get());
  }

  public static RegisterModule_ProvidesRegisterPresenterFactory create(RegisterModule module, Provider<RegisterInteractor> registerInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<RegisterView> registerViewProvider, Provider<DeviceCreateRequest> deviceCreateRequestProvider, Provider<Context> contextProvider, Provider<DeviceInteractor> deviceInteractorProvider) {
    return new RegisterModule_ProvidesRegisterPresenterFactory(module, registerInteractorProvider, userAccountInteractorProvider, registerViewProvider, deviceCreateRequestProvider, contextProvider, deviceInteractorProvider);
  }

  /** Proxies {@link RegisterModule#providesRegisterPresenter(RegisterInteractor, UserAccountInteractor, RegisterView, DeviceCreateRequest, Context, DeviceInteractor)}. */
  public static RegisterPresenter providesRegisterPresenter(RegisterModule instance, RegisterInteractor registerInteractor, UserAccountInteractor userAccountInteractor, RegisterView registerView, DeviceCreateRequest deviceCreateRequest, Context context, DeviceInteractor deviceInteractor) {
    // Returns the module's presenter unchanged after the null check; a null result raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesRegisterPresenter(registerInteractor, userAccountInteractor, registerView, deviceCreateRequest, context, deviceInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
