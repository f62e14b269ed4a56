package za.co.immedia.alchemy.models.dialboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the dial board: a name and the number that tapping it dials.
 */
public class DialBoardItem implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("phoneNumber")
    public String phoneNumber;
}
