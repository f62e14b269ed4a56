package za.co.immedia.alchemy.dlc.database.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A downloaded content item: its content id and the decrypted local file that plays offline.
 */
@Keep
@Entity(tableName = "offline_content")
class OfflineContent {
    @PrimaryKey
    var id = ""
    var decryptedPath = ""
}
