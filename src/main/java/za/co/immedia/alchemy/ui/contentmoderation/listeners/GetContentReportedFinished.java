package za.co.immedia.alchemy.ui.contentmoderation.listeners;

import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;

/**
 * Adds the report result to BaseFinishedInterface, so implementers also provide the no-argument
 * onSuccess.
 */
public interface GetContentReportedFinished extends BaseFinishedInterface {

    void onSuccess(ReportedContent reportedContent);
}
