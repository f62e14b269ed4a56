package za.co.immedia.helperkit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Network state checks.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Asks the {@link ConnectivityManager} whether the active network can reach the internet.
     * Needs the ACCESS_NETWORK_STATE permission.
     *
     * @return true when there is an active network with internet capability; false with no
     * context, no connectivity service or no active network
     */
    public static boolean isOnline(Context context) {
        return internetCapabilities(context) != null;
    }

    /** The active network's capabilities when it offers internet access, otherwise null. */
    static NetworkCapabilities internetCapabilities(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return null;
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return null;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ? capabilities : null;
    }
}
