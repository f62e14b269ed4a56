package za.co.immedia.alchemy.rewind.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One playable stream of a live station.
 */
public class Stream implements Serializable {

    @SerializedName("url")
    public String url;
}
