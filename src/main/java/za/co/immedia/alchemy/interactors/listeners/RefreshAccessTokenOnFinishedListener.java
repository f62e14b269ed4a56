/*
 * Success carries nothing because the new tokens are already stored.
 */
package za.co.immedia.alchemy.interactors.listeners;

public interface RefreshAccessTokenOnFinishedListener {

    void onSuccess();

    void onError(Throwable throwable);
}
