/*
 * Shows a blocked-conversation notice in a chat row, with a title and a body.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.view.View;
import android.widget.TextView;

import za.co.immedia.alchemy.R;

public class ListItemChatBlock extends ListItemChat {

	public TextView mChatItemTVReportTitle = null;
	public TextView mChatItemTVReportBody = null;

	public ListItemChatBlock(View itemView) {
		super(itemView);

		mChatItemTVReportTitle = itemView.findViewById(R.id.txt_blocked_Title);
		mChatItemTVReportBody = itemView.findViewById(R.id.txt_blocked_body);
	}

	/**
	 * Both texts come from fixed string resources, so the notice is the same for every message.
	 */
	public void setTitleBlock(){
		mChatItemTVReportTitle.setText(R.string.cm_block_title);
		mChatItemTVReportBody.setText(R.string.cm_block_body);
	}

}
