/*
 * Room DAO for the playList table. findAll, save and delete suspend. findById and emptyPlaylist
 * are plain functions that run on the caller's thread.
 */
package za.co.immedia.alchemy.dlc.database.repos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

@Dao
interface PlayListDto {
    @Query("SELECT * FROM playList")
    suspend fun findAll(): List<PlayListEntity>

    /**
     * LIKE compares the integer as text. With no wildcard characters it matches only an equal id,
     * so id 1 does not match 11.
     */
    @Query("SELECT * FROM playList WHERE playListId LIKE :id")
    fun findById(id: Int): PlayListEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(content: PlayListEntity)

    @Delete
    suspend fun delete(content: PlayListEntity)

    /**
     * Overwrites the stored item list with whatever list is passed, not only an empty one. No row
     * changes when the id is unknown.
     */
    @Query("UPDATE playList SET mixContentModelList = :arrayList WHERE playListId = :id")
    fun emptyPlaylist(
        id: Int,
        arrayList: ArrayList<MixContentModel>?
    )
}
