/*
 * Produces a SettingsPresenter by resolving a SettingsHelper and a UserAccountInteractor and
 * passing them to SettingsModule.providesProfilePresenter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsPresenter;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds a new SettingsPresenter on every get(); nothing is cached in this class.
 */
public final class SettingsModule_ProvidesProfilePresenterFactory implements Factory<SettingsPresenter> {
  /**
   * SettingsModule has no fields, so the module instance serves only as the receiver of the call.
   */
  private final SettingsModule module;

  /**
   * Resolved on each get(); whether presenters share a helper depends on this provider's scoping.
   */
  private final Provider<SettingsHelper> settingsHelperProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public SettingsModule_ProvidesProfilePresenterFactory(SettingsModule module, Provider<SettingsHelper> settingsHelperProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.settingsHelperProvider = settingsHelperProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The helper is resolved before the interactor, following the order of the module method's
    // parameters.
    return providesProfilePresenter(module, settingsHelperProvider.get(), userAccountInteractorProvider.get());
  }

  /**
   * Equivalent to the constructor; neither checks its arguments, so a null provider surfaces only
   * as an exception at get().
   */
  public static SettingsModule_ProvidesProfilePresenterFactory create(SettingsModule module, Provider<SettingsHelper> settingsHelperProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new SettingsModule_ProvidesProfilePresenterFactory(module, settingsHelperProvider, userAccountInteractorProvider);
  }

  /** Proxies {@link SettingsModule#providesProfilePresenter(SettingsHelper, UserAccountInteractor)}. */
  public static SettingsPresenter providesProfilePresenter(SettingsModule instance, SettingsHelper settingsHelper, UserAccountInteractor userAccountInteractor) {
    // Throws NullPointerException with the message below if the module returns null;
    // SettingsModule always returns a new object.
    return Preconditions.checkNotNull(instance.providesProfilePresenter(settingsHelper, userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
