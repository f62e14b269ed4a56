/*
 * Holds one item of a mixed content feed. Keys from the server's JSON are bound to properties
 * through Gson's @SerializedName, and the trailing properties without annotations hold per-screen
 * state such as playback, expansion, ad loading and the attached MixUI. Equality and hashing are
 * overridden to use only id, so all the display state can change without changing an item's
 * identity in lists, sets or maps. The class is Serializable, so any value stored in meta, the
 * segment lists or UI must be serializable too.
 */
package za.co.immedia.alchemy.remote.model.mix

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM. Gson can build an instance through it, and any key missing from the JSON keeps the default
 * shown here, for example false for premium or 0 for imageAspect. Because equals is written by
 * hand, copy() still keeps the id, so a copy with playing changed compares equal to the original.
 */
data class MixContentModel(
        @field:SerializedName("id")
        var id: String = "",
        @field:SerializedName("contentType")
        var contentType: String? = null,
        @field:SerializedName("premium")
        var premium: Boolean = false,

        @field:SerializedName("sponsored")
        var sponsored: Boolean = false,
        @field:SerializedName("eligible")
        var eligible:Boolean = false,
        @field:SerializedName("liked")
        var liked:Boolean = false,
        @field:SerializedName("disliked")
        var disliked:Boolean = false,
        @field:SerializedName("likecount")
        var likeCount:Int?  =null,
        @field:SerializedName("dislikedcount")
        var dislikedCount: Int? = null,
        @field:SerializedName("meta")
        var meta: Meta? = null,
        @field:SerializedName("order")
        var order: Int? = null,
        @field:SerializedName("featured")
        var featured: Boolean = false,
        @field:SerializedName("editedAt")
        var editedAt: String? = null,
        @field:SerializedName("createdAt")
        var createdAt: String? = null,
        @field:SerializedName("publishedAt")
        var publishedAt: String? = null,
        @field:SerializedName("summary")
        var summary: String? = null,
        @field:SerializedName("blurb")
        var blurb: String? = null,
        @field:SerializedName("artist")
        var artist: String? = null,
        @field:SerializedName("albumnYear")
        var albumnYear: String? = null,
        @field:SerializedName("albumn")
        var albumn: String? = null,
        @field:SerializedName("title")
        var title: String? = null,
        @field:SerializedName("description")
        var description: String? = null,
        @field:SerializedName("imageAspect")
        var imageAspect: Int = 0,
        @field:SerializedName("itemExternalURL")
        var externalURL: String? = null,
        @field:SerializedName("itemExternalEmailAddress")
        var externalEmailAddress: String? = null,
        @field:SerializedName("releaseDate")
        var releaseDate: String? = null,
        @field:SerializedName("isbn")
        var isbn: String? = null,
        @field:SerializedName("publisherName")
        var publisherName: String? = null,
        @field:SerializedName("authorMixedFeedCategories")
        var authorMixedFeedCategory: List<MixFeedMenuModel.Segment>? = null,
        @field:SerializedName("publisherMixedFeedCategories")
        var publisherMixedFeedCategory: List<MixFeedMenuModel.Segment>? = null,
        @field:SerializedName("liveBroadcastStatus")
        var liveBroadcastStatus: Int = 0,

        @field:SerializedName("liveScheduledStartTime")
        var liveScheduledStartTime: String? = null,

        @field:SerializedName("liveScheduledEndTime")
        var liveScheduledEndTime: String? = null,

        @field:SerializedName("feedIds")
        var feedIds: String? = null,

        var playing: Boolean = false,
        var expanded: Boolean = false,
        var hide: Boolean = false,
        //mix UI adapter status field
        var adLoaded: Boolean = false,
        //mix UI layout file
        var adLayout: Int = 0,
        //current feed being viewed
        var feedId: String = "",
        //UI Item
        var UI: MixUI? = null,

        //indicate weather to use or ignore rewind telemetry status
        var rewindTelemetry: Boolean = false
) : Serializable {

    // equality is based on the content id only
    override fun equals(other: Any?): Boolean {
        // Same reference returns true without comparing fields.
        if (this === other) return true
        // Comparing javaClass rather than using an is-check means an instance of a subclass is
        // never equal to a plain MixContentModel. A null argument returns false.
        if(other == null || javaClass != other.javaClass) return false
        // The cast cannot fail after the class check above, and it lets other.id be read.
        other as MixContentModel

        // For example, two items with id "42", one with liked = true and one with liked = false,
        // compare equal. Two items that both keep the default id also compare equal to each other.
        return id == other.id
    }

    // Only the id, as in equals, so items that compare equal hash alike.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Prints every constructor property in declaration order, including the UI-state fields. Meta,
    // the segment lists and UI appear through their own toString output.
    override fun toString(): String {
        return "MixContentModel(id=$id, contentType=$contentType, premium=$premium, sponsored=$sponsored, eligible=$eligible, liked=$liked, disliked=$disliked, likeCount=$likeCount, dislikedCount=$dislikedCount, meta=$meta, order=$order, featured=$featured, editedAt=$editedAt, createdAt=$createdAt, publishedAt=$publishedAt, summary=$summary, blurb=$blurb, artist=$artist, albumnYear=$albumnYear, albumn=$albumn, title=$title, description=$description, imageAspect=$imageAspect, externalURL=$externalURL, externalEmailAddress=$externalEmailAddress, releaseDate=$releaseDate, isbn=$isbn, publisherName=$publisherName, authorMixedFeedCategory=$authorMixedFeedCategory, publisherMixedFeedCategory=$publisherMixedFeedCategory, liveBroadcastStatus=$liveBroadcastStatus, liveScheduledStartTime=$liveScheduledStartTime, liveScheduledEndTime=$liveScheduledEndTime, feedIds=$feedIds, playing=$playing, expanded=$expanded, hide=$hide, adLoaded=$adLoaded, adLayout=$adLayout, feedId=$feedId, UI=$UI, rewindTelemetry=$rewindTelemetry)"
    }
}
