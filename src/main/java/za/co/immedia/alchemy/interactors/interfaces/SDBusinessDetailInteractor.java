package za.co.immedia.alchemy.interactors.interfaces;

/**
 * Likes for one service directory business. Results go to the listener the interactor was built
 * with.
 */
public interface SDBusinessDetailInteractor {

    void likeBusiness(String businessId);

    void unlikeBusiness(String businessId);

    /**
     * Cancels the calls still running; later calls still work.
     */
    void onDetach();
}
