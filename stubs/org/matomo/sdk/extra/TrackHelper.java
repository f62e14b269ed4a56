// Stand-in for the Matomo Android SDK (not served by the registry): builds screen and event hits.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {
    private final TrackMe base;

    private TrackHelper(TrackMe base) {
        this.base = base;
    }

    public static TrackHelper track() {
        return new TrackHelper(new TrackMe());
    }

    public static TrackHelper track(TrackMe base) {
        return new TrackHelper(base);
    }

    public Screen screen(String path) {
        // The url is written straight into the base TrackMe, so hits built from one base share and
        // overwrite its values. The Matomo SDK builds each hit on a copy of the base.
        return new Screen(base.set("url", path));
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(base.set("e_c", category).set("e_a", action));
    }

    public static class Screen {
        private final TrackMe trackMe;

        Screen(TrackMe trackMe) {
            this.trackMe = trackMe;
        }

        public Screen title(String title) {
            trackMe.set("action_name", title);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }

    public static class EventBuilder {
        private final TrackMe trackMe;

        EventBuilder(TrackMe trackMe) {
            this.trackMe = trackMe;
        }

        public EventBuilder name(String name) {
            trackMe.set("e_n", name);
            return this;
        }

        public EventBuilder path(String path) {
            trackMe.set("url", path);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }
}
