package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to one profile field, as sent in a registration.
 */
public class ProfileValue implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("value")
    public String value;

    public ProfileValue(String id, String value) {
        this.id = id;
        this.value = value;
    }
}
