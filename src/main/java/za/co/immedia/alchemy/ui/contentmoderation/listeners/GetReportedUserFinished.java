package za.co.immedia.alchemy.ui.contentmoderation.listeners;

import za.co.immedia.alchemy.models.contentmoderation.ReportedUser;

/**
 * Adds the report result to BaseFinishedInterface, so implementers also provide the no-argument
 * onSuccess.
 */
public interface GetReportedUserFinished extends BaseFinishedInterface {

    void onSuccess(ReportedUser reportedUser);
}
