/*
 * Assembles a CompetitionPresenter from four resolved inputs. get() pulls a view, an interactor,
 * SharedPreferences and a Gson instance from their providers and hands them, with the stored
 * module, to the static providesCompetitionPresenter. That method calls the module and turns a
 * null result into a NullPointerException. The factory keeps no instance of its own, so repeated
 * get() calls share a presenter or its inputs only if the providers and the module behind them
 * return the same objects.
 */
package za.co.immedia.alchemy.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;

/**
 * Builds a new CompetitionPresenter, and with it a new interactor, on every get().
 */
public final class CompetitionModule_ProvidesCompetitionPresenterFactory implements Factory<CompetitionPresenter> {
  private final CompetitionModule module;

  private final Provider<CompetitionView> competitionViewProvider;

  private final Provider<CompetitionInteractor> competitionInteractorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the module and the four providers and resolves nothing, so constructing the
   * factory never touches the dependencies.
   */
  public CompetitionModule_ProvidesCompetitionPresenterFactory(CompetitionModule module,
      Provider<CompetitionView> competitionViewProvider,
      Provider<CompetitionInteractor> competitionInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.competitionViewProvider = competitionViewProvider;
    this.competitionInteractorProvider = competitionInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CompetitionPresenter get() {
    // Java evaluates these provider calls left to right: the view comes first and Gson last. If a
    // provider throws, the later ones are not called and the module is never reached.
    return providesCompetitionPresenter(module, competitionViewProvider.get(), competitionInteractorProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static CompetitionModule_ProvidesCompetitionPresenterFactory create(CompetitionModule module,
      Provider<CompetitionView> competitionViewProvider,
      Provider<CompetitionInteractor> competitionInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new CompetitionModule_ProvidesCompetitionPresenterFactory(module, competitionViewProvider, competitionInteractorProvider, sharedPreferencesProvider, gsonProvider);
  }

  /** Proxies {@link CompetitionModule#providesCompetitionPresenter(CompetitionView, CompetitionInteractor, SharedPreferences, Gson)}. */
  public static CompetitionPresenter providesCompetitionPresenter(CompetitionModule instance, CompetitionView competitionView, CompetitionInteractor competitionInteractor, SharedPreferences sharedPreferences, Gson gson) {
    // The order of the arguments passed to the module matches the parameter order of
    // CompetitionModule.providesCompetitionPresenter, and a null return fails here with the
    // message below.
    return Preconditions.checkNotNull(
        instance.providesCompetitionPresenter(competitionView, competitionInteractor, sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
