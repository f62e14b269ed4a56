package za.co.immedia.alchemy.models.podcasts.model;

import com.google.gson.annotations.SerializedName;

import za.co.immedia.alchemy.rewind.model.Stream;
import za.co.immedia.alchemy.rewind.model.StreamMetadata;

/**
 * One on-demand audio item to play: a streamed HLS url, or a downloaded file ("Local").
 */
public class PodcastStreamItem extends Stream {

    @SerializedName("title")
    public String title;

    @SerializedName("author")
    public String author;

    @SerializedName("length")
    public String length;

    @SerializedName("hlsUrl")
    public String hlsUrl;

    /** "HLS" or "Local". */
    @SerializedName("type")
    public String type;

    @SerializedName("metadata")
    public StreamMetadata metadata;
}
