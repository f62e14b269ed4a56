package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether an account exists for the number asked about. The users/exists endpoint answers
 * {"exists": bool}; "userExists" is read too. False when neither key is present.
 */
public class UserExistsResponse implements Serializable {

    @SerializedName(value = "exists", alternate = {"userExists"})
    public boolean userExists;
}
