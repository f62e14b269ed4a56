package za.co.immedia.alchemy.models.devices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to registering or updating a device. The registration id is stored on the signed-in user.
 */
public class DeviceIdResponse implements Serializable {

    @SerializedName("registrationId")
    public String registrationId;
}
