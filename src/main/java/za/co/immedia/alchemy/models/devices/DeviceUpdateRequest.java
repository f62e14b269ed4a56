package za.co.immedia.alchemy.models.devices;

import java.io.Serializable;

/**
 * Body of a device update. Nothing in the tree builds or reads one yet.
 */
public class DeviceUpdateRequest implements Serializable {
}
