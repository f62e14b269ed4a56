/*
 * Callback for a registration call: a user response with profile keys, or the failure.
 */
package za.co.immedia.alchemy.ui.register.listeners;

import za.co.immedia.alchemy.models.user.UserWithProfileKeysResponse;

public interface OnRegistrationFinishedListener {

    void onSuccess(UserWithProfileKeysResponse userResponse);

    void onError(Throwable throwable);
}
