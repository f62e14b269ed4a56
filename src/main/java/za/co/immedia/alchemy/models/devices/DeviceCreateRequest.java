/*
 * Gson writes the public fields under their annotated keys as the JSON body that
 * NetworkManager.createDevice posts; getDeviceType is the only accessor.
 */
package za.co.immedia.alchemy.models.devices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a device registration. AlchemyModule provides one shared instance.
 */
public class DeviceCreateRequest implements Serializable {

    @SerializedName("deviceType")
    public String deviceType;

    @SerializedName("pushToken")
    public String pushToken;

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("deviceName")
    public String deviceName;

    @SerializedName("appVersion")
    public String appVersion;

    /**
     * Returns deviceType as it was set, or null if it was never set.
     */
    public String getDeviceType() {
        return deviceType;
    }
}
