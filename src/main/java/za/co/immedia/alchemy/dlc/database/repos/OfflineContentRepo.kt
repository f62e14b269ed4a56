/*
 * Room access to offline content rows. insertBlocking is not suspend, so it runs on the calling
 * thread; Downloader calls it from its worker thread.
 */
package za.co.immedia.alchemy.dlc.database.repos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent

@Dao
interface OfflineContentRepo {
    @Query("SELECT * FROM offline_content")
    suspend fun findAll(): List<OfflineContent>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlocking(content: OfflineContent)

    @Delete
    suspend fun delete(content: OfflineContent)
}
