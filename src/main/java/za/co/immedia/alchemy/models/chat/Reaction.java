/*
 * A reaction on a chat message, holding the reaction text and how many gave it, with a helper that
 * turns a "U+" code point into the emoji text.
 */
package za.co.immedia.alchemy.models.chat;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reaction implements Serializable {

    @SerializedName("reaction")
    private String reaction;

    @SerializedName("count")
    private Integer count;

    /**
     * count stays null here, so getCount can return null for reactions made on the device.
     */
    public Reaction(String reaction) {
        this.reaction = reaction;
    }

    public String getReaction() {
        return reaction;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Converts a code point written as "U+1F600" into the emoji it names. Anything without "U+"
     * gives an empty string.
     */
    public String getReactionEmoji(String uniCode) {
        String decodedString = "";
        if (!TextUtils.isEmpty(uniCode) && uniCode.contains("U+")) {
            String hex = uniCode.substring(uniCode.indexOf("U+") + 2).trim();
            // Everything after "U+" must be hex, or parseInt throws NumberFormatException;
            // "U+1F600" gives 0x1F600, which toChars turns into two chars.
            int codePoint = Integer.parseInt(hex, 16);
            decodedString = new String(Character.toChars(codePoint));
        }
        return decodedString;
    }
}
