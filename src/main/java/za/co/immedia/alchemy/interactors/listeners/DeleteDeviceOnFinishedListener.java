/*
 * Receives deleteDevice's outcome: the raw Retrofit Response, or the Throwable.
 */
package za.co.immedia.alchemy.interactors.listeners;

import retrofit.client.Response;

public interface DeleteDeviceOnFinishedListener {

    void onSuccess(Response response);

    void onError(Throwable throwable);
}
