package za.co.immedia.alchemy.models.devices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether the server still accepts this device's registration. False when the key is missing.
 */
public class DeviceValidResponse implements Serializable {

    @SerializedName("valid")
    public boolean valid;
}
