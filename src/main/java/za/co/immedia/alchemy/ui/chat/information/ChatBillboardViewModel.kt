/*
 * Fetches the smart-billboard campaigns for one chat group on an IO coroutine and publishes them
 * through billboardData. Each call to getFeaturedChatCampaigns replaces the running request job.
 * The response body, or null when the call throws, is posted to the LiveData. Observers therefore
 * get null both for a failure and for a response with no body.
 */
package za.co.immedia.alchemy.ui.chat.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.remote.api.factory.BillboardApiFactory
import za.co.immedia.alchemy.utils.Device
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.Utility
import za.co.immedia.helperkit.model.SmartBillboardModel

private const val ACTUAL_V = "1.21.0"

class ChatBillboardViewModel : ViewModel() {

    /**
     * Holds null after a failed request or an absent body, so observers must treat null as "no
     * campaigns to show".
     */
    private val _billboardData = MutableLiveData<List<SmartBillboardModel>?>()
    val billboardData : LiveData<List<SmartBillboardModel>?> = _billboardData

    private var loadJob : Job? = null

    fun getFeaturedChatCampaigns(chatGroupId : String){
        // Any earlier request is cancelled first, so onCleared only needs to cancel the latest job.
        loadJob?.cancel()
        // The job runs in its own scope rather than the ViewModel's, so loadJob is the only handle
        // that can cancel it.
        loadJob =  CoroutineScope(Dispatchers.IO).launch {
            try {
                val billboardApiFactory = BillboardApiFactory
                val response =
                    billboardApiFactory.getInstance().getChatBillboards(
                        ACTUAL_V,
                        TenantConfig.id,
                        Device.getId(App.getAppContext()),
                        chatGroupId,
                        Utility.getUserAgent()
                    )

                withContext(Dispatchers.Main){
                    _billboardData.postValue(response.body())
                }

            }catch (ex : Exception){
                FileLog.e("Unable to get billboards: {}", ex.message, ex)
                withContext(Dispatchers.Main) {
                    // Posting null on failure replaces any earlier list, so the screen drops
                    // campaigns from a previous group instead of keeping them.
                    _billboardData.postValue(null)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the newest job needs cancelling, because each earlier one was cancelled when it was
        // replaced.
        loadJob?.cancel()
    }
}
