package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

/**
 * A shared location, parsed from the JSON value of a location attachment.
 */
public class LocationItem {

    @SerializedName("address")
    public String address;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
}
