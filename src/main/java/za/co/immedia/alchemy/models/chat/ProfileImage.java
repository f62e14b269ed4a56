/*
 * Carries a profile image's thumbnail, read by Gson from "thumbnail".
 */
package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileImage implements Serializable {

    @SerializedName("thumbnail")
    public String thumbnail;
}
