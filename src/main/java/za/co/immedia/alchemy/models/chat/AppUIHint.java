package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

/**
 * Display hints of a stream attachment, parsed from the JSON text in Attachment.appUIHint.
 */
public class AppUIHint {

    @SerializedName("title")
    public String title;
}
