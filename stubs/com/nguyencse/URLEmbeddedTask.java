// Stand-in for URLEmbeddedView (com.github.nguyencse, JitPack only): fetches a page and reads its
// title, description and image from the og: meta tags (or <title>) off the main thread.
package com.nguyencse;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Future;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class URLEmbeddedTask {
    public interface OnLoadURLListener {
        void onLoadURLCompleted(URLEmbeddedData data);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final OnLoadURLListener listener;
    private Future<?> future;

    public URLEmbeddedTask(OnLoadURLListener listener) {
        this.listener = listener;
    }

    public void execute(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        future = EXECUTOR.submit(() -> {
            URLEmbeddedData data;
            try (InputStream in = new URL(url).openStream()) {
                String html = new String(in.readNBytes(256 * 1024), StandardCharsets.UTF_8);
                String title = meta(html, "og:title");
                if (title == null) {
                    Matcher m = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE).matcher(html);
                    title = m.find() ? m.group(1).trim() : null;
                }
                data = new URLEmbeddedData(title, meta(html, "og:description"), meta(html, "og:image"));
            } catch (Exception e) {
                data = new URLEmbeddedData(null, null, null);
            }
            URLEmbeddedData result = data;
            main.post(() -> listener.onLoadURLCompleted(result));
        });
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return future != null && future.cancel(mayInterruptIfRunning);
    }

    private static String meta(String html, String property) {
        Matcher m = Pattern.compile("<meta[^>]+property=\"" + Pattern.quote(property) + "\"[^>]+content=\"([^\"]*)\"",
                Pattern.CASE_INSENSITIVE).matcher(html);
        return m.find() ? m.group(1) : null;
    }
}
