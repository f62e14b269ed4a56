package za.co.immedia.alchemy.interactors.interfaces;

/**
 * Loads the service directory categories. The result goes to the listener the interactor was
 * built with.
 */
public interface SDCategoriesInteractor {

    void fetchServiceDirectoryCategories();

    /**
     * Cancels the fetch still running; later fetches still work.
     */
    void onDetach();
}
