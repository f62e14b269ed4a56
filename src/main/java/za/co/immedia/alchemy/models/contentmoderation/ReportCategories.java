package za.co.immedia.alchemy.models.contentmoderation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reason a user can pick when reporting. selected is the picker's state on the device and is
 * sent along when whole categories are posted.
 */
public class ReportCategories implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("selected")
    public boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
