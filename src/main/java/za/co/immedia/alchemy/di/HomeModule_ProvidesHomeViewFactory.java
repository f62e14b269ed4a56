/*
 * Returns the HomeView held by HomeModule. get() forwards the stored module to the static proxy,
 * which reads providesHomeView() and checks the result.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.ui.home.interfaces.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for HomeView, from HomeModule.providesHomeView.
 */
public final class HomeModule_ProvidesHomeViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  public HomeModule_ProvidesHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeView get() {
    return providesHomeView(module);
  }

  public static HomeModule_ProvidesHomeViewFactory create(HomeModule module) {
    return new HomeModule_ProvidesHomeViewFactory(module);
  }

  public static HomeView providesHomeView(HomeModule instance) {
    // HomeModule never checks its constructor argument, so a module built with a null view fails
    // here with a NullPointerException on each injection.
    return Preconditions.checkNotNull(instance.providesHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
