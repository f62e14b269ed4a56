/*
 * The callback for a finished moderation call: plain success, or its error.
 */
package za.co.immedia.alchemy.ui.contentmoderation.listeners;

public interface BaseFinishedInterface {

    void onSuccess();

    void onError(Throwable throwable);
}
