/*
 * Keeps one Downloader per content id in a process-wide registry, so a second request for an id
 * joins the running task rather than starting another. A task leaves the map when its Downloader
 * posts the done callback to the main thread. After that, getState falls back to the offline
 * content cache: DOWNLOADED for a stored item, STATELESS otherwise.
 */
package za.co.immedia.alchemy.dlc

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.remote.misc.JSON
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/** The downloads in progress, by content item id. */
class DownloadTasks private constructor() {

    private val tasks = ConcurrentHashMap<String, Downloader>()

    fun download(model: MixContentModel, url: String, feedId: String, telemetryOrigin: TelemetryOrigin, listener: Downloader.Listener): Downloader {
        // A running task gets the new listener and is returned as is; the url, feed and model
        // passed in this call are then ignored.
        tasks[model.id]?.let { it.addListener(listener); return it }
        val file = File(File(App.getAppContext().filesDir, "offline"), model.id)
        val downloader = Downloader(model.id, url, file, feedId, JSON().gson.toJson(model))
        downloader.addListener(listener)
        tasks[model.id] = downloader
        downloader.start { tasks.remove(model.id) }
        return downloader
    }

    fun cancel(id: String) {
        tasks[id]?.cancel()
    }

    fun isDownloading(id: String): Boolean = tasks.containsKey(id)

    operator fun get(id: String): Downloader? = tasks[id]

    fun addListener(id: String, listener: Downloader.Listener) {
        tasks[id]?.addListener(listener)
    }

    fun getState(id: String): DownloadState = tasks[id]?.state
        ?: if (OfflineContentDbCache.getInstance().contains(id)) DownloadState.DOWNLOADED else DownloadState.STATELESS

    companion object {
        private val INSTANCE by lazy { DownloadTasks() }

        @JvmStatic
        fun getInstance(): DownloadTasks = INSTANCE
    }
}
