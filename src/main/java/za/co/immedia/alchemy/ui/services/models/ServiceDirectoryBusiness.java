package za.co.immedia.alchemy.ui.services.models;

import java.io.Serializable;

/** A business listed in the service directory. */
public class ServiceDirectoryBusiness implements Serializable {
    public String id;
    public String name;
    public String description;
    public String address;
    public String email;
    public String phoneNumber;
    public String businessUrl;
    public String iconUrl;
    /** Where the business is; null when it has none. */
    public BusinessLocation businessLocation;
    public Boolean isLiked;
    public Integer likeCount;
}
