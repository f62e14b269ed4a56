package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The sender of a chat message. Room stores it as JSON in the message row.
 */
public class ChatSenderResponse implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("username")
    public String username;

    @SerializedName("profileImage")
    public ProfileImage profileImage;

    /**
     * Comes from the JSON key "trusted"; primitive, so false when absent.
     */
    @SerializedName("trusted")
    public boolean trustedSender;
}
