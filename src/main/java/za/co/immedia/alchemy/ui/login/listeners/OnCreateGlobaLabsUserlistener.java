/*
 * Callback pair for creating a user: success with the created user's response, or failure with its
 * throwable.
 */
package za.co.immedia.alchemy.ui.login.listeners;

import za.co.immedia.alchemy.models.reports.GlobalLabsUserResponse;

public interface OnCreateGlobaLabsUserlistener {

    void onSuccess(GlobalLabsUserResponse globalLabsUserResponse);

    void onError(Throwable throwable);
}
