package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One tenant-defined profile field with the user's value. The same objects are read from and put
 * back to the profile endpoint.
 */
public class ProfileFieldItem implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;
    @SerializedName("required")
    public boolean required;

    public String getValue() {
        return value;
    }

    public boolean isRequired() {
        return required;
    }
}
