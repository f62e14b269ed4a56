/*
 * Loads competitions in two stages for one view. First it shows any list cached as JSON under
 * PREF_COMPETITIONS in shared preferences. Then, when the device is online, it fetches from the
 * interactor, tied to the view's composite subscription. A successful fetch overwrites the cache
 * and replaces the shown list. A failure hides the loader and passes the error to the view, which
 * keeps the cached rows already shown.
 */
package za.co.immedia.alchemy.ui.competition;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.models.competition.Competition;
import za.co.immedia.helperkit.utils.NetworkUtils;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;
import za.co.immedia.alchemy.ui.competition.listeners.GetCompetitionsOnFinishedListener;

/**
 * Shows the competitions last fetched (kept as JSON in the shared preferences) and then the
 * server's list, which it keeps for next time.
 */
public class CompetitionPresenterImpl implements CompetitionPresenter {

    /**
     * Preference key holding the last fetched list as Gson JSON; it is written only after a
     * successful fetch.
     */
    static final String PREF_COMPETITIONS = "competitions";

    private final CompetitionView mCompetitionView;
    private final CompetitionInteractor mCompetitionInteractor;
    private final SharedPreferences mSharedPreferences;
    private final Gson mGson;

    public CompetitionPresenterImpl(CompetitionView competitionView, CompetitionInteractor competitionInteractor,
                                    SharedPreferences sharedPreferences, Gson gson) {
        mCompetitionView = competitionView;
        mCompetitionInteractor = competitionInteractor;
        mSharedPreferences = sharedPreferences;
        mGson = gson;
    }

    @Override
    public void getCompetitions() {
        // Showing the cached list first means the screen has rows even while offline or while the
        // request runs.
        String cached = mSharedPreferences.getString(PREF_COMPETITIONS, null);
        if (cached != null) {
            // The anonymous TypeToken keeps the generic List<Competition> type, so Gson builds
            // Competition objects rather than untyped maps.
            mCompetitionView.setCompetitions(mGson.fromJson(cached, new TypeToken<List<Competition>>() {
            }.getType()));
        }
        // Offline, the method stops after the cache: no loader, no request and no error. If
        // nothing was cached, the view gets no call at all.
        if (!NetworkUtils.isOnline(App.getAppContext())) {
            return;
        }
        mCompetitionView.showLoadingIndicator();
        mCompetitionInteractor.fetchCompetitions(mCompetitionView.getCompositeSubscription(), new GetCompetitionsOnFinishedListener() {
            @Override
            public void onSuccess(List<Competition> competitions) {
                // The cache is updated before the view, using apply so the write happens off the
                // calling thread; the next call then starts from this list.
                mSharedPreferences.edit().putString(PREF_COMPETITIONS, mGson.toJson(competitions)).apply();
                mCompetitionView.hideLoadingIndicator();
                mCompetitionView.setCompetitions(competitions);
            }

            @Override
            public void onError(Throwable throwable) {
                // The loader is hidden before the error is reported, so a failed fetch never
                // leaves the progress bar running.
                mCompetitionView.hideLoadingIndicator();
                mCompetitionView.showError(throwable);
            }
        });
    }
}
