// Stand-in for the Matomo Android SDK (not served by the registry): queues hits and sends each
// as a GET to the tracking API on a background thread.
package org.matomo.sdk;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Tracker {
    private final String apiUrl;
    private final int siteId;
    private final String name;
    private final ExecutorService dispatcher = Executors.newSingleThreadExecutor();

    Tracker(String apiUrl, int siteId, String name) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void track(TrackMe trackMe) {
        trackMe.set("idsite", String.valueOf(siteId));
        trackMe.set("rec", "1");
        final String url = apiUrl + "?" + query(trackMe.toMap());
        // Each hit goes out at once as its own GET and is dropped if sending fails. The Matomo SDK
        // instead queues hits, dispatches them every 120 seconds by default and can cache them
        // offline.
        dispatcher.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignored) {
                // A hit that can't be sent is dropped.
            }
        });
    }

    static String query(Map<String, String> values) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
