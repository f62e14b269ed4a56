/*
 * Receives the category whose tile the user tapped in the categories list.
 */
package za.co.immedia.alchemy.ui.services.listeners;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory;

public interface SDCategoriesAdapterListener {

    void onClickCategory(ServiceDirectoryCategory category);
}
