/*
 * Single entry point a competitions view calls to load or reload its list.
 */
package za.co.immedia.alchemy.ui.competition.interfaces;

public interface CompetitionPresenter {
    void getCompetitions();
}
