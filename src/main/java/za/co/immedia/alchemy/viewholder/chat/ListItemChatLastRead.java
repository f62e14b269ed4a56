package za.co.immedia.alchemy.viewholder.chat;

import android.view.View;

import za.co.immedia.alchemy.viewholder.BaseRecyclerViewHolder;

/**
 * The "unread messages" marker after the last message read.
 */
public class ListItemChatLastRead extends BaseRecyclerViewHolder {

    public View lastReadLayout;

    public ListItemChatLastRead(View itemView) {
        super(itemView);
        lastReadLayout = itemView;
    }
}
