package za.co.immedia.alchemy.ui.services.models;

import java.io.Serializable;

/** A business's position, as the server sends it: decimal degrees in text, either may be missing. */
public class BusinessLocation implements Serializable {
    public String latitude;
    public String longitude;
}
