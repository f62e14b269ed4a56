/*
 * Callback for starting an SMS listener: success, or the failure.
 */
package za.co.immedia.alchemy.ui.register.listeners;

public interface StartSMSListenerListener {

    void onSuccess();

    void onError(Throwable throwable);
}
