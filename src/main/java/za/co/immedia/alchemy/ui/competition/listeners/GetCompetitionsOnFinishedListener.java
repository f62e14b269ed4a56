/*
 * Callback pair for a competitions fetch: the full list on success, or the error.
 */
package za.co.immedia.alchemy.ui.competition.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.competition.Competition;

public interface GetCompetitionsOnFinishedListener {

    void onSuccess(List<Competition> competitions);

    void onError(Throwable throwable);
}
