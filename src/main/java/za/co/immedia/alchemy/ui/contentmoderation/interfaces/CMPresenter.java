package za.co.immedia.alchemy.ui.contentmoderation.interfaces;

/**
 * Loads what the content-moderation screens show and sends their changes; results go to the
 * screen's CMView.
 */
public interface CMPresenter {

    void getReportCategories();

    void getBlockedUsers(int page, int limit);

    void getReportedUsers(int page, int limit);

    void unblockUser(String userId, int position);

    void getUserDevices();

    void deleteUserDevice(String deviceId);
}
