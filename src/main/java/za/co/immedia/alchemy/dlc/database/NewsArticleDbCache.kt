package za.co.immedia.alchemy.dlc.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.dlc.database.entities.NewsArticleEntity

class NewsArticleDbCache {

    companion object {
        @Volatile
        private var instance: NewsArticleDbCache? = null

        @JvmStatic
        fun getInstance() = instance ?: synchronized(NewsArticleDbCache::class.java) {
            instance ?: NewsArticleDbCache().also { instance = it }
        }
    }

    /**
     * Saves on an IO coroutine, so this returns before the row is stored.
     */
    @JvmOverloads
    fun add(content: NewsArticleEntity, insertToDb: Boolean = true) {
        if (!insertToDb) return
        CoroutineScope(Dispatchers.IO).launch {
            DbHelper.getInstance().newsArticleDto().save(content)
        }
    }

    /**
     * The callback runs on an IO thread after the delete; with removeFromDb false nothing happens.
     */
    fun deleteById(id: Long, removeFromDb: Boolean = true, callback: () -> Unit) {
        if (!removeFromDb) return
        CoroutineScope(Dispatchers.IO).launch {
            DbHelper.getInstance().newsArticleDto().deleteById(id)
            callback()
        }
    }

    // These block the calling thread until the query finishes.
    fun isArticleExistById(id: Long): Boolean =
        runBlocking { DbHelper.getInstance().newsArticleDto().countById(id) > 0 }

    val all: MutableList<NewsArticleEntity>
        get() = runBlocking { DbHelper.getInstance().newsArticleDto().findAll().toMutableList() }
}
