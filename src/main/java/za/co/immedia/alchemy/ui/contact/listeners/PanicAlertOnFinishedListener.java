/*
 * Callback for a panic alert request: server response or failure.
 */
package za.co.immedia.alchemy.ui.contact.listeners;

import retrofit.client.Response;

public interface PanicAlertOnFinishedListener {

    void onSuccess(Response response);

    void onError(Throwable throwable);
}
