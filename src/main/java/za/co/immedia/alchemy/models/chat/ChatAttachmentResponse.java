package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Server reply for an uploaded attachment. The message that refers to the upload is sent
 * afterwards with this id.
 */
public class ChatAttachmentResponse implements Serializable {

    /**
     * The JSON key "id" fills attachmentId.
     */
    @SerializedName("id")
    public String attachmentId;
}
