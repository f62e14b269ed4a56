package za.co.immedia.alchemy.models.devices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the user's registered devices.
 */
public class DeviceResponse implements Serializable {

    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("deviceName")
    public String deviceName;
    /**
     * Server time text in the form yyyy-MM-dd'T'HH:mm:ss.SS.
     */
    @SerializedName("lastUsedAt")
    public String lastUsedAt;
}
