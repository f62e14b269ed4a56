/*
 * Hands out the ProfileView held by a ProfileModule and fails fast if the module returns null.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;

/**
 * Returns the view stored in ProfileModule; there are no other dependencies.
 */
public final class ProfileModule_ProvidesViewFactory implements Factory<ProfileView> {
  /**
   * The module's providesView() is asked on every get(); this factory keeps no view of its own.
   */
  private final ProfileModule module;

  public ProfileModule_ProvidesViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileView get() {
    return providesView(module);
  }

  public static ProfileModule_ProvidesViewFactory create(ProfileModule module) {
    return new ProfileModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link ProfileModule#providesView()}. */
  public static ProfileView providesView(ProfileModule instance) {
    // checkNotNull throws NullPointerException with the message below when providesView() returns
    // null, so a module without a view fails at injection time.
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
