package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a profile image upload.
 */
public class ProfileImageResponse implements Serializable {

    @SerializedName("profileImageUrl")
    public String profileImageUrl;
}
