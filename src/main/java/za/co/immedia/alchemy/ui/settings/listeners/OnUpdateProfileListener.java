/*
 * Receives the user response after a profile update, or the update's error.
 */
package za.co.immedia.alchemy.ui.settings.listeners;

import za.co.immedia.alchemy.models.user.UserResponse;

public interface OnUpdateProfileListener {

    void onSuccess(UserResponse userResponse);

    void onError(Throwable throwable);
}
