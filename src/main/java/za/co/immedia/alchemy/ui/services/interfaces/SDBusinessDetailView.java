/*
 * What the business detail's screen offers: setting the business's texts, image and like state,
 * disabling actions that lack data, showing alerts or the map, and handing actions to the opening
 * screen.
 */
package za.co.immedia.alchemy.ui.services.interfaces;

import android.os.Bundle;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

public interface SDBusinessDetailView {

    void setTitle(String title);

    void setLikesIcon(int resourceId);

    void setLikeText(boolean isLiked, int count);

    void setStreetAddress(String streetAddress);

    void setDescription(String description);

    void setDisplayImage(String url);

    void showAlertDialog(String title, String message);

    /** Hands an action (see SDFragmentInteractionListener) to the screen that opened the detail. */
    void transitionTo(int requestCode, Bundle bundle);

    void disableWebsiteButton();

    void disableLocationButton();

    void openMapDialog(ServiceDirectoryBusiness business);
}
