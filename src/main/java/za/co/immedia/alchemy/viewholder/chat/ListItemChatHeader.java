/*
 * Holds the one text view of a date header row. The constructor looks it up from the inflated row
 * once, so binding code only sets its text.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.view.View;
import android.widget.TextView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.viewholder.BaseRecyclerViewHolder;

/**
 * A date header between messages.
 */
public class ListItemChatHeader extends BaseRecyclerViewHolder {

    public TextView mChatHeaderTextView;

    public ListItemChatHeader(View itemView) {
        super(itemView);
        mChatHeaderTextView = itemView.findViewById(R.id.header_item_chat_text_view);
    }
}
