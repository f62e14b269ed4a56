/*
 * Binds a thread video row. initVideoPreview keeps the first attachment and draws its thumbnail
 * through the parent's setThumbnail, and getVideoUri and getContentType then read that kept
 * attachment. Both getters need a prior bind, because the field stays null until then.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.view.View;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.Attachment;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.enums.AttachmentType;
import za.co.immedia.alchemy.models.chat.enums.ChatDirection;
import za.co.immedia.alchemy.ui.RoundedImageView;

/**
 * A video row: the first attachment's thumbnail with the play overlay; a tap plays its value.
 */
public class ListItemChatThreadVideo extends ListItemChatThread {

    public RoundedImageView mChatItemVideoView;
    private Attachment attachment;

    public ListItemChatThreadVideo(View view) {
        super(view);
        mChatItemVideoView = itemView.findViewById(R.id.id_list_item_thumbnail_image_view);
        View play = itemView.findViewById(R.id.id_list_item_video_play);
        // The play overlay may be missing from the layout. When it is present, it is forced
        // visible.
        if (play != null) {
            play.setVisibility(View.VISIBLE);
        }
    }

    public void initVideoPreview(ChatItemResponse chatItemResponse) {
        // An item with no attachments makes get(0) throw IndexOutOfBoundsException.
        attachment = chatItemResponse.getAttachments().get(0);
        setThumbnail(attachment.thumbnail, mChatItemVideoView, chatItemResponse.getDirection() == ChatDirection.INBOUND);
    }

    public String getVideoUri() {
        return attachment.messageAttachmentValue;
    }

    public AttachmentType getContentType() {
        return attachment.getAttachmentType();
    }
}
