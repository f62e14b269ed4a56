/*
 * Builds a HomePresenter from five inputs. get() resolves the view, SettingsHelper,
 * HomeInteractor, DeviceInteractor and UserAccountInteractor from their providers and hands them,
 * with the stored HomeModule, to the static providesHomePresenter. That proxy calls the module,
 * which constructs a new HomePresenterImpl, and turns a null return into a NullPointerException.
 * Nothing is cached here, so each get() produces a distinct presenter. The interactors it receives
 * are shared only if their providers return the same objects.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.ui.home.interfaces.HomeView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for HomePresenter, from HomeModule.providesHomePresenter.
 */
public final class HomeModule_ProvidesHomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<HomeView> homeViewProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  /**
   * Stores the module and five providers without calling any of them, so building the factory has
   * no effect on the graph.
   */
  public HomeModule_ProvidesHomePresenterFactory(HomeModule module, Provider<HomeView> homeViewProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<HomeInteractor> homeInteractorProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.homeViewProvider = homeViewProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.homeInteractorProvider = homeInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public HomePresenter get() {
    // Providers are called left to right in the module method's parameter order. An exception from
    // any of them leaves get() before providesHomePresenter is reached, and the providers after it
    // are not called.
    return providesHomePresenter(module, homeViewProvider.get(), settingsHelperProvider.get(), homeInteractorProvider.get(), deviceInteractorProvider.get(), userAccountInteractorProvider.get());
  }

  public static HomeModule_ProvidesHomePresenterFactory create(HomeModule module, Provider<HomeView> homeViewProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<HomeInteractor> homeInteractorProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new HomeModule_ProvidesHomePresenterFactory(module, homeViewProvider, settingsHelperProvider, homeInteractorProvider, deviceInteractorProvider, userAccountInteractorProvider);
  }

  public static HomePresenter providesHomePresenter(HomeModule instance, HomeView homeView, SettingsHelper settingsHelper, HomeInteractor homeInteractor, DeviceInteractor deviceInteractor, UserAccountInteractor userAccountInteractor) {
    // For HomeModule as shown the result is always a new object; the check covers a subclass
    // returning null.
    return Preconditions.checkNotNull(instance.providesHomePresenter(homeView, settingsHelper, homeInteractor, deviceInteractor, userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
