/*
 * Needs only the module, since the adapter is built with no constructor arguments; the static
 * proxy checks the result is non-null before returning it.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.adapters.ProfileAdapter;

/**
 * Asks ProfileModule for a new profile-field adapter on every get().
 */
public final class ProfileModule_ProvidesProfileAdapterFactory implements Factory<ProfileAdapter> {
  private final ProfileModule module;

  public ProfileModule_ProvidesProfileAdapterFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileAdapter get() {
    return providesProfileAdapter(module);
  }

  public static ProfileModule_ProvidesProfileAdapterFactory create(ProfileModule module) {
    return new ProfileModule_ProvidesProfileAdapterFactory(module);
  }

  /** Proxies {@link ProfileModule#providesProfileAdapter()}. */
  public static ProfileAdapter providesProfileAdapter(ProfileModule instance) {
    // Throws NullPointerException with this message if the module method returns null; with its
    // shown body, which uses new, it cannot.
    return Preconditions.checkNotNull(instance.providesProfileAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
