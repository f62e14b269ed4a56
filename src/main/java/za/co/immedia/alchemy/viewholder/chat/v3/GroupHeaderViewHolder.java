/*
 * Binds the header row of an expandable group list. setGenreTitle chooses the header's colour and
 * text from the raw group name, and setExpanded sets the arrow's resting angle. The library's
 * expand and collapse callbacks play a 300 ms half-turn on the arrow.
 */
package za.co.immedia.alchemy.viewholder.chat.v3;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import za.co.immedia.alchemy.R;

public class GroupHeaderViewHolder extends GroupViewHolder {

    public enum GroupHeaderType {
        ACTIVE,
        JOIN
    }


    private final TextView sectionTitle;
    private final ImageView arrow;
    private final ColorStateList defaultTitleColors;

    public GroupHeaderViewHolder(View checklistModelView) {
        super(checklistModelView);

        sectionTitle = checklistModelView.findViewById(R.id.textview_section_header);
        // Saved before any recolouring, so a reused row that was greyed can get its original
        // colours back.
        defaultTitleColors = sectionTitle.getTextColors();
        arrow = checklistModelView.findViewById(R.id.list_item_genre_arrow);
    }

    public void setExpanded(boolean expanded) {
        // 180° marks an expanded group, 0° a collapsed one.
        arrow.setRotation(expanded ? 180f : 0f);

    }

    public void setGenreTitle(String groupTitle) {

        // Only this title turns the text grey. Any other title gets the layout's original colour.
        if (groupTitle.equalsIgnoreCase("ReadOnlyChatGroup")) {

            sectionTitle.setTextColor(Color.GRAY);
        } else {
            sectionTitle.setTextColor(defaultTitleColors);
        }

        sectionTitle.setText(getGroupTitle(groupTitle));
    }

    private String getGroupTitle(String groupTitle) {

        // Only "Unjoined" (any case) gets text, the enum name "JOIN"; every other name, including
        // "ReadOnlyChatGroup", yields an empty header.
        if (groupTitle.equalsIgnoreCase("Unjoined")) {

            return GroupHeaderType.JOIN.name();
        }

        return "";
    }

    @Override
    public void expand() {

        // The arrow lookup returns null if the layout lacks that ID, and then both animations are
        // skipped.
        if (arrow != null) {

            animateExpand();

        }
    }

    @Override
    public void collapse() {

        if (arrow != null) {

            animateCollapse();

        }
    }

    private void animateExpand() {
        // Turns from 180° to 360° about the arrow's centre; fill-after keeps the final angle once
        // the animation ends.
        RotateAnimation rotate =
                new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    private void animateCollapse() {
        RotateAnimation rotate =
                new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }
}
