package za.co.immedia.helperkit.utils;

import android.content.Context;
import android.net.NetworkCapabilities;

/**
 * Connectivity checks used by the playback service.
 */
public final class FabrikConnectivityManager {

    private FabrikConnectivityManager() {
    }

    /**
     * Checks that the active network runs over Wi-Fi, cellular, Ethernet or a VPN and offers
     * internet access.
     *
     * @return true when such a network is active; false with no context or no active network
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities capabilities = NetworkUtils.internetCapabilities(context);
        return capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }
}
