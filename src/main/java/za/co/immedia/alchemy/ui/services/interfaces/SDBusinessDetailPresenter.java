package za.co.immedia.alchemy.ui.services.interfaces;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

public interface SDBusinessDetailPresenter {

    void onDetach();

    void onClickEmail(String email, String name);

    void onClickCall(String phoneNumber, String name);

    void onClickShare(ServiceDirectoryBusiness business);

    void onClickLike(ServiceDirectoryBusiness business);

    void onClickWebsite(String businessUrl);

    void onClickLocation(ServiceDirectoryBusiness business);

    /** Fills the view from the business and disables the actions it has no data for. */
    void populateUI(ServiceDirectoryBusiness businessDetail);
}
