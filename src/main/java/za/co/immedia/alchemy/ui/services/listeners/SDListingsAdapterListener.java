package za.co.immedia.alchemy.ui.services.listeners;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

/**
 * What a listing row asks of its screen. Missing texts arrive as empty strings; positions index the
 * list the adapter shows.
 */
public interface SDListingsAdapterListener {

    void onClickEmail(String email);

    void onClickCall(String phoneNumber, String name);

    void onClickShare(String url, String name, String phoneNumber, String address, String email);

    void onClickWebsite(String url);

    void onClickLocation(ServiceDirectoryBusiness business);

    void onClickBusiness(ServiceDirectoryBusiness business);

    void onClickLike(String businessId, int position);

    void onClickUnlike(String businessId, int position);

    void showAlertDialog(String title, String message);
}
