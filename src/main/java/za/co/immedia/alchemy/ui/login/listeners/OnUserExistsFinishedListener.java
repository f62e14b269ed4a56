/*
 * Delivers a user-exists check: the UserExistsResponse on success, otherwise the throwable.
 */
package za.co.immedia.alchemy.ui.login.listeners;

import za.co.immedia.alchemy.models.user.UserExistsResponse;

public interface OnUserExistsFinishedListener {

    void onSuccess(UserExistsResponse userExistsResponse);

    void onError(Throwable throwable);
}
