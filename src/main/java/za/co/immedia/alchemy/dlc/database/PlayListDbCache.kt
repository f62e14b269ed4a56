/*
 * Lazily created, process-wide singleton that wraps the playlist repository. Saves and deletes are
 * launched on IO coroutines and return at once, with an optional callback that runs on the IO
 * thread after the database call. The `all` property is the one blocking path. Each call launches
 * its own coroutine, so two writes made back to back have no set order between them.
 */
package za.co.immedia.alchemy.dlc.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity

class PlayListDbCache {

    companion object {

        @Volatile
        private var instance: PlayListDbCache? = null

        @JvmStatic
        fun getInstance() = instance ?: synchronized(PlayListDbCache::class.java) {
            // This second null check inside the lock stops two threads that both saw null from
            // building two instances. @Volatile makes the assigned instance visible to every
            // thread.
            instance ?: PlayListDbCache().also { instance = it }
        }
    }

    @JvmOverloads
    fun add(content: PlayListEntity, insertToDb: Boolean = true) {
        // When insertToDb is false the call does nothing at all: no memory cache exists to update
        // instead.
        if (!insertToDb) return
        // Each call creates a new scope that no lifecycle owns, so the save still finishes after
        // the caller has gone.
        CoroutineScope(Dispatchers.IO).launch {
            DbHelper.getInstance().playListRepo().save(content)
        }
    }

    /** Saves the playlist, then calls back (on an IO thread) once it is stored. */
    fun add(content: PlayListEntity, callback: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            DbHelper.getInstance().playListRepo().save(content)
            callback()
        }
    }

    @JvmOverloads
    fun remove(content: PlayListEntity, removeFromDb: Boolean = true) {
        // Delegates with an empty callback, so both overloads share one delete path.
        remove(content, removeFromDb) {}
    }

    @JvmOverloads
    fun remove(
        content: PlayListEntity,
        removeFromDb: Boolean = true,
        callback: () -> Unit
    ) {
        // When removeFromDb is false the callback is never invoked, so callers waiting on it will
        // not be notified.
        if (!removeFromDb) return
        CoroutineScope(Dispatchers.IO).launch {
            DbHelper.getInstance().playListRepo().delete(content)
            callback()
        }
    }

    val all: ArrayList<PlayListEntity>
        get() {
            var playLists: List<PlayListEntity>? = null
            // runBlocking holds the calling thread until the suspend query returns.
            runBlocking { playLists = findAll() }
            // The result is cast rather than copied, so at runtime the repository must return an
            // ArrayList for this to succeed.
            return playLists as ArrayList<PlayListEntity>
        }

    private suspend fun findAll() = DbHelper.getInstance().playListRepo().findAll()


}
