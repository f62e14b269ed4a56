package za.co.immedia.alchemy.models.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The data of a report notification.
 */
public class PushReportMessage implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    /**
     * Address of the report; the notification request id is taken from it.
     */
    @SerializedName("uri")
    public String uri;
}
