package za.co.immedia.alchemy.ui.zallenex

import java.io.Serializable

/** How to watch a ZalleNex broadcast, as the player gets it in its intent. */
data class FabrikBroadcastView(
    val status: String?,
    val playlistUri: String?
) : Serializable
