/*
 * Gson request body carrying user details to the server. Each constructor fills a different subset
 * of fields and leaves the rest null, and Gson omits null fields from the JSON under its default
 * settings. No constructor sets deviceType, so callers assign it directly.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRequest implements Serializable {

    @SerializedName("email")
    public String email;
    @SerializedName("loginProvider")
    public String loginProvider;

    @SerializedName("profileImageUrl")
    public String profileImageUrl;
    @SerializedName("userName")
    public String userName;

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("phoneNumber")
    public String phoneNumberWithCountryCode;

    @SerializedName("lastTermsAndConditionsAgreedTimeStamp")
    public String lastTermsAndConditionsAgreedTimeStamp;
    @SerializedName("deviceType")
    public String deviceType;

    /**
     * The first three constructors fix loginProvider to "Phone"; only the five-argument one takes
     * the provider from the caller.
     */
    public UserRequest(String lastTermsAndConditionsAgreedTimeStamp, String email) {
        this.loginProvider = "Phone";
        this.lastTermsAndConditionsAgreedTimeStamp = lastTermsAndConditionsAgreedTimeStamp;
        this.email = email;
    }

    public UserRequest(String fullName, String email, String phoneNumberWithCountry) {
        this.loginProvider = "Phone";
        this.email = email;
        this.fullName = fullName;
        this.phoneNumberWithCountryCode = phoneNumberWithCountry;
    }

    public UserRequest(String fullName, String email, String phoneNumberWithCountry, String profileImageUrl) {
        this.loginProvider = "Phone";
        this.email = email;
        this.fullName = fullName;
        this.phoneNumberWithCountryCode = phoneNumberWithCountry;
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * Takes the provider as given, so passing null leaves loginProvider null, and with default
     * Gson settings it is then absent from the request.
     */
    public UserRequest(String fullName, String email, String phoneNumberWithCountry, String selectedUsername,String selectedLoginProvider) {
        this.email = email;
        this.fullName = fullName;
        this.phoneNumberWithCountryCode = phoneNumberWithCountry;
        this.userName = selectedUsername;
        this.loginProvider = selectedLoginProvider;
    }
}
