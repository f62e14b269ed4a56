package za.co.immedia.alchemy.dlc.database.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A downloaded content item: its content id, the decrypted local file that plays offline, the feed
 * it was downloaded from and the item itself (JSON), so the Downloads page lists it without the
 * server.
 */
@Keep
@Entity(tableName = "offline_content")
class OfflineContent {
    @PrimaryKey
    var id = ""
    var decryptedPath = ""
    var feedId = ""
    var model = ""
}
