/*
 * Static entry points that hand billboard downloads to the shared DownloadTasks singleton, query
 * BillboardDbCache for finished content, and build an HTTP user-agent string. download hops to the
 * main dispatcher before queuing, so DownloadTasks and its map are entered from the main thread.
 * When a model has no id, every lookup here uses the empty string as its key.
 */
package za.co.immedia.smartbillboards.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.dlc.database.BillboardDbCache
import za.co.immedia.smartbillboards.dlc.database.entities.BillboardEntity
import za.co.immedia.smartbillboards.models.enums.ContentType

object BillboardDownloadUtil {

    @JvmStatic
    fun download(model: SmartBillboardModel, url: String, contentType: ContentType, context: Context) {
        // The IO scope only launches the coroutine; the enqueue call itself runs inside the Main
        // context.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                withContext(Dispatchers.Main) {
                    DownloadTasks.getInstance().add(model, url, contentType, context, createListener())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    @JvmStatic
    fun isDownloaded (model: SmartBillboardModel): Boolean {
        return BillboardDbCache.getInstance().contains(model.id ?: "")
    }

    @JvmStatic
    fun checkIfDownloading (model: SmartBillboardModel) {
        // A listener is attached only while the state is DOWNLOADING or QUEUED; downloaded,
        // cancelled or unknown ids are left alone.
        if (DownloadTasks.getInstance().isDownloading(model.id ?: "")) {
            val downloader = DownloadTasks.getInstance().get(model.id ?: "")
            if (downloader != null) {
                // DownloadTasks.addListener matches on each Downloader's contentId rather than on
                // the map key.
                DownloadTasks.getInstance().addListener(model.id ?: "", createListener())
            }
        }
    }

    /**
     * Worked example: app "App", version "1.2", service "android", release "14", model "M1" and
     * tenant "T" give "App/1.2(Linux; Android 14; M1) T".
     */
    fun getUserAgent(context: Context): String {
        var versionName: String
        try {
            val packageName = context.packageName
            versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // When the package lookup fails, the version segment becomes "?".
            versionName = "?"
        }

        val appName = context.getString(R.string.app_name)
        val tenantId = context.getString(R.string.tenant_id)
        val serviceType = getDeviceServiceType(context)
        // Upper-cases only the first character, so "android" becomes "Android" and "other" becomes
        // "Other".
        val serviceNameWithCapitolLetter = serviceType.substring(0, 1).uppercase(Locale.getDefault()) + serviceType.substring(1)
        return "$appName/$versionName(Linux; $serviceNameWithCapitolLetter ${Build.VERSION.RELEASE}; ${Build.MODEL}) $tenantId"
    }

    /**
     * Returns "android" when Google Play services are available on the device, otherwise "other".
     */
    fun getDeviceServiceType(context: Context): String {
        return if (isGooglePlayServicesAvailable(context)) "android" else "other"
    }

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        // Any result code other than SUCCESS, such as missing, outdated or disabled services,
        // counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    @JvmStatic
    fun startDownload(model: SmartBillboardModel, context: Context) {
        // At least two meta entries are needed, and the second entry's url (index 1) is
        // downloaded; the !! throws if that url is null.
        if ((model.smartInventoryMeta?.size ?: 0) > 1) {
            download(model, model.smartInventoryMeta?.get(1)?.url!!, ContentType.BILLBOARD, context)
        }
    }

    @JvmStatic
    fun cancelDownload(model: SmartBillboardModel) {
        // Delegates to DownloadTasks, which also drops the map entry; an id that is not tracked is
        // ignored.
        DownloadTasks.getInstance().cancel(model.id ?: "")
    }

    @JvmStatic
    fun deleteDownloadedContent (billBoardContent: BillboardEntity, model: SmartBillboardModel, context: Context) {
        BillboardDbCache.getInstance().remove(billBoardContent, context, true) {
        }
    }

    /**
     * download and checkIfDownloading both attach the listener built here to a Downloader.
     */
    internal fun createListener(): Downloader.Listener {
        return object : Downloader.Listener {
            override fun onProgressUpdate(progress: Int) {

            }

            override fun onComplete(output: File) {

            }

            override fun onError(e: DownloadException) {

            }

            override fun onCancelled() {

            }
        }
    }

}
