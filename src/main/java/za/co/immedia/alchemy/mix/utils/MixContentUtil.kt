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
}
