package za.co.immedia.alchemy.rewind.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a stream shows while it plays: a description and an image.
 */
public class StreamMetadata implements Serializable {

    @SerializedName("description")
    public String description;

    @SerializedName("image")
    public String image;
}
