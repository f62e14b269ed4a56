/*
 * Gson-mapped reply describing an uploaded attachment. The JSON key "id" lands in attachmentId,
 * and every other key matches its field name.
 */
package za.co.immedia.smartbillboards.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatAttachmentResponse implements Serializable {

    @SerializedName("messageAttachmentValue")
    public String messageAttachmentValue;
    @SerializedName("messageAttachmentType")
    public String messageAttachmentType;
    @SerializedName("contentType")
    public String contentType;
    @SerializedName("originalFileName")
    public String originalFileName;
    @SerializedName("id")
    public String attachmentId;
    @SerializedName("thumbnail")
    public String thumbnail;

}
