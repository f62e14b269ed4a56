package com.zallenex.android.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

/**
 * One broadcast of a channel, live or archived: its name, description and thumbnail.
 */
public class Broadcast {
    @SerializedName("id")
    private String id;

    @SerializedName("channel_id")
    private String channelId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnail_uri")
    private String thumbnailUri;

    public String getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** Uri.EMPTY when the broadcast has no thumbnail. */
    public Uri getThumbnailUri() {
        return thumbnailUri == null ? Uri.EMPTY : Uri.parse(thumbnailUri);
    }
}
