package za.co.immedia.alchemy.ui.services.listeners;

import za.co.immedia.alchemy.ui.services.models.LikeResponse;

public interface SDBusinessDetailInteractorListener {

    void onLikeBusiness(LikeResponse likeResponse);

    void onUnlikeBusiness(LikeResponse likeResponse);

    /**
     * Receives the error's message text, not the error itself.
     */
    void onError(String message);
}
