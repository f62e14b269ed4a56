/*
 * Binds a report row whose only view is a title text. The constructor finds the title, and
 * setTitleReport then picks its background from the message direction.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.view.View;
import android.widget.TextView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.enums.ChatDirection;

public class ListItemChatReport extends ListItemChat {

    public TextView mChatItemTVReportTitle;

    public ListItemChatReport(View view) {
        super(view);
        // The id lookup runs once for each holder rather than on every bind.
        mChatItemTVReportTitle = itemView.findViewById(R.id.txt_blocked_Title);
    }

    /**
     * Only outbound items get the rounded top-left background. Inbound items are not touched here.
     */
    public void setTitleReport(ChatItemResponse chatItemResponse) {
        if (chatItemResponse.getDirection() == ChatDirection.OUTBOUND) {
            mChatItemTVReportTitle.setBackgroundResource(R.drawable.drawable_background_top_left_rounded);
        }
    }
}
