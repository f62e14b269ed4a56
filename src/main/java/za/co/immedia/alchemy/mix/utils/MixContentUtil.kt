package za.co.immedia.alchemy.mix.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import za.co.immedia.alchemy.ui.playback.PlaybackFragment
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.remote.model.mix.Content
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.remote.api.TelemetryApi
import za.co.immedia.alchemy.remote.api.factory.BaseApiFactory
import za.co.immedia.alchemy.utils.Device
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.Utility
import za.co.immedia.alchemy.utils.Utils
import za.co.immedia.helperkit.telemetry.models.TelemetryModel
import za.co.immedia.helperkit.model.AdvertModel
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem
import za.co.immedia.alchemy.rewind.model.Stream
import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog
import za.co.immedia.alchemy.ui.components.CustomDialog
import za.co.immedia.alchemy.ui.login.LoginActivity
import za.co.immedia.alchemy.ui.playback.AddToPlaylistDialogFragment
import za.co.immedia.helperkit.helper.AppHelper

object MixContentUtil {

    /** Android, in the platform codes that telemetry uses. */
    private const val PLATFORM_ANDROID = 0

    /**
     * Sends one telemetry event in the background: the action and the origin go as their
     * positions in their enums. With authorised the signed-in user's token is sent too.
     */
    @JvmStatic
    fun postTelemetry(action: TelemetryOriginAction, originId: String, origin: TelemetryOrigin, context: Context, authorised: Boolean) {
        val api = if (authorised) BaseApiFactory.createAuthorisedService(TelemetryApi::class.java)
        else BaseApiFactory.createNonAuthorisedService(TelemetryApi::class.java)
        val model = TelemetryModel(Device.getId(context), origin.ordinal, action.ordinal, originId, PLATFORM_ANDROID,
            Utils.getCurrentTimeStamp(), UUID.randomUUID().toString())
        CoroutineScope(Dispatchers.IO).launch {
            try {
                api.postTelemetry(telemetryModel = model, userAgent = Utility.getUserAgent())
            } catch (e: Exception) {
                FileLog.e("Unable to post telemetry: {}", e.message, e)
            }
        }
    }

    /**
     * An advert as the first entry of a play list: a stream item typed "Advert", which the player
     * plays as an advert before the item that follows it.
     */
    @JvmStatic
    fun getAdvertStream(advert: AdvertModel): Stream = PodcastStreamItem().apply {
        title = advert.title
        author = advert.advertiserName
        hlsUrl = advert.hlsUrl ?: advert.url
        url = hlsUrl
        type = "Advert"
    }

    /** The item's first content entry (its media), or null when it has none. */
    @JvmStatic
    fun getContent(model: MixContentModel): Content? = model.meta?.content?.firstOrNull()

    /** The item's title, else its first content entry's title, else empty. */
    @JvmStatic
    fun getTitle(context: Context, model: MixContentModel): String =
        model.title?.takeIf { it.isNotBlank() } ?: getContent(model)?.title ?: ""

    /** The item's description, else its meta or content description, else empty. */
    @JvmStatic
    fun getDescription(context: Context, model: MixContentModel): String =
        model.description?.takeIf { it.isNotBlank() } ?: model.meta?.description?.takeIf { it.isNotBlank() }
        ?: getContent(model)?.description ?: ""

    @JvmStatic
    fun getSummary(model: MixContentModel): String = model.summary ?: ""

    /** The content's length (seconds) as m:ss or h:mm:ss; empty when unknown. */
    @JvmStatic
    fun getDuration(model: MixContentModel): String {
        val length = getContent(model)?.length ?: return ""
        val h = length / 3600
        val m = length % 3600 / 60
        val s = length % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
    }

    @JvmStatic
    fun getTags(model: MixContentModel): List<String> = model.meta?.tags ?: emptyList()

    @JvmStatic
    fun getThumbnailUrl(model: MixContentModel): String? =
        getContent(model)?.image?.let { it.thumbnail ?: it.original }

    @JvmStatic
    fun getAlbumYear(albumYear: String?): String = albumYear ?: ""

    /** Shows the artist, or hides the view when there is none. */
    @JvmStatic
    fun setArtist(artist: String?, textView: TextView) {
        textView.text = artist ?: ""
        textView.visibility = if (artist.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** The premium badge for premium items, none for the rest. */
    @JvmStatic
    fun setPremiumDrawable(context: Context, model: MixContentModel): Drawable? =
        if (model.premium) ContextCompat.getDrawable(context, R.drawable.ic_premium) else null

    /** The home screen's mini player, found by its tag; null on other screens. */
    @JvmStatic
    fun getPlaybackFragment(activity: Activity?): PlaybackFragment? =
        (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(PlaybackFragment.TAG) as? PlaybackFragment

    /** Telemetry for a tab's item, sent only when the tab reports telemetry. */
    @JvmStatic
    fun postTelemetry(mixTab: MixedTabSettings, action: TelemetryOriginAction, originId: String, origin: TelemetryOrigin, context: Context) {
        if (mixTab.telemetry) postTelemetry(action, originId, origin, context, true)
    }

    /** Where the content's file is; the stream address when it has no file. */
    @JvmStatic
    fun getContentUrl(content: Content?): String? = content?.url ?: content?.hlsUrl

    @JvmStatic
    fun getContentUrl(model: MixContentModel): String? = getContentUrl(getContent(model))

    /** The content's length (seconds) in whole minutes, at least one, e.g. "15 min"; empty when unknown. */
    @JvmStatic
    fun getDurationInMinutes(model: MixContentModel): String {
        val length = getContent(model)?.length ?: return ""
        return "${maxOf(1, (length + 30) / 60)} min"
    }

    @JvmStatic
    fun isPremiumContent(model: MixContentModel): Boolean = model.premium

    @JvmStatic
    fun isNotLoggedIn(context: Context): Boolean = !AppHelper.getInstance().userSignedIn

    /** Asks the user to sign in, with the reason given; Sign in opens the login screen. */
    @JvmStatic
    fun showLoginDialog(@StringRes message: Int, activity: FragmentActivity) {
        CustomDialog.newBuilder(activity)
            .setTitle(R.string.sign_in)
            .setMessage(message)
            .setNegativeButton(R.string.cancel) { it.dismiss() }
            .setPositiveButton(R.string.sign_in) { activity.startActivity(Intent(activity, LoginActivity::class.java)) }
            .show()
    }

    /** Shared only when the content allows it and has an address to share. */
    @JvmStatic
    fun canBeShared(model: MixContentModel): Boolean {
        val content = getContent(model) ?: return false
        return content.eligibleForSharing == true && (content.shareUrl ?: content.url) != null
    }

    /** Offers the item's share address to the apps that can send text. */
    @JvmStatic
    fun share(activity: Activity, model: MixContentModel) {
        val content = getContent(model) ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, getTitle(activity, model))
            .putExtra(Intent.EXTRA_TEXT, content.shareUrl ?: content.url)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)))
    }

    /** An on-demand item's options: add audio to a playlist, share. */
    @JvmStatic
    fun createOptionsSheetOnDemand(mixTab: MixedTabSettings, model: MixContentModel, activity: Activity?) {
        val appCompatActivity = activity as? AppCompatActivity ?: return
        val builder = ActionsBottomSheetDialog.newBuilder(appCompatActivity)
        if (model.contentType == "Audio") {
            builder.add(R.string.add_to_playlist, R.drawable.ic_add_to_playlist) {
                AddToPlaylistDialogFragment(appCompatActivity, mixTab, model, null).show()
            }
        }
        if (canBeShared(model)) {
            builder.add(R.string.share_via, R.drawable.ic_article_share) { share(appCompatActivity, model) }
        }
        builder.show()
    }
}
