package za.co.immedia.alchemy.ui.services.listeners;

import java.util.List;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory;

public interface SDCategoriesInteractorListener {

    void onFetchServiceDirectoryCategories(List<ServiceDirectoryCategory> categories);

    /**
     * Receives the error's message text, not the error itself.
     */
    void onError(String message);
}
