/*
 * Shows a GIF message as its first attachment's thumbnail with a play marker. It keeps the bound
 * message so that a tap can later ask for the GIF's address through getGifUri.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.view.View;
import android.widget.ImageView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.Attachment;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.enums.ChatDirection;
import za.co.immedia.alchemy.ui.RoundedImageView;

public class ListItemChatGif extends ListItemChat {

    public RoundedImageView mChatItemImageView;

    public ImageView mMoreImageView;

    public View mChatGifPlay;


    private ChatItemResponse chatItemResponse;

    public ListItemChatGif(View view) {
        super(view);
        mChatItemImageView = itemView.findViewById(R.id.id_list_item_thumbnail_image_view);
        mMoreImageView = itemView.findViewById(R.id.id_more_image_view);

        mChatGifPlay = itemView.findViewById(R.id.id_list_item_video_play);
        // The marker is made visible once here, and nothing in this class hides it.
        mChatGifPlay.setVisibility(View.VISIBLE);
    }

    public void initGifPreview(ChatItemResponse messageData) {
        // getGifUri reads this field, so initGifPreview must have run before it is called.
        chatItemResponse = messageData;

        setThumbnail(messageData.getAttachments().get(0).thumbnail,
                mChatItemImageView, messageData.getDirection() == ChatDirection.INBOUND);
    }

    public String getGifUri() {
        // Returns the attachment's value, not its thumbnail, taken from the last bound message.
        Attachment attachment = chatItemResponse.getAttachments().get(0);
        return attachment.messageAttachmentValue;
    }
}
