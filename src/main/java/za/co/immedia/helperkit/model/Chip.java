package za.co.immedia.helperkit.model;

import java.io.Serializable;

/**
 * One choice in a chip picker. selected is one value, read as the field and through
 * isSelected/setSelected (Kotlin: chip.selected and chip.isSelected).
 */
public class Chip implements Serializable {

    public String label;
    public boolean selected;

    public Chip(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
