/*
 * Supplies the competition screen's view, interactor, presenter and adapter to a component. The
 * view, analytics tracker and resource helper are fixed when the module is constructed, and the
 * other three are built on demand. No method is scoped, so each request creates a new
 * CompetitionInteractorImpl, CompetitionPresenterImpl or CompetitionsAdapter. Each presenter gets
 * the view from this module and a new interactor backed by the injected NetworkManager.
 */
package za.co.immedia.alchemy.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.Provides;

import za.co.immedia.alchemy.adapters.CompetitionsAdapter;
import za.co.immedia.alchemy.interactors.CompetitionInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.competition.CompetitionPresenterImpl;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

@dagger.Module
public class CompetitionModule {

    /**
     * Package-private, unlike the other two fields, so other classes in this package can read or
     * replace it. providesCompetitionView returns whatever it holds at the time of the request.
     */
    CompetitionView mCompetitionView;

    private AnalyticsTracker mAnalyticsTracker;

    private ResourceHelper mResourceHelper;

    public CompetitionModule(CompetitionView competitionView, AnalyticsTracker AnalyticsTracker, ResourceHelper resourceHelper) {
        mCompetitionView = competitionView;
        mAnalyticsTracker = AnalyticsTracker;

        mResourceHelper = resourceHelper;
    }

    @Provides
    CompetitionView providesCompetitionView() {
        return mCompetitionView;
    }

    @Provides
    CompetitionInteractor providesCompetitionInteractor(NetworkManager networkManager) {
        return new CompetitionInteractorImpl(networkManager);
    }

    /**
     * The interactor argument comes from providesCompetitionInteractor, so every presenter built
     * here gets its own interactor.
     */
    @Provides
    CompetitionPresenter providesCompetitionPresenter(CompetitionView competitionView, CompetitionInteractor competitionInteractor, SharedPreferences sharedPreferences, Gson gson) {
        return new CompetitionPresenterImpl(competitionView, competitionInteractor, sharedPreferences, gson);
    }

    /**
     * Built only from the tracker and resource helper captured in the constructor, not from graph
     * dependencies; each call returns a new adapter sharing those two objects.
     */
    @Provides
    CompetitionsAdapter providesCompetitionAdapter() {
        return new CompetitionsAdapter(mAnalyticsTracker, mResourceHelper);
    }
}
