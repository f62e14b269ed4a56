/*
 * Supplies a ProfileAdapter by calling RegisterModule.providesProfileAdapter on each get(), which
 * builds a new adapter every time.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.adapters.ProfileAdapter;

/**
 * Asks RegisterModule for a new profile-field adapter on every get().
 */
public final class RegisterModule_ProvidesProfileAdapterFactory implements Factory<ProfileAdapter> {
  private final RegisterModule module;

  public RegisterModule_ProvidesProfileAdapterFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public ProfileAdapter get() {
    // Two injections of ProfileAdapter therefore receive two distinct adapters.
    return providesProfileAdapter(module);
  }

  public static RegisterModule_ProvidesProfileAdapterFactory create(RegisterModule module) {
    return new RegisterModule_ProvidesProfileAdapterFactory(module);
  }

  /** Proxies {@link RegisterModule#providesProfileAdapter()}. */
  public static ProfileAdapter providesProfileAdapter(RegisterModule instance) {
    // The null check cannot trip here, since RegisterModule returns a newly constructed adapter.
    return Preconditions.checkNotNull(instance.providesProfileAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
