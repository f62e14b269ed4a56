package za.co.immedia.smartbillboards.dlc.database

import android.content.Context
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic
import timber.log.Timber
import za.co.immedia.smartbillboards.database.DbHelper
import za.co.immedia.smartbillboards.dlc.database.entities.BillboardEntity
import za.co.immedia.smartbillboards.models.enums.ContentType

/**
 * Keeps BillboardEntity records in memory, keyed by id, and mirrors additions and removals to the
 * offline billboard repository obtained through DbHelper.
 */
class BillboardDbCache {
    /**
     * Saving a second record with the same id replaces the first one.
     */
    private val map = ConcurrentHashMap<String, BillboardEntity>()

    fun init(context: Context) {
        // Returns at once while loading runs on the IO dispatcher, so contains and getSingle can
        // report false until the load finishes.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = DbHelper.getInstance(context).offlineBillboardRepo().findAll()

                // The map is filled and pruned on the main thread, after the database read has
                // finished.
                withContext(Dispatchers.Main) {
                    Timber.d("Retrieved ${list.size} offline content db records")

                    for (item in list) {
                        map[item.id] = item
                    }

                    cleanupRemovedContent(context)
                }
            } catch (e: Exception) {
                // If the read fails, the map is left as it was and no cleanup runs.
                Timber.e("Unable to retrieve saved offline content db records$e")
            }
        }
    }

    // Drops cached records whose decrypted file is missing or empty
    private fun cleanupRemovedContent(context: Context) {
        Timber.d("Performing cleanup for removed offline content")

        val toBeRemoved = mutableListOf<String>()

        // Keys are collected during the pass and removed afterwards; only the in-memory map is
        // pruned, and matching database rows are not touched.
        map.forEach { entry ->
            val file = File(
                entry.value.getDecryptedPath(
                    context
                )
            )
            // A file counts as present only if it exists and is longer than zero bytes, so a
            // 0-byte file has its record dropped.
            if (!(file.exists() && file.length() > 0))
                toBeRemoved.add(entry.key)
        }

        toBeRemoved.forEach {
            map.remove(it)
        }
    }

    @JvmOverloads
    fun add(
        content: BillboardEntity,
        context: Context,
        insertToDb: Boolean = true,
        callback: () -> Unit
    ) {
        // With insertToDb false, the record is cached at once and the callback runs directly.
        if (insertToDb) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    DbHelper.getInstance(context).offlineBillboardRepo().save(content)
                    // The record enters the map, then the callback runs, on the main thread.
                    withContext(Dispatchers.Main) {
                        map[content.id] = content
                        callback()
                    }
                    Timber.d("Billboard content record saved to db successfully.")
                } catch (e: Exception) {
                    // If the save fails, the record is not cached and the callback never runs.
                    Timber.e("Unable to save offline content record to db$e")
                }
            }
        } else {
            map[content.id] = content
            callback()
        }
    }

    @JvmOverloads
    fun remove(
        content: BillboardEntity,
        context: Context,
        removeFromDb: Boolean = true
    ) {
        // Forwards to the callback overload with a no-op callback.
        remove(content, context, removeFromDb) {}
    }

    @JvmOverloads
    fun remove(
        content: BillboardEntity,
        context: Context,
        removeFromDb: Boolean = true,
        callback: () -> Unit
    ) {
        // The callback runs only when removeFromDb is true and the delete succeeds; with false it
        // never runs.
        if (removeFromDb) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    DbHelper.getInstance(context).offlineBillboardRepo().delete(content)
                    Timber.d("Billboard content db record deleted successfully.")
                    CoroutineScope(Dispatchers.Main).launch {
                        callback()
                    }
                } catch (e: Exception) {
                    Timber.e("Unable to delete offline content db record.")
                }
            }
        }
        // The record leaves the map at once, even before the background delete has finished or if
        // it fails.
        map.remove(content.id)
    }

    operator fun contains(content: BillboardEntity): Boolean {
        return contains(content.id)
    }

    fun contains(id: String): Boolean {
        // Since ConcurrentHashMap stores no null values, this matches a containsKey check.
        return map[id] != null
    }

    fun getSingle(id: String): BillboardEntity? {
        return map[id]
    }

    fun getAll(type: ContentType, id: String): List<BillboardEntity> {
        // The type argument is not used, and keys are unique, so the result holds zero or one
        // record.
        return map.values.sortedByDescending { it.timestamp }.filter { it.id == id }
    }

    companion object {
        @Volatile
        private var instance: BillboardDbCache? = null

        @JvmStatic
        fun getInstance(): BillboardDbCache {
            // Double-checked locking: the @Volatile field lets callers skip the lock once the
            // instance exists.
            return instance ?: synchronized(BillboardDbCache::class.java) {
                instance ?: BillboardDbCache().also { instance = it }
            }
        }
    }
}
