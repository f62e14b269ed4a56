// Stand-in for the Matomo Android SDK (not served by the registry): the members this app calls.
package org.matomo.sdk;

public class TrackerBuilder {
    private final String apiUrl;
    private final int siteId;
    private final String trackerName;

    public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(apiUrl, siteId, trackerName);
    }
}
