package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether an account exists for the number asked about. False when the key is missing.
 */
public class UserExistsResponse implements Serializable {

    @SerializedName("userExists")
    public boolean userExists;
}
