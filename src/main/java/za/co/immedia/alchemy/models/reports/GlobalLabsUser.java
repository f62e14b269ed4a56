package za.co.immedia.alchemy.models.reports;

import com.google.gson.annotations.SerializedName;

/** A GlobalLabs account to create: the user's name, password and phone number. */
public class GlobalLabsUser {
    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

    @SerializedName("phoneNumber")
    public String phoneNumber;
}
