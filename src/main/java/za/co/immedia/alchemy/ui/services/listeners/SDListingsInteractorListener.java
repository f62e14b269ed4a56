/*
 * What the listings interactor calls back with: the fetched businesses, each like or unlike
 * answer, and errors.
 */
package za.co.immedia.alchemy.ui.services.listeners;

import java.util.List;

import za.co.immedia.alchemy.ui.services.models.LikeResponse;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

public interface SDListingsInteractorListener {

    void onFetchBusinesses(List<ServiceDirectoryBusiness> businesses);

    /**
     * The answer names no business, only its new like state and count.
     */
    void onLikeBusiness(LikeResponse likeResponse);

    void onUnlikeBusiness(LikeResponse likeResponse);

    /**
     * Receives the error's message text, not the error itself.
     */
    void onError(String message);
}
