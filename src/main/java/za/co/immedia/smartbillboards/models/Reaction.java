/*
 * Holds one reaction and the number of times it was given, as read from a message's
 * reactionCounts. It also has two display helpers: one turns a "U+" hex code into its character,
 * and one shortens large counts with K or M.
 */
package za.co.immedia.smartbillboards.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;

public class Reaction implements Serializable {

    @SerializedName("reaction")
    private String reaction;

    @SerializedName("count")
    private Integer count;

    public Reaction(String reaction) {
        this.reaction = reaction;
    }

    public String getReaction() {
        return reaction;
    }

    public void setReaction(String reaction) {
        this.reaction = reaction;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Converts unicode string into an emoji
     */
    public String getReactionEmoji(String uniCode) {
        String decodedString = "";
        // Input without "U+", or null or empty input, gives an empty string.
        if (!TextUtils.isEmpty(uniCode) && uniCode.contains("U+")) {
            String decodedUniCode = uniCode.replace("U+", "0x");
            // "U+" becomes "0x", and the text after the first "x" is parsed as hex. So "U+1F600"
            // parses 1F600 to 128512, and toChars returns a surrogate pair. A non-hex tail throws
            // NumberFormatException.
            int codePoint = Integer.parseInt(decodedUniCode.substring(decodedUniCode.indexOf("x") + 1), 16);
            decodedString = new String(Character.toChars(codePoint));
        }
        return decodedString;
    }


    /**
     * 999
     * 1K
     * 10K
     * 100K
     * 1M
     * 10M
     */
    public String formatReactionCount(int count) {
        String formatedCount = "";
        String intCount = String.valueOf(count);
        // The digit count picks the unit. 999 stays "999", 1500 gives "1.5K" and 2500000 gives
        // "2.5M". "0.#" rounds to one decimal, so 999999 gives "1000K".
        if (intCount.length() < 4) {
            formatedCount = String.valueOf(count);
        } else if (intCount.length() >= 4 && intCount.length() < 7) {
            formatedCount = new DecimalFormat("0.#").format((double) count / 1000) + "K";
        } else if (String.valueOf(count).length() >= 7) {
            formatedCount = new DecimalFormat("0.#").format((double) count / 1000000) + "M";
        }
        return formatedCount;
    }

}
