package za.co.immedia.alchemy.ui.services;

import android.os.Bundle;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

/**
 * The screen that opens a business's detail: it holds the business shown, and carries out the
 * detail's actions (request codes Constants.REQUEST_CODE_BUSINESS_*: 1 e-mail, 2 call, 3 share,
 * 4 website; the bundle holds the INTENT_CODE_BUSINESS_* values).
 */
public interface SDFragmentInteractionListener {

    ServiceDirectoryBusiness getBusinessDetail();

    void goToActionIntent(int requestCode, Bundle bundle);
}
