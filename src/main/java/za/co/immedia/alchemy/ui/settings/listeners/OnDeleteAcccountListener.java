/*
 * Reports that deleting the account succeeded, or the error that stopped it.
 */
package za.co.immedia.alchemy.ui.settings.listeners;

public interface OnDeleteAcccountListener {

    void onSuccess();

    void onError(Throwable throwable);
}
