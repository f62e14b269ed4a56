package za.co.immedia.alchemy.viewholder.chat.v3;

import android.view.View;
import android.widget.ImageView;

import za.co.immedia.alchemy.R;

/**
 * A chat group in the list (group_list_item): the one-on-one row plus its description mark and
 * the join/leave button.
 */
public class GroupItemViewHolder extends GroupOneOnOneItemViewHolder {
    public View mChatGroupDescription;
    public ImageView mChatGroupJoinLeaveImageView;

    public GroupItemViewHolder(View itemView) {
        super(itemView);
        mChatGroupDescription = itemView.findViewById(R.id.group_description);
        mChatGroupJoinLeaveImageView = itemView.findViewById(R.id.join_leave_group);
    }
}
