/*
 * Receives DeviceInteractor.validateDevice's outcome: the DeviceValidResponse on success, or the
 * Throwable.
 */
package za.co.immedia.alchemy.interactors.listeners;

import za.co.immedia.alchemy.models.devices.DeviceValidResponse;

public interface ValidateDeviceOnFinishedListener {

    void onSuccess(DeviceValidResponse deviceValidResponse);

    void onError(Throwable throwable);
}
