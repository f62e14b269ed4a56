/*
 * Shows a file attachment row with a bubble, an icon and the file's name; only the name is set
 * here.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;

public class ListItemChatFile extends ListItemChat {

	public LinearLayout filePreviewBackground;
	public ImageView fileIconView;
	public TextView fileNameView;

	public ListItemChatFile(View itemView) {
		super(itemView);
		filePreviewBackground = itemView.findViewById(R.id.file_preview_bubble);
		fileIconView = itemView.findViewById(R.id.file_icon);
		fileNameView = itemView.findViewById(R.id.file_name);
	}

	public void initFilePreview(ChatItemResponse chatItemResponse) {
		// Reads only the first attachment, so the message needs at least one; get(0) throws on an
		// empty list.
		setFileName(chatItemResponse.attachments.get(0).originalFileName);
	}

	private void setFileName(String fileName) {
		// A null or empty name shows the default file name resource instead.
		if (!TextUtils.isEmpty(fileName)) {
			fileNameView.setText(fileName);
		} else {
			fileNameView.setText(R.string.default_file_name);
		}
	}
}
