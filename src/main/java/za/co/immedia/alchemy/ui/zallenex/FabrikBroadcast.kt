package za.co.immedia.alchemy.ui.zallenex

import java.io.Serializable

/** A ZalleNex broadcast as the player gets it in its intent (the thumbnail's URI as a string). */
data class FabrikBroadcast(
    val channelId: String?,
    val id: String?,
    val name: String?,
    val description: String?,
    val thumbnailUri: String?
) : Serializable
