/*
 * Presenter contract with one action: delete the account using a context.
 */
package za.co.immedia.alchemy.ui.settings.interfaces;

import android.content.Context;

public interface DeleteAccountPresenter {
    void deleteAccount(Context activity);
}
