/*
 * Loads splash data in the background: billboard campaigns and whether the app should be blocked,
 * exposed as read-only LiveData backed by internal mutable fields. Both loaders launch on one IO
 * scope with a SupervisorJob, so one failing request doesn't cancel the other, and onCleared
 * cancels both. Failures are logged and turned into null billboards or a non-blocking false.
 * Nothing starts on its own, so the caller must invoke getFeaturedCampaigns and getAppStatus.
 */
package za.co.immedia.alchemy.ui.splash.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.remote.api.factory.AppStatusApiFactory
import za.co.immedia.alchemy.remote.api.factory.BillboardApiFactory
import za.co.immedia.alchemy.utils.Device
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.Utility
import za.co.immedia.helperkit.model.SmartBillboardModel

class SplashViewModel : ViewModel() {

    /**
     * True means show the block UI, false means carry on.
     */
    internal val _displayAppBlock = MutableLiveData<Boolean>()
    val displayAppBlock: LiveData<Boolean> get() = _displayAppBlock

    /** Shared by both loaders, so onCleared cancels every job they started. */
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val _billboardData = MutableLiveData<List<SmartBillboardModel>>()
    val billboardData: LiveData<List<SmartBillboardModel>>
        get() = _billboardData

    /**
     * The result is set on the main thread. Any exception sets the data to null, so observers must
     * treat null as a failure.
     */
    fun getFeaturedCampaigns() {
        loadScope.launch {
            try {
                val call = BillboardApiFactory.getInstance().getBillboards(
                    "1.21.0",
                    TenantConfig.id,
                    Device.getId(App.getAppContext()),
                    Utility.getUserAgent()
                )
                withContext(Dispatchers.Main) {
                    // body() can be null for a non-success response, which observers see the same
                    // way as an exception.
                    _billboardData.value = call.body()
                }
            } catch (e: Exception) {
                FileLog.e("Unable to get billboards: {}", e.message, e)
                withContext(Dispatchers.Main) {
                    _billboardData.value = null
                }
            }
        }
    }

    fun getAppStatus() {
        loadScope.launch {
            try {
                val api = AppStatusApiFactory.getInstance()
                val tenantId = TenantConfig.id
                val appStatusResponse = api.checkAppStatus(tenantId, "1.21.0")

                withContext(Dispatchers.Main) {
                    // A 200 goes to handleResponse, a 404 blocks, and any other code lets the app
                    // continue.
                    if (appStatusResponse.code() == HttpURLConnection.HTTP_OK) {
                        // A 200 with a null body posts nothing, so displayAppBlock keeps its
                        // previous value.
                        appStatusResponse.body()?.let { handleResponse(it) }
                    } else if (appStatusResponse.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        Timber.d("Show block ui")
                        _displayAppBlock.postValue(true)
                    } else {
                        _displayAppBlock.postValue(false)
                    }
                }
            } catch (e: Exception) {
                FileLog.e("Unable to get app status: {}", e.message, e)
                // Network or parsing failures never block the app.
                _displayAppBlock.postValue(false)
            }
        }
    }

    /**
     * The body is typed Any?: a Boolean true blocks and false continues, while an
     * AppStatusResponse object is read as "no tenant" and blocks. Any other type, including null,
     * posts nothing. For example, a body of true posts true.
     */
    internal fun handleResponse(response: Any?) {
        Timber.d("App Status Response ==> $response")
        if (response is Boolean) {
            if (response) {
                Timber.d("Show block ui")
                _displayAppBlock.postValue(true)
            } else {
                Timber.d("Nothing continue")
                _displayAppBlock.postValue(false)
            }
        } else if (response is AppStatusResponse) {
            Timber.d("No tenant exist")
            _displayAppBlock.postValue(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels in-flight requests so they don't post to LiveData after the ViewModel is gone.
        loadScope.cancel()
    }
}
