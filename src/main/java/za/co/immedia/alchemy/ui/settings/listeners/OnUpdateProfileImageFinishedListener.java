/*
 * Receives the response after the profile image update, or the error if it failed.
 */
package za.co.immedia.alchemy.ui.settings.listeners;

import za.co.immedia.alchemy.models.user.ProfileImageResponse;

public interface OnUpdateProfileImageFinishedListener {

    void onSuccess(ProfileImageResponse profileImageResponse);

    void onError(Throwable throwable);
}
