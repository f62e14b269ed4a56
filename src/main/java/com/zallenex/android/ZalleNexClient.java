/*
 * Sends GET requests for a channel's broadcast lists and for a broadcast's view through one shared
 * OkHttpClient, and turns each JSON answer into a model object with Gson. Every public call first
 * resolves the base URL through base, builds the path and query on it, and hands the URL to get,
 * which enqueues the request. OkHttp's callback thread then parses the body and posts either the
 * result or an exception to the main looper. The base URL is the only mutable state: the static
 * setter writes it and every call reads it, so setBaseUrl must run before the first request, or
 * that request fails at once.
 */
package com.zallenex.android;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zallenex.android.model.BroadcastList;
import com.zallenex.android.model.BroadcastView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the ZalleNex broadcast service over HTTP. It lists a channel's live and archived
 * broadcasts and looks up how to watch one. Each call runs in the background and answers its
 * callback on the main thread.
 * <pre>
 * GET {base}/broadcasts?q=+channel_id:{channel} +status:{live|archived}   -> BroadcastList
 * GET {base}/broadcasts/{id}/view                                        -> BroadcastView
 * </pre>
 * The base URL is set once at start with {@link #setBaseUrl(String)}.
 */
public final class ZalleNexClient {

    /**
     * Created when the class loads; the static setter writes into this object, so setBaseUrl and
     * getInstance work on the same base URL.
     */
    private static final ZalleNexClient INSTANCE = new ZalleNexClient();

    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * volatile because setBaseUrl may write it on one thread while requests read it on others; it
     * stays null until set.
     */
    private volatile String baseUrl;

    private ZalleNexClient() {
    }

    public static ZalleNexClient getInstance() {
        return INSTANCE;
    }

    /** The broadcast service's address, e.g. https://host/zallenex. */
    public static void setBaseUrl(String baseUrl) {
        INSTANCE.baseUrl = baseUrl;
    }

    public void getLiveBroadcasts(String channelId, ZalleNexCallback<BroadcastList> callback) {
        listBroadcasts(channelId, "live", callback);
    }

    public void getArchivedBroadcasts(String channelId, ZalleNexCallback<BroadcastList> callback) {
        listBroadcasts(channelId, "archived", callback);
    }

    public void getBroadcastView(String broadcastId, ZalleNexCallback<BroadcastView> callback) {
        // addPathSegment percent-encodes the id, so an id containing '/' stays one segment instead
        // of adding path levels.
        HttpUrl url = base(callback);
        if (url != null) {
            get(url.newBuilder().addPathSegment("broadcasts").addPathSegment(broadcastId).addPathSegment("view").build(),
                    BroadcastView.class, callback);
        }
    }

    private void listBroadcasts(String channelId, String status, ZalleNexCallback<BroadcastList> callback) {
        HttpUrl url = base(callback);
        if (url == null) {
            return;
        }
        // The two AND terms, channel and status, become the single q parameter, which
        // addQueryParameter percent-encodes.
        QueryBuilder query = new QueryBuilder();
        query.append(QueryBuilder.Logic.AND, "channel_id", channelId);
        query.append(QueryBuilder.Logic.AND, "status", status);
        get(url.newBuilder().addPathSegment("broadcasts").addQueryParameter("q", query.build()).build(),
                BroadcastList.class, callback);
    }

    /** The base URL, or null after telling the callback that none is set. */
    private HttpUrl base(ZalleNexCallback<?> callback) {
        // HttpUrl.parse returns null for a string that is not a well-formed http or https URL, so
        // a malformed base is reported the same way as a missing one.
        HttpUrl url = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        if (url == null) {
            fail(callback, new IllegalStateException("No ZalleNex base URL is set"));
        }
        return url;
    }

    private <T> void get(HttpUrl url, Class<T> type, ZalleNexCallback<T> callback) {
        http.newCall(new Request.Builder().url(url).header("Accept", "application/json").build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path, including the early failure
                // returns and a parse exception, which frees the connection.
                try (ResponseBody body = response.body()) {
                    // Any non-2xx code or a missing body fails with the code and the URL; for
                    // example, a 404 reads "ZalleNex answered 404 for" followed by the URL.
                    if (!response.isSuccessful() || body == null) {
                        fail(callback, new IOException("ZalleNex answered " + response.code() + " for " + url));
                        return;
                    }
                    // Parsing runs here on OkHttp's background thread; Gson returns null when the
                    // body is empty, which the next check catches.
                    T result = gson.fromJson(body.charStream(), type);
                    if (result == null) {
                        fail(callback, new IOException("ZalleNex sent an empty answer for " + url));
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
                } catch (JsonParseException e) {
                    fail(callback, new IOException("ZalleNex sent an unreadable answer for " + url, e));
                }
            }
        });
    }

    /**
     * Always posts, even when base calls it on the caller's thread, so onFailure never runs inside
     * the public call itself.
     */
    private void fail(ZalleNexCallback<?> callback, Exception e) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(e));
    }
}
