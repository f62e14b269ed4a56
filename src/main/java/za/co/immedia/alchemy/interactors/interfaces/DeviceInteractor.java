package za.co.immedia.alchemy.interactors.interfaces;

import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.DeleteDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.UpdateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.ValidateDeviceOnFinishedListener;

/**
 * Registers this device for push with the server and keeps that registration current. The
 * registration id is the id the server returned when the device was added. Results reach the
 * listeners on the main thread.
 */
public interface DeviceInteractor {

    void addDevice(String pushToken, String deviceType, CreateDeviceOnFinishedListener createDeviceOnFinishedListener);

    void updateDevice(String registrationId, String pushToken, UpdateDeviceOnFinishedListener updateDeviceOnFinishedListener);

    void deleteDevice(String registrationId, DeleteDeviceOnFinishedListener deleteDeviceOnFinishedListener);

    void validateDevice(String registrationId, ValidateDeviceOnFinishedListener validateDeviceOnFinishedListener);
}
