/*
 * Receives DeviceInteractor.addDevice's outcome: the DeviceIdResponse on success, or the
 * Throwable.
 */
package za.co.immedia.alchemy.interactors.listeners;

import za.co.immedia.alchemy.models.devices.DeviceIdResponse;

public interface CreateDeviceOnFinishedListener {

    void onSuccess(DeviceIdResponse deviceIdResponse);

    void onError(Throwable throwable);
}
