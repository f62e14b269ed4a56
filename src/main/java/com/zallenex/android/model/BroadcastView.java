package com.zallenex.android.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

/**
 * How to watch a broadcast: its playback status and the URI of its HLS playlist.
 */
public class BroadcastView {
    @SerializedName("status")
    private String status;

    @SerializedName("playlist_uri")
    private String playlistUri;

    public String getStatus() {
        return status;
    }

    /** Uri.EMPTY when the broadcast has no playlist yet. */
    public Uri getPlaylistUri() {
        return playlistUri == null ? Uri.EMPTY : Uri.parse(playlistUri);
    }
}
