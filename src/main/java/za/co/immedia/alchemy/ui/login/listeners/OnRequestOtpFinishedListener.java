/*
 * Reports the end of an OTP request: success with no data, or failure with its throwable.
 */
package za.co.immedia.alchemy.ui.login.listeners;

public interface OnRequestOtpFinishedListener {

    void onSuccess();

    void onError(Throwable throwable);
}
