/*
 * Room row for the playList table, holding a generated id, a title and the playlist's
 * MixContentModel items kept in one column.
 */
package za.co.immedia.alchemy.dlc.database.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

@Keep
@Entity(tableName = "playList")
class PlayListEntity {
    @PrimaryKey(autoGenerate = true)
    var playListId = 0
    var title = ""
    var mixContentModelList: MutableList<MixContentModel> = ArrayList()
}
