/*
 * Gson model of the user record returned by the server, covering identity, phone and email state,
 * device counts and limits, and subscriptions. Primitive fields fall back to 0 or false when a key
 * is missing, while wrapper Boolean fields become null, so callers must handle null as a third
 * state.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import za.co.immedia.alchemy.models.subscription.Subscription;

public class UserResponse implements Serializable {

    @SerializedName("allowedNumberOfDevices")
    public int allowedNumberOfDevices;

    @SerializedName("email")
    public String email;

    @SerializedName("emailVerified")
    public boolean emailVerified;

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("id")
    public String id;

    @SerializedName("isCompliant")
    public Boolean isCompliant;

    @SerializedName("isDeviceVerified")
    public Boolean isDeviceVerified;

    @SerializedName("isRegisteredForPush")
    public boolean isRegisteredForPush;

    @SerializedName("isSubscribed")
    public Boolean isSubscribed;

    @SerializedName("isUserCompliantWithDeviceCountLimits")
    public Boolean isUserCompliantWithDeviceCountLimits;

    @SerializedName("lastTermsAndConditionsAgreedTimeStamp")
    public String lastTermsAndConditionsAgreedTimeStamp;

    @SerializedName("lastVerifiedEmail")
    public String lastVerifiedEmail;

    @SerializedName("numberOfDevices")
    public int numberOfDevices;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("phoneNumberPrefix")
    public String phoneNumberPrefix;

    @SerializedName("profileImageUrl")
    public String profileImageUrl;

    /**
     * Null, not an empty list, when the response has no "subscriptions" key.
     */
    @SerializedName("subscriptions")
    public List<Subscription> subscriptions = null;

    @SerializedName("userState")
    public String userState;

    /**
     * The false default applies only when the key is absent, because Gson builds the object
     * through the implicit no-arg constructor, which runs these initializers. An explicit JSON
     * null still sets the field to null.
     */
    @SerializedName(value = "phoneNumberConfirmed")
    public Boolean phoneNumberConfirmed = false;
    @SerializedName(value = "trusted")
    public Boolean trusted = false;
}
