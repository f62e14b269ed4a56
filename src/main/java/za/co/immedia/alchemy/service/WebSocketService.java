/*
 * Holds one OkHttp web socket at a time and reports it through EventBus. onCreate injects the
 * fields; onStartCommand connects only when no socket is held and a user is signed in, sending the
 * access token as a Bearer header. The listener clears the field when its own socket closes or
 * fails, so the next start command opens a new one, and onDestroy closes any socket still held.
 */
package za.co.immedia.alchemy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * The service that holds the app's web socket; it gets its settings from the app component. A
 * signed-in user's socket posts each chat message received (a ChatItemResponse) and, sticky, the
 * connection's State on the EventBus.
 */
public class WebSocketService extends Service {

    /** The connection's state, with the colour the home screen's status view shows for it. */
    public enum State {
        /**
         * Each state carries an Android colour resource id, not a colour value.
         */
        CONNECTING(android.R.color.holo_orange_light), OPEN(android.R.color.holo_green_light), CLOSED(android.R.color.holo_red_light);

        public final int colour;

        State(int colour) {
            this.colour = colour;
        }
    }

    @Inject
    Gson mGson;
    @Inject
    SettingsHelper mSettingsHelper;
    @Inject
    TenantConfigurationHelper mTenantConfigurationHelper;
    @Inject
    UrlHelper mUrlHelper;
    @Inject
    UserAccountInteractor mUserAccountInteractor;

    /**
     * Volatile because the listener clears it on OkHttp's threads while the lifecycle methods read
     * it on the main thread.
     */
    private volatile WebSocket mWebSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onStartCommand uses the injected helpers.
        App.getInstance().getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a socket is held, or while signed out, does nothing but return
        // START_STICKY.
        if (mWebSocket == null && mUserAccountInteractor.isUserSignedIn()) {
            // Sticky, so a subscriber that registers later still gets the latest state.
            EventBus.getDefault().postSticky(State.CONNECTING);
            Request request = new Request.Builder().url(mUrlHelper.getFabrikAppApiWebSocketUrl(this))
                    .header("Authorization", "Bearer " + mUserAccountInteractor.getAccessToken()).build();
            // A new OkHttpClient is built for each connection.
            mWebSocket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    EventBus.getDefault().postSticky(State.OPEN);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    // Each text frame is parsed as a ChatItemResponse and posted non-sticky, so
                    // only subscribers registered now receive it.
                    EventBus.getDefault().post(mGson.fromJson(text, ChatItemResponse.class));
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    // Only the socket still held is cleared, so a late callback from an older
                    // socket cannot drop a newer one.
                    if (mWebSocket == webSocket) {
                        mWebSocket = null;
                    }
                    EventBus.getDefault().postSticky(State.CLOSED);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    if (mWebSocket == webSocket) {
                        mWebSocket = null;
                    }
                    EventBus.getDefault().postSticky(State.CLOSED);
                }
            });
        }
        // If the system kills the service it restarts it and calls onStartCommand again, which
        // reconnects when a user is signed in.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mWebSocket != null) {
            // 1000 is the WebSocket normal-closure code, sent with no reason text.
            mWebSocket.close(1000, null);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is only started.
        return null;
    }
}
