package za.co.immedia.alchemy.models.devices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a device registration. AlchemyModule provides one shared instance.
 */
public class DeviceCreateRequest implements Serializable {

    @SerializedName("deviceType")
    public String deviceType;

    public String getDeviceType() {
        return deviceType;
    }
}
