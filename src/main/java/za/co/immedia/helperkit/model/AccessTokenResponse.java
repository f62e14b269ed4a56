package za.co.immedia.helperkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The JSON body of an OAuth token reply (login and refresh), with its snake_case keys.
 */
public class AccessTokenResponse implements Serializable {

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    /**
     * Lifetime of the access token in seconds.
     */
    @SerializedName("expires_in")
    public int expiresIn;
}
