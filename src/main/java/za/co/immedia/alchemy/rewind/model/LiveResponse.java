package za.co.immedia.alchemy.rewind.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One live station with its streams. The first stream is the one played and matched against the
 * playing URL.
 */
public class LiveResponse implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public String icon;
    @SerializedName("streams")
    public List<Stream> streams;
}
