package za.co.immedia.alchemy.models.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The data of a chat or news push notification.
 */
public class PushMessage implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("image")
    public String image;
    /**
     * Set for a news article notification, which opens that article.
     */
    @SerializedName("articleKey")
    public String articleKey;
    /**
     * JSON text of a PushMessageData, read with upper-camel field names.
     */
    @SerializedName("payload")
    public String payload;
    /**
     * Launcher badge count; null leaves the badge alone.
     */
    @SerializedName("unreadCount")
    public Integer unreadCount;
}
