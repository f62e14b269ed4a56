package com.zallenex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of broadcasts, as the broadcast service lists them.
 */
public class BroadcastList {
    @SerializedName("broadcasts")
    private List<Broadcast> broadcasts;

    /** Never null: an answer without the list counts as an empty one. */
    public List<Broadcast> getBroadcasts() {
        return broadcasts == null ? new ArrayList<>() : broadcasts;
    }
}
