package za.co.immedia.alchemy.ui.services.models;

import java.io.Serializable;

/** A category of the service directory. */
public class ServiceDirectoryCategory implements Serializable {
    public String id;
    public String name;
    public String iconUrl;
    public String backgroundImageUrl;
}
