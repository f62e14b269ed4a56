/*
 * Room queries for saved news articles. save replaces any row with the same id, and countById
 * gives 0 or 1 because id is the primary key.
 */
package za.co.immedia.alchemy.dlc.database.repos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import za.co.immedia.alchemy.dlc.database.entities.NewsArticleEntity

@Dao
interface NewsArticleDto {
    @Query("SELECT * FROM news_article")
    suspend fun findAll(): List<NewsArticleEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(content: NewsArticleEntity)

    @Query("DELETE FROM news_article WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("SELECT COUNT(*) FROM news_article WHERE id = :id")
    suspend fun countById(id: Long): Int
}
