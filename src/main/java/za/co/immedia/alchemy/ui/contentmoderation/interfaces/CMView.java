package za.co.immedia.alchemy.ui.contentmoderation.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse;
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.models.contentmoderation.ReportedUsersResponse;
import za.co.immedia.alchemy.models.devices.DeviceResponse;

/**
 * A content-moderation screen: the report dialog and the lists of blocked members and devices.
 * Each screen fills in the results it shows and leaves the others empty.
 */
public interface CMView {

    CompositeSubscription getCompositeSubscription();

    void showContentReportedDialog(ReportedContent reportedContent);

    void showReportedContent(List<ReportedContent> reportedContent);

    void showReportedUsers(ReportedUsersResponse reportedUserResponse);

    void showBlockedUsers(BlockedUserResponse blockedUserResponse);

    void showUserDevices(List<DeviceResponse> deviceResponseList);

    void showUserUnblocked(int position);

    void initMultiPickerWidget(List<ReportCategories> reportCategories);

    void displayLoadingIndicator();

    void hideLoadingIndicator();
}
