package za.co.immedia.alchemy.interactors.interfaces;

/**
 * The businesses of one service directory category, and their likes. Results go to the listener
 * the interactor was built with.
 */
public interface SDListingsInteractor {

    void fetchBusinesses(String categoryId);

    void likeBusiness(String businessId);

    void unlikeBusiness(String businessId);

    /**
     * Cancels the calls still running; later calls still work.
     */
    void onDetach();
}
