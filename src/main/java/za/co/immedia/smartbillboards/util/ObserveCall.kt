package za.co.immedia.smartbillboards.util

import za.co.immedia.smartbillboards.models.Resource

/**
 * Told the outcome of a form post made through SmartBillboardViewModel.
 */
interface ObserveCall {
    fun onSuccessResponse(mutableLiveData: Resource.Status)
    fun onErrorMessage()
}
