package za.co.immedia.alchemy.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a request for an OTP to be sent to a phone number.
 */
public class OtpToken implements Serializable {

    @SerializedName("phoneNumber")
    public String number;
    @SerializedName("deviceType")
    public String deviceType;
    /**
     * Only set when the tenant has captcha enabled; Gson leaves a null captcha out.
     */
    @SerializedName("Capcha")
    public Captcha captcha;

    public OtpToken(String number, String deviceType) {
        this.number = number;
        this.deviceType = deviceType;
    }

    public OtpToken(String number, String deviceType, Captcha captcha) {
        this.number = number;
        this.deviceType = deviceType;
        this.captcha = captcha;
    }

    /**
     * The captcha answer and the app type it was solved on (the TenantAppType name).
     */
    public static class Captcha implements Serializable {

        @SerializedName("tenantAppType")
        public String tenantAppType;
        @SerializedName("captchaResponse")
        public String captchaResponse;
    }
}
