package za.co.immedia.alchemy.models.devices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a device update: the registered device and its current push token.
 */
public class DeviceUpdateRequest implements Serializable {
    @SerializedName("registrationId")
    public String registrationId;

    @SerializedName("pushToken")
    public String pushToken;

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("deviceName")
    public String deviceName;

    @SerializedName("appVersion")
    public String appVersion;
}
