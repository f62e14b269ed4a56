/*
 * Fragment that acts as the competitions view for its presenter. Dagger injects the presenter and
 * adapter in onCreate, and onCreateView wires the list, then starts the first load. Pull to
 * refresh repeats that load. The fragment owns the composite subscription that the presenter's
 * requests join and clears it when the view is destroyed. The empty view is reused for two states:
 * with no rows it shows either the no-competitions text or a general error, and with rows it stays
 * hidden.
 */
package za.co.immedia.alchemy.ui.competition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.CompetitionsAdapter;
import za.co.immedia.alchemy.databinding.FragmentCompetitionsBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.CompetitionModule;
import za.co.immedia.alchemy.di.interfaces.DaggerCompetitionComponent;
import za.co.immedia.alchemy.models.competition.Competition;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;

/**
 * The tenant's competitions, from the server (the last list is shown while offline); a row opens
 * the competition's page. Pull to refresh loads the list again.
 */
public class CompetitionsFragment extends BaseFragment implements CompetitionView {

    /**
     * Both fields are package-private so the generated members injector in this package can set
     * them.
     */
    @Inject
    CompetitionPresenter competitionPresenter;
    @Inject
    CompetitionsAdapter competitionsAdapter;

    private FragmentCompetitionsBinding binding;
    /**
     * Lives as long as the fragment and is cleared in onDestroyView; the presenter adds every
     * request to it through getCompositeSubscription.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    public static CompetitionsFragment newInstance() {
        return new CompetitionsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses the injected presenter and adapter. The
        // competition module receives this fragment as its view together with the base class's
        // tracker and resource helper.
        DaggerCompetitionComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .competitionModule(new CompetitionModule(this, analyticsTracker, mResourceHelper))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCompetitionsBinding.inflate(inflater, container, false);
        binding.fragmentCompetitionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.fragmentCompetitionsRecyclerView.setAdapter(competitionsAdapter);
        // The empty view and progress bar start hidden; setCompetitions, showError and the loading
        // calls decide their visibility from then on.
        binding.fragmentCompetitionsEmptyView.getRoot().setVisibility(View.GONE);
        binding.fragmentCompetitionsSmoothProgressBar.setVisibility(View.GONE);
        binding.fragmentCompetitionsSwipeToRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because the smooth progress bar shows loading
            // instead. Without this, the spinner would keep turning after the load ends.
            binding.fragmentCompetitionsSwipeToRefresh.setRefreshing(false);
            competitionPresenter.getCompetitions();
        });
        // Each new view triggers a load, so returning to the fragment shows the cached list again
        // and then refreshes it.
        competitionPresenter.getCompetitions();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests so their callbacks do not touch this view's binding after it
        // has been torn down.
        compositeSubscription.clear();
        super.onDestroyView();
    }

    @Override
    public void showLoadingIndicator() {
        binding.fragmentCompetitionsSmoothProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        binding.fragmentCompetitionsSmoothProgressBar.setVisibility(View.GONE);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    @Override
    public void showError(Throwable throwable) {
        // The error shows only when the list is empty. For example, if three cached rows are on
        // screen and the refresh fails, the rows stay and no message appears.
        if (competitionsAdapter.getItemCount() == 0) {
            binding.fragmentCompetitionsEmptyView.tvNetworkError.setText(R.string.error_general);
            binding.fragmentCompetitionsEmptyView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCompetitions(List<Competition> competitions) {
        competitionsAdapter.setCompetitions(competitions);
        // The emptiness test uses the adapter's count after the update, so it reflects what the
        // adapter actually holds. The message text is set only when the empty view is about to
        // become visible.
        boolean empty = competitionsAdapter.getItemCount() == 0;
        if (empty) {
            binding.fragmentCompetitionsEmptyView.tvNetworkError.setText(R.string.competitions_empty);
        }
        binding.fragmentCompetitionsEmptyView.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
