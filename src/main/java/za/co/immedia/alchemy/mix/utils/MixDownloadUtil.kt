/*
 * Starts, resumes, cancels and deletes offline downloads for mix feed items, and keeps a
 * MixViewHolder's download views in step with them. A download first asks the mix content API for
 * a URL on an IO coroutine, then moves to the main thread to hand that URL to DownloadTasks. It
 * passes along a listener that drives the holder's progress, retry and finished views. The
 * download view's tag is "DOWNLOADING" from the start of a request until cancel, failure or reset
 * clears it. downloadContent checks connectivity and the mobile data setting, then startDownload
 * picks the path and telemetry origin.
 */
package za.co.immedia.alchemy.mix.utils

import android.content.Intent
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.dlc.DownloadTasks
import za.co.immedia.alchemy.dlc.DownloadItem
import za.co.immedia.alchemy.dlc.Downloader
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent
import za.co.immedia.alchemy.mix.model.MixLayout
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.ui.adapters.MixFeedAdapter
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.remote.api.factory.MixContentApiFactory
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.components.CustomDialog
import za.co.immedia.alchemy.utils.NetworkInterfaceManager
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.Utility
import za.co.immedia.helperkit.utils.NetworkUtils
import za.co.immedia.helperkit.utils.Settings

object MixDownloadUtil {


    /**
     * Starts a regular download. The views are set up and tagged on the calling thread before the
     * coroutine starts, so the progress area shows while the URL is still being fetched.
     */
    @JvmStatic
    fun download(model: MixContentModel, holder: MixViewHolder, feedId: String, telemetryOrigin: TelemetryOrigin) {
        // A null meta, or a null or empty content list, returns before anything changes.
        val content = model.meta?.content?.firstOrNull() ?: return

        setupDownloadView(model, holder, feedId, telemetryOrigin)

        holder.downloadView?.tag = "DOWNLOADING"

        // The URL request runs on IO, and both the result and any error return on Main because
        // only the main thread may touch the holder's views. A null content id makes content.id!!
        // throw, which lands in the catch and shows the retry text.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val urlResponse = MixContentApiFactory.getInstance()
                    .getDownloadUrl(TenantConfig.id, content.id!!, Utility.getUserAgent())
                val url = urlResponse.body()
                withContext(Dispatchers.Main) {
                    downloadFromUrl(holder, model, telemetryOrigin, feedId, url)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showDownloadError(holder, e)
                }
            }
        }
    }

    /**
     * Works like download, but results go through the SBC handlers, which show the retry text
     * without logging. Its retry listener restarts downloadSBC rather than download.
     */
    @JvmStatic
    fun downloadSBC(model: MixContentModel, holder: MixViewHolder, feedId: String, telemetryOrigin: TelemetryOrigin) {
        val content = model.meta?.content?.firstOrNull() ?: return

        setupDownloadView(model, holder, feedId, telemetryOrigin)
        holder.retryTextView?.setOnClickListener { downloadSBC(model, holder, feedId, telemetryOrigin) }

        holder.downloadView?.tag = "DOWNLOADING"

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val urlResponse = MixContentApiFactory.getInstance()
                    .getDownloadUrl(TenantConfig.id, content.id!!, Utility.getUserAgent())
                val url = urlResponse.body()
                withContext(Dispatchers.Main) {
                    downloadSbcFromUrl(holder, model, telemetryOrigin, feedId, url)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showSbcDownloadError(holder)
                }
            }
        }
    }



    private fun setupDownloadView(model: MixContentModel, holder: MixViewHolder, feedId: String, telemetryOrigin: TelemetryOrigin ) {
    if(holder.retryTextView!=null) {
        // The retry listener is replaced on every setup, so it refers to the latest model, feedId
        // and telemetryOrigin; downloadSBC replaces it again with its own retry.
        holder.retryTextView!!.setOnClickListener { download(model, holder,feedId,telemetryOrigin) }
    }

    holder.retryTextView?.visibility = View.GONE


    holder.downloadView?.visibility = View.VISIBLE


    // Tapping cancel clears the tag at once, before the dialog is answered. Only the
    // cancel-download button stops the task in DownloadTasks and returns the views to idle.
    holder.cancelButton?.setOnClickListener {
        holder.downloadView?.tag = null

        CustomDialog.newBuilder(it.context)
            .setTitle(R.string.confirm_cancellation)
            .setMessage(R.string.cancel_download_message)
            .setNegativeButton(R.string.action_cancel_download) {
                DownloadTasks.getInstance().cancel(model.id)
                resetViews(holder)
            }
            .setPositiveButton(R.string.action_continue_download) { dialog ->
                dialog.dismiss()
            }
            .show()
    }
}


    /**
     * True when downloadEligible is present and is not "NotEligible" in any letter case. For
     * example, null or "noteligible" gives false, while "Eligible" gives true.
     */
    @JvmStatic
    fun isDownloadable(model: MixContentModel): Boolean {
        val content = MixContentUtil.getContent(model)
        val downloadEligibility = content?.downloadEligible
        return downloadEligibility != null && !"NotEligible".equals(downloadEligibility, ignoreCase = true)
    }

    /**
     * Reads only the offline cache entry under model.id, whatever state the holder's views are in.
     */
    @JvmStatic
    fun isDownloaded(model: MixContentModel): Boolean {
        return OfflineContentDbCache.getInstance().contains(model.id)
    }


    /**
     * Reattaches to a download already running for model.id, such as when a holder is bound again.
     * A new listener is registered for this holder and the views are shown. The downloader's
     * current progress is then drawn at once rather than waiting for its next callback.
     */
    @JvmStatic
    fun checkIfDownloading(model: MixContentModel, holder: MixViewHolder, feedId: String, telemetryOrigin: TelemetryOrigin) {
        if (DownloadTasks.getInstance().isDownloading(model.id)) {
            val downloader = DownloadTasks.getInstance()[model.id]
            downloader?.run {
                DownloadTasks.getInstance().addListener(model.id, createListener(holder))
                setupDownloadView(model, holder, feedId, telemetryOrigin)
                updateProgressView(holder, this.progress)
            }
        }
    }

    @JvmStatic
    fun startDownload(mixTab: MixedTabSettings, model: MixContentModel, pos: Int, holder: MixViewHolder) {
        // A pos of -1, meaning the model is not in the feed list, starts nothing.
        if (pos != -1) {
            // The layout check comes first, so an ONDEMAND tab takes the SBC path even for rewind
            // audio. Otherwise, a REWIND UI with content type "Audio" is tagged Podcast, and
            // everything else MixedContentItem.
            if (mixTab.layout === MixLayout.ONDEMAND) {
                downloadSBC(model, holder, mixTab.feed, TelemetryOrigin.MixedContentItem)
            } else if((mixTab.ui === MixUI.REWIND) && (model.contentType == "Audio")) {
                download(model, holder, mixTab.feed, TelemetryOrigin.Podcast)
            } else {
                download(model, holder, mixTab.feed, TelemetryOrigin.MixedContentItem)
            }
        }
    }

    @JvmStatic
    fun downloadContent(mixTab: MixedTabSettings, model: MixContentModel, feedContentList: List<MixContentModel>, holder: MixViewHolder, activity: BaseActivity) {
        val interfaceManager = NetworkInterfaceManager.newInstance(activity.baseContext)
        val settings = Settings(activity.baseContext)

        // When offline, only a toast is shown; no dialog opens and no download starts.
        if (!NetworkUtils.isOnline(activity)) {
            Toast.makeText(activity.baseContext, R.string.network_connectivity_error, Toast.LENGTH_SHORT).show()
            return
        }

        // The position is worked out once here and captured by the dialog's positive button below.
        val pos = feedContentList.indexOf(model)

        // Asks first only when the user has not allowed mobile data downloads (the default is
        // false) and the device is on mobile data. Confirming starts the download; the negative
        // button just closes.
        if (!settings.getBoolean("settings_download_using_mobile_data", false) && interfaceManager.isMobileDataConnected) {
            CustomDialog.newBuilder(activity)
                .setTitle(R.string.mobile_data_download)
                .setMessage(R.string.mobile_data_download_message)
                .setNegativeButton(R.string.action_cancel) { it.dismiss() }
                .setPositiveButton(R.string.action_download) { startDownload(mixTab, model, pos, holder) }
                .show()
        } else {
           startDownload(mixTab, model, pos, holder)
        }
    }

    /**
     * Asks for confirmation, then cancels the task for model.id. Unlike the holder's cancel
     * button, this resets no views.
     */
    @JvmStatic
    fun cancelDownload(model: MixContentModel, activity: BaseActivity ) {
        CustomDialog.newBuilder(activity)
            .setTitle(R.string.confirm_cancellation)
            .setMessage(R.string.cancel_download_message)
            .setNegativeButton(R.string.action_cancel_download) {
                DownloadTasks.getInstance().cancel(model.id)
            }
            .setPositiveButton(R.string.action_continue_download) { it.dismiss() }
            .show()
    }


    /**
     * After confirmation, playback stops if this same item is playing, then the offline entry is
     * removed. Once removal calls back, the item's row is redrawn and a broadcast goes out with
     * the id of the first content entry. The !! calls throw when there is no playback fragment or
     * no content.
     */
    @JvmStatic
    fun deleteDownloadedContent(offlineContent:OfflineContent, model: MixContentModel, feedAdapter: MixFeedAdapter, feedContentList: List<MixContentModel>, activity: BaseActivity) {
        CustomDialog.newBuilder(activity)
            .setTitle(R.string.confirm_delete)
            .setMessage(R.string.delete_content_message)
            .setNegativeButton(R.string.action_cancel) { it.dismiss() }
            .setPositiveButton(R.string.action_continue) {
                val podcastPlaybackFragment = MixContentUtil.getPlaybackFragment(activity)!!

                if (podcastPlaybackFragment.isPlaying && podcastPlaybackFragment.podcastId == model.id) {
                    podcastPlaybackFragment.stopPlayback()
                }

                OfflineContentDbCache.getInstance().remove(offlineContent, true) {
                    feedAdapter.notifyItemChanged(feedContentList.indexOf(model))

                    val intent = Intent("fm.fabrik.votc_sw.action.NOTIFY_ITEM_REMOVED")
                    intent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", model.meta!!.content!![0].id)

                    activity.sendBroadcast(intent)
                }
            }
            .show()
    }

    private fun createListener(holder: MixViewHolder): Downloader.Listener {
        return createDownloadListener(holder)
    }


    /**
     * Puts the same number into the text, formatted through R.string.info_progress, and into the
     * indicator. For example, onProgress(42) sets both to 42.
     */
    private fun updateProgressView(holder: MixViewHolder, progress: Int) {
        val appContext = App.getAppContext()

        if(holder.progressTextView!=null) {
            holder.progressTextView!!.text = appContext.getString(R.string.info_progress, progress)
        }

        holder.progressIndicator?.progress = progress
    }

    /**
     * Returns the holder to idle: the download and retry views are hidden, the tag is cleared, and
     * both text and bar read zero. The downloaded indicator is left as it is.
     */
    private fun resetViews(holder: MixViewHolder) {
        val appContext = App.getAppContext()

        holder.retryTextView?.visibility = View.GONE

        holder.downloadView?.visibility = View.GONE

        holder.downloadView?.tag = null

        holder.progressTextView?.text = appContext.getString(R.string.progress_zero)

        holder.progressIndicator?.progress = 0
    }

    // The download itself: the URL the server gave, handed to DownloadTasks, with this holder's
    // listener; a missing URL or a failed request shows the retry text.
    private fun downloadFromUrl(holder: MixViewHolder, model: MixContentModel, telemetryOrigin: TelemetryOrigin, feedId: String, url: String?) {
        // Treats a null, empty or whitespace-only URL as a failure and never passes it to
        // DownloadTasks.
        if (url.isNullOrBlank()) {
            showDownloadError(holder, null)
            return
        }
        DownloadTasks.getInstance().download(model, url, feedId, telemetryOrigin, createDownloadListener(holder))
    }

    /**
     * Same as downloadFromUrl, but a blank URL shows the retry text without logging anything.
     */
    private fun downloadSbcFromUrl(holder: MixViewHolder, model: MixContentModel, telemetryOrigin: TelemetryOrigin, feedId: String, url: String?) {
        if (url.isNullOrBlank()) {
            showSbcDownloadError(holder)
            return
        }
        DownloadTasks.getInstance().download(model, url, feedId, telemetryOrigin, createDownloadListener(holder))
    }

    /**
     * Logs the failure; e is null when the call comes from a blank URL, so the message is null
     * too. Then it shows the retry text.
     */
    private fun showDownloadError(holder: MixViewHolder, e: Exception?) {
        FileLog.e("Unable to download mixed content: {}", e?.message, e)
        showSbcDownloadError(holder)
    }

    /**
     * Clears the tag and shows the retry text, but leaves the download view visible.
     */
    private fun showSbcDownloadError(holder: MixViewHolder) {
        holder.downloadView?.tag = null
        holder.retryTextView?.visibility = View.VISIBLE
    }

    /**
     * Each call builds a new listener bound to one holder. On success, resetViews runs first and
     * the downloaded indicator is shown afterwards, since resetViews does not hide it.
     */
    private fun createDownloadListener(holder: MixViewHolder): Downloader.Listener =
        object : Downloader.Listener {
            override fun onStart() {
                updateProgressView(holder, 0)
            }

            override fun onProgress(progress: Int) {
                updateProgressView(holder, progress)
            }

            override fun onFailed() {
                showSbcDownloadError(holder)
            }

            override fun onCanceled() {
                resetViews(holder)
            }

            override fun onSuccess(downloadItem: DownloadItem?) {
                resetViews(holder)
                holder.downloadIndicator?.visibility = View.VISIBLE
            }
        }
}
