/*
 * Mirrors the offline content table in a concurrent map, so contains and getSingle answer without
 * a query. init loads the rows on an IO coroutine, so a lookup made before loading finishes misses
 * stored items. Downloader calls add after inserting each new row.
 */
package za.co.immedia.alchemy.dlc.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloaded content by content id, read from the database by init() and kept in memory.
 */
class OfflineContentDbCache {
    private val map = ConcurrentHashMap<String, OfflineContent>()

    fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Loaded rows overwrite entries with the same id; a failed query leaves the map as
                // it was.
                DbHelper.getInstance().offlinePodcastRepo().findAll().forEach { map[it.id] = it }
            } catch (e: Exception) {
                Timber.e(e, "Unable to retrieve saved offline content db records")
            }
        }
    }

    /**
     * The entry leaves the cache at once; the callback runs on the main thread after the delete.
     */
    @JvmOverloads
    fun remove(content: OfflineContent, removeFromDb: Boolean = true, callback: () -> Unit = {}) {
        // Taken out before the delete is tried, so a failed delete leaves the row stored but
        // absent here until the next init.
        map.remove(content.id)
        if (!removeFromDb) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                DbHelper.getInstance().offlinePodcastRepo().delete(content)
                // Posted only after a successful delete; if the delete throws, the callback never
                // runs.
                CoroutineScope(Dispatchers.Main).launch { callback() }
            } catch (e: Exception) {
                Timber.e(e, "Unable to delete offline content db record")
            }
        }
    }

    fun add(content: OfflineContent) {
        map[content.id] = content
    }

    fun contains(id: String): Boolean = map.containsKey(id)

    fun getSingle(id: String): OfflineContent? = map[id]

    companion object {
        @Volatile
        private var instance: OfflineContentDbCache? = null

        @JvmStatic
        fun getInstance() = instance ?: synchronized(OfflineContentDbCache::class.java) {
            instance ?: OfflineContentDbCache().also { instance = it }
        }
    }
}
