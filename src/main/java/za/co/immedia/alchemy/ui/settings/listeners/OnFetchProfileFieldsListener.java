/*
 * Receives the fetched profile field items, or the error if fetching them failed.
 */
package za.co.immedia.alchemy.ui.settings.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

public interface OnFetchProfileFieldsListener {

    void onSuccess(List<ProfileFieldItem> profileFieldItems);

    void onError(Throwable throwable);
}
