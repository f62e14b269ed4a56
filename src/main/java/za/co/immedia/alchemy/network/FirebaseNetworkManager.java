/*
 * Wraps Firebase instance IDs, FCM token deletion and the SMS Retriever client behind RxJava
 * Singles. Both clients come from injected Providers; the getters fetch each one on first use,
 * cache it in a field and reuse it on later calls. The Singles are cold: nothing runs until
 * something subscribes, and each subscription starts a new Task whose success or failure listener
 * completes the Single.
 */
package za.co.immedia.alchemy.network;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

import rx.Single;

import timber.log.Timber;

public class FirebaseNetworkManager {

    private Provider<FirebaseInstanceId> firebaseInstanceIdProvider;
    private Provider<SmsRetrieverClient> smsRetrieverClientProvider;

    private SmsRetrieverClient smsRetrieverClient;
    private FirebaseInstanceId firebaseInstanceId;

    public FirebaseNetworkManager(Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
        this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
        this.smsRetrieverClientProvider = smsRetrieverClientProvider;
    }

    public FirebaseInstanceId getFirebaseInstanceId() {
        if (firebaseInstanceId == null) {
            firebaseInstanceId = firebaseInstanceIdProvider.get();
        }

        return firebaseInstanceId;
    }

    public SmsRetrieverClient getSmsRetrieverClient() {
        if (smsRetrieverClient == null) {
            smsRetrieverClient = smsRetrieverClientProvider.get();
        }

        return smsRetrieverClient;
    }

    public Single<String> getFCMToken() {
        return Single.create(subscriber -> {
            // Get token
            getFirebaseInstanceId().getInstanceId()
                    .addOnSuccessListener(instanceIdResult -> subscriber.onSuccess(instanceIdResult.getToken()))
                    .addOnFailureListener(subscriber::onError);
        });
    }

    /**
     * Emits true once starting the retriever succeeds; it never emits false, because a failure
     * goes to onError instead.
     */
    public Single<Boolean> startSMSListener() {
        return Single.create(subscriber -> {
            getSmsRetrieverClient()
                    .startSmsRetriever()
                    .addOnSuccessListener(aVoid -> subscriber.onSuccess(true))
                    .addOnFailureListener(subscriber::onError);
        });
    }

    /**
     * Fire-and-forget: it runs on a new thread and returns at once, and it reports the outcome
     * only through Timber logs, so callers cannot tell whether deletion succeeded. It calls
     * FirebaseMessaging.getInstance() directly instead of going through an injected provider.
     */
    public void deleteFCMToken() {
        new Thread(() -> {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            firebaseMessaging.deleteToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Timber.d("FCM token deleted successfully.");
                } else {
                    Timber.e(task.getException(), "Failed to delete FCM token");
                }
            });
        }).start();
    }
}
