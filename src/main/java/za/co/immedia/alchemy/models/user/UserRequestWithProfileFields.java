/*
 * Gson request body that sends a user's identity fields together with custom profile values. Both
 * constructors copy the identity fields and turn each ProfileFieldItem into a ProfileValue that
 * holds only its id and value. Only the second constructor sets a captcha. In the first the
 * captcha stays null, and default Gson serialization leaves it out. The JSON keys mix camel and
 * Pascal case ("DeviceType", "LoginProvider", "Capcha") and are sent exactly as written, so
 * changing one changes the request.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.models.OtpToken;

public class UserRequestWithProfileFields implements Serializable {
    @SerializedName("phoneNumber")
    public String phoneNumberWithCountryCode;
    @SerializedName("email")
    public String email;
    @SerializedName("fullName")
    public String fullName;
    /**
     * Starts empty so the constructors can append to it; an empty profileFields argument sends an
     * empty "profileValues" array.
     */
    @SerializedName("profileValues")
    public List<ProfileValue> profileFieldItems = new ArrayList<>();
    @SerializedName("DeviceType")
    public String deviceType;
    @SerializedName("LoginProvider")
    public String loginProvider;
    @SerializedName("userName")
    public String userName;
    @SerializedName("Capcha")
    public OtpToken.Captcha captcha;

    public UserRequestWithProfileFields(String phoneNumberWithCountryCode, String email, String fullName, List<ProfileFieldItem> profileFields, String deviceType, String loginProvider, String username) {
        this.phoneNumberWithCountryCode = phoneNumberWithCountryCode;
        this.email = email;
        this.fullName = fullName;
        this.deviceType = deviceType;
        this.loginProvider = loginProvider;
        this.userName = username;

        // profileFields must not be null, because the for-each loop throws NullPointerException on
        // it; entries keep the order of the input list.
        for (ProfileFieldItem fieldItem : profileFields) {
            ProfileValue value = new ProfileValue(fieldItem.id, fieldItem.value);
            profileFieldItems.add(value);
        }
    }
    public UserRequestWithProfileFields(String phoneNumberWithCountryCode, String email, String fullName, List<ProfileFieldItem> profileFields, String deviceType, String loginProvider, String username,OtpToken.Captcha captcha) {
        this.phoneNumberWithCountryCode = phoneNumberWithCountryCode;
        this.email = email;
        this.fullName = fullName;
        this.deviceType = deviceType;
        this.loginProvider = loginProvider;
        this.userName = username;
        this.captcha=captcha;

        for (ProfileFieldItem fieldItem : profileFields) {
            ProfileValue value = new ProfileValue(fieldItem.id, fieldItem.value);
            profileFieldItems.add(value);
        }
    }

}
