package za.co.immedia.alchemy.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Which network the device is on. */
class NetworkInterfaceManager private constructor(private val context: Context) {

    /** True when the active network is cellular (mobile data). */
    val isMobileDataConnected: Boolean
        get() {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }

    companion object {
        @JvmStatic
        fun newInstance(context: Context) = NetworkInterfaceManager(context.applicationContext)
    }
}
