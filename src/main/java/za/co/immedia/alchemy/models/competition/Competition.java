package za.co.immedia.alchemy.models.competition;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One competition in the competitions list: what its row shows and the page it opens. */
public class Competition implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("closingDate")
    public String closingDate;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("url")
    public String url;
}
