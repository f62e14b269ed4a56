/*
 * Hands the adapter that CompetitionModule.providesCompetitionAdapter() returns to whatever asks
 * for it. get() forwards the stored module to the static providesCompetitionAdapter, which rejects
 * a null result. Nothing is cached, so each get() runs the module method again.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.adapters.CompetitionsAdapter;

/**
 * Builds a new adapter from the module's own tracker and resource helper on every get().
 */
public final class CompetitionModule_ProvidesCompetitionAdapterFactory implements Factory<CompetitionsAdapter> {
  private final CompetitionModule module;

  public CompetitionModule_ProvidesCompetitionAdapterFactory(CompetitionModule module) {
    this.module = module;
  }

  @Override
  public CompetitionsAdapter get() {
    return providesCompetitionAdapter(module);
  }

  public static CompetitionModule_ProvidesCompetitionAdapterFactory create(CompetitionModule module) {
    return new CompetitionModule_ProvidesCompetitionAdapterFactory(module);
  }

  /** Proxies {@link CompetitionModule#providesCompetitionAdapter()}. */
  public static CompetitionsAdapter providesCompetitionAdapter(CompetitionModule instance) {
    // A null from the module becomes a NullPointerException with this message, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(
        instance.providesCompetitionAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
