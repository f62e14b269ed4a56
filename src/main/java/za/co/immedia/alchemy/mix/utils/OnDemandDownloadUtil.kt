/*
 * Reads titles and the first content entry of on-demand mix items, and starts downloads that are
 * tied to a list row's views. downloadSBC tags the row as downloading and wires its cancel button.
 * It then fetches a download URL on the IO dispatcher. Back on the main thread, it either resets
 * the row or passes the URL to the shared download tasks, along with a listener that moves the
 * row's progress and resets it.
 */
package za.co.immedia.alchemy.mix.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.dlc.DownloadItem
import za.co.immedia.alchemy.dlc.DownloadTasks
import za.co.immedia.alchemy.dlc.Downloader
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.ondemand.adapter.OnDemandVideoProgramListAdapter2
import za.co.immedia.alchemy.remote.api.factory.MixContentApiFactory
import za.co.immedia.alchemy.remote.model.mix.Content
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.ui.components.CustomDialog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.Utility

object OnDemandDownloadUtil {

    @JvmStatic
    fun getTitle(context: Context, model: MixContentModel): String {
        // If there is no content entry, or its title is null, the untitled string is returned.
        // Otherwise the title is trimmed of leading and trailing characters at or below space, so
        // "  Jazz\n" becomes "Jazz".
        val content = MixContentUtil.getContent(model) ?: return context.getString(R.string.untitled)
        if (content.title != null) {
            return content.title!!.trim { it <= ' ' }
        }
        return context.getString(R.string.untitled)

    }

    @JvmStatic
    fun getContent(model: MixContentModel): Content? {
        var content: Content? = null
        // A null content list gives null. Otherwise only the first entry is returned.
        if (model.meta?.content != null) {
            content = model.meta?.content!![0]
        }
        return content
    }

    private fun setupDownloadViewVideo(
        model: MixContentModel,
        holder: OnDemandVideoProgramListAdapter2.ViewHolder,
    ) {
        holder.downloadView.visibility = View.VISIBLE
        // The tag is cleared as soon as cancel is tapped, before the user confirms. The negative
        // button cancels the task by model id and resets the row. The positive button only
        // dismisses the dialog, so the download continues.
        holder.cancelButton.setOnClickListener { v: View ->
            holder.downloadView.tag = null
            CustomDialog.newBuilder(v.context)
                .setTitle(R.string.confirm_cancellation)
                .setMessage(R.string.cancel_download_message)
                .setNegativeButton(R.string.action_cancel_download) {
                    DownloadTasks.getInstance().cancel(model.id)
                    resetViews(holder)
                }
                .setPositiveButton(R.string.action_continue_download, DialogFragment::dismiss)
                .show()
        }
    }

    /**
     * Each download gets its own listener bound to this row's holder. Progress updates the row's
     * text and bar, and cancel or success resets the row.
     */
    private fun createListener(holder: OnDemandVideoProgramListAdapter2.ViewHolder): Downloader.Listener =
        object : Downloader.Listener {
            override fun onStart() {}
            override fun onProgress(progress: Int) {
                updateProgressView(holder, progress)
            }

            override fun onFailed() {}

            override fun onCanceled() {
                resetViews(holder)
            }

            override fun onSuccess(downloadItem: DownloadItem?) {
                resetViews(holder)
            }
        }

    private fun updateProgressView(holder: OnDemandVideoProgramListAdapter2.ViewHolder, progress: Int) {
        val context: Context = App.getAppContext()
        holder.progressTextView.text = context.getString(R.string.info_progress, progress)
        holder.progressIndicator.progress = progress
    }


    /**
     * Puts the row back to idle: hidden, untagged, with zero progress. It is called from the
     * dialog, from the listener, and from both failure paths in downloadSBC.
     */
    private fun resetViews(holder: OnDemandVideoProgramListAdapter2.ViewHolder) {
        val context: Context = App.getAppContext()
        holder.downloadView.visibility = View.GONE
        holder.downloadView.tag = null
        holder.progressTextView.text = context.getString(R.string.progress_zero)
        holder.progressIndicator.progress = 0
    }


    @JvmStatic
    fun downloadSBC(
        model: MixContentModel, holder: OnDemandVideoProgramListAdapter2.ViewHolder,
        feedId: String, telemetryOrigin: TelemetryOrigin,
    ) {
        // If there is no first content entry, nothing starts and the row is left as it was.
        @Suppress("LocalVariableName") val _content = model.meta?.content?.get(0) ?: return
        setupDownloadViewVideo(model, holder)
        holder.downloadView.tag = "DOWNLOADING"

        // Each call creates a new scope that is not tied to any lifecycle. The request runs on IO,
        // and view changes inside the coroutine switch back to Main.
        CoroutineScope(Dispatchers.IO).launch {

            try {
                val response = MixContentApiFactory.getInstance()
                    .getDownloadUrl(
                        TenantConfig.id, _content.id!!, Utility.getUserAgent()
                    )

                // The body is null on a failed response; then the row is reset.
                val url: String? = response.body()

                withContext(Dispatchers.Main) {
                    // A null or blank URL, such as "" or "  ", resets the row instead of starting
                    // a download.
                    if (url.isNullOrBlank()) resetViews(holder)
                    else DownloadTasks.getInstance()
                        .download(model, url, feedId, telemetryOrigin, createListener(holder))
                }

            } catch (e: Exception) {
                // Any exception from the request, including one from the !! on a null content id,
                // resets the row on the main thread.
                withContext(Dispatchers.Main) {
                    resetViews(holder)
                }
            }
        }

    }

}
