/*
 * Gson-mapped profile picture references under the keys large, medium, original and thumbnail.
 * Each is a String and is null when its key is missing.
 */
package za.co.immedia.smartbillboards.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileImage implements Serializable {

    @SerializedName("large")
    public String large;
    @SerializedName("medium")
    public String medium;
    @SerializedName("original")
    public String original;
    @SerializedName("thumbnail")
    public String thumbnail;
}
