package za.co.immedia.helperkit.model;

import java.io.Serializable;

/**
 * The signed-in user: the OAuth tokens, the device registration and a copy of the profile. It is
 * stored as JSON in the app settings, so renaming a field loses that value for stored users.
 * Boxed fields are null until a profile has been copied in.
 */
public class ApplicationUser implements Serializable {

    public String accessToken;
    public String refreshToken;
    /**
     * Epoch milliseconds at which the access token runs out.
     */
    public long accessTokenExpiryTimeStamp;
    /**
     * Id of this device's push registration.
     */
    public String registrationId;
    public String loginProvider;

    public String id;
    public String email;
    public String fullName;
    public String phoneNumber;
    /**
     * Dialling prefix of phoneNumber.
     */
    public String countryCode;
    public String profileImageUrl;
    public String userState;
    public Boolean phoneNumberConfirmed;
    public Boolean emailVerified;
    public Boolean isDeviceVerified;
    public Boolean isUserCompliantWithDeviceCountLimits;
    public int allowedNumberOfDevices;
    public int numberOfDevices;
    public Boolean trusted;

    public ApplicationUser() {
    }

    public ApplicationUser(String accessToken, String refreshToken, int expiresIn) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        setAccessTokenExpiryTimeStamp(expiresIn);
    }

    /**
     * Stores when a token that lasts expiresIn seconds from now runs out.
     */
    public void setAccessTokenExpiryTimeStamp(int expiresIn) {
        this.accessTokenExpiryTimeStamp = System.currentTimeMillis() + expiresIn * 1000L;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
