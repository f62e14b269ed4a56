/*
 * Room DAO for billboard_content rows; each call is a suspend function, so it must be called from
 * a coroutine.
 */
package za.co.immedia.smartbillboards.dlc.database.repos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import za.co.immedia.smartbillboards.dlc.database.entities.BillboardEntity

@Dao
interface BillboardContentRepo {
    /**
     * A row whose id already exists is replaced rather than causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(content: BillboardEntity)

    /**
     * Rows are matched by primary key, so only id matters here.
     */
    @Delete
    suspend fun delete(content: BillboardEntity)

    @Query("SELECT * FROM billboard_content")
    suspend fun findAll(): List<BillboardEntity>
}
