/*
 * Gson-mapped sender of a chat message. The JSON "trusted" flag is read into trustedSender, which
 * stays false when the key is absent.
 */
package za.co.immedia.smartbillboards.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatSenderResponse implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("username")
    public String username;

    @SerializedName("profileImage")
    public ProfileImage profileImage;

    @SerializedName("trusted")
    public boolean trustedSender;
}
