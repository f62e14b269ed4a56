/*
 * Callback for a phone OTP confirmation, reporting a Boolean on success or the failure.
 */
package za.co.immedia.alchemy.ui.register.listeners;

public interface OnSubmitConfirmPhoneOtpListener {

    void onSuccess(Boolean response);

    void onError(Throwable throwable);
}
