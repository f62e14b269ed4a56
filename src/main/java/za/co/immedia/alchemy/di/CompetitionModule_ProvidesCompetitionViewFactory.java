/*
 * Returns the CompetitionView that CompetitionModule.providesCompetitionView() yields. get() needs
 * no provider, so it only forwards the stored module to the static proxy.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;

/**
 * Returns the view stored in the module; there are no other dependencies.
 */
public final class CompetitionModule_ProvidesCompetitionViewFactory implements Factory<CompetitionView> {
  private final CompetitionModule module;

  public CompetitionModule_ProvidesCompetitionViewFactory(CompetitionModule module) {
    this.module = module;
  }

  @Override
  public CompetitionView get() {
    return providesCompetitionView(module);
  }

  public static CompetitionModule_ProvidesCompetitionViewFactory create(CompetitionModule module) {
    return new CompetitionModule_ProvidesCompetitionViewFactory(module);
  }

  /** Proxies {@link CompetitionModule#providesCompetitionView()}. */
  public static CompetitionView providesCompetitionView(CompetitionModule instance) {
    // If the module returns null, this throws a NullPointerException at injection time instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.providesCompetitionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
