/*
 * Assembles a ProfilePresenter by fetching the view and the profile, device and user-account
 * interactors from their providers, then calling ProfileModule.providesProfilePresenter, which
 * constructs a new ProfilePresenterImpl from exactly those four objects. Unlike the OTP presenter,
 * which also gets a Context, nothing from the module's state is passed beyond the receiver. Every
 * get() repeats all four provider calls.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;

/**
 * Builds a new ProfilePresenter from the view and the three interactors on every get().
 */
public final class ProfileModule_ProvidesProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final Provider<ProfileView> profileViewProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  /**
   * Comes from outside ProfileModule, since that module declares no UserAccountInteractor binding.
   */
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public ProfileModule_ProvidesProfilePresenterFactory(ProfileModule module, Provider<ProfileView> profileViewProvider, Provider<ProfileInteractor> profileInteractorProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.profileViewProvider = profileViewProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Providers are asked in parameter order, view first and user-account interactor last; an
    // exception from any of them means no presenter is built.
    return providesProfilePresenter(module, profileViewProvider.get(), profileInteractorProvider.get(), deviceInteractorProvider.get(), userAccountInteractorProvider.get());
  }

  public static ProfileModule_ProvidesProfilePresenterFactory create(ProfileModule module, Provider<ProfileView> profileViewProvider, Provider<ProfileInteractor> profileInteractorProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    // Equivalent to the constructor; nothing is fetched until get().
    return new ProfileModule_ProvidesProfilePresenterFactory(module, profileViewProvider, profileInteractorProvider, deviceInteractorProvider, userAccountInteractorProvider);
  }

  /** Proxies {@link ProfileModule#providesProfilePresenter(ProfileView, ProfileInteractor, DeviceInteractor, UserAccountInteractor)}. */
  public static ProfilePresenter providesProfilePresenter(ProfileModule instance, ProfileView profileView, ProfileInteractor profileInteractor, DeviceInteractor deviceInteractor, UserAccountInteractor userAccountInteractor) {
    // A null presenter from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesProfilePresenter(profileView, profileInteractor, deviceInteractor, userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
