/*
 * Static setters that Dagger calls to fill the fragment's two injected fields. Each one writes the
 * given object straight into a package-private field, which is why this class sits in the
 * fragment's package. The annotation names the exact field that each method sets.
 */
package za.co.immedia.alchemy.ui.competition;

import dagger.internal.InjectedFieldSignature;

import za.co.immedia.alchemy.adapters.CompetitionsAdapter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;

/**
 * Sets the injectable fields that CompetitionsFragment declares itself; the inherited ones are set
 * through the base class's injector.
 */
public final class CompetitionsFragment_MembersInjector {

  /**
   * Assigns the presenter as given; a null value is stored as null.
   */
  @InjectedFieldSignature("za.co.immedia.alchemy.ui.competition.CompetitionsFragment.competitionPresenter")
  public static void injectCompetitionPresenter(CompetitionsFragment instance, CompetitionPresenter competitionPresenter) {
    instance.competitionPresenter = competitionPresenter;
  }

  /**
   * Assigns the list adapter the fragment later attaches to its RecyclerView.
   */
  @InjectedFieldSignature("za.co.immedia.alchemy.ui.competition.CompetitionsFragment.competitionsAdapter")
  public static void injectCompetitionsAdapter(CompetitionsFragment instance, CompetitionsAdapter competitionsAdapter) {
    instance.competitionsAdapter = competitionsAdapter;
  }
}
