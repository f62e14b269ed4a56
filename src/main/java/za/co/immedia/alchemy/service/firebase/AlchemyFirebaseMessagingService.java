/*
 * Firebase Cloud Messaging entry point for the app. Each incoming data message becomes a
 * PushMessage that PushMessageBuilder turns into a notification. Each new token is saved through
 * SettingsHelper, and then AlchemyUpdatePushTokenService is started. Both injected fields are
 * filled in onCreate, which runs before the service receives any message or token callback.
 */
package za.co.immedia.alchemy.service.firebase;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.models.push.PushMessage;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Receives the app's push messages and turns each into a notification; a new push token is stored
 * and sent to the server.
 */
public class AlchemyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    Gson gson;
    @Inject
    SettingsHelper settingsHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // The data map is turned into a JSON tree and read back as PushMessage. Only keys that
        // match PushMessage's fields under Gson's naming reach it, and any field without a
        // matching key is left unset.
        PushMessage pushMessage = gson.fromJson(gson.toJsonTree(remoteMessage.getData()), PushMessage.class);
        PushMessageBuilder.getInstance(settingsHelper, gson).buildNotification(pushMessage, this, remoteMessage.getFrom());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The token is stored before the update service starts, because the Intent below carries
        // no token of its own.
        settingsHelper.setPushToken(token);
        startService(new Intent(this, AlchemyUpdatePushTokenService.class));
    }
}
