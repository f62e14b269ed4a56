/*
 * Callbacks a competitions presenter uses to drive its screen. The screen supplies the composite
 * subscription that the presenter ties its requests to.
 */
package za.co.immedia.alchemy.ui.competition.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.competition.Competition;

/** The competitions screen, as its presenter drives it. */
public interface CompetitionView {
    void showLoadingIndicator();

    void hideLoadingIndicator();

    /**
     * Requests added to this composite are cancelled when the view clears it.
     */
    CompositeSubscription getCompositeSubscription();

    void showError(Throwable throwable);

    void setCompetitions(List<Competition> competitions);
}
