/*
 * Shows, above a reply, the message it answers: the parent's sender name and text, then a
 * thumbnail and an icon picked by the type of the parent's first attachment. Two switches run on
 * that type, the first for the thumbnail and the second for the icon and its spacer. A type
 * missing from a switch leaves those views as they were. When the message has no parent, nothing
 * in the row is changed.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.Attachment;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.enums.AttachmentType;

public class ListItemChatReply extends ListItemChat {

    public LinearLayout replyMessageLayout;
    public TextView messageTextView;
    public CardView thumbnailCardView;
    public ImageView thumbnailImageView;
    public ImageView iconImageView;
    public EmojiconTextView usernameTextView;
    public View horizontalSpacer;

    private ChatItemResponse parentMessage;

    private ReplyHelper replyHelper;

    public ListItemChatReply(View view) {
        super(view);
        replyMessageLayout = itemView.findViewById(R.id.reply_message_layout);
        usernameTextView = itemView.findViewById(R.id.list_item_chat_reply_username_text_view);
        usernameTextView = itemView.findViewById(R.id.list_item_chat_reply_username_text_view);
        messageTextView = itemView.findViewById(R.id.list_item_chat_reply_message_text_view);
        thumbnailCardView = itemView.findViewById(R.id.list_item_chat_reply_thumbnail_card_view);
        thumbnailImageView = itemView.findViewById(R.id.list_item_chat_reply_thumbnail_image_view);
        iconImageView = itemView.findViewById(R.id.list_item_chat_reply_icon_image_view);
        horizontalSpacer = itemView.findViewById(R.id.list_item_chat_reply_spacer_view);
    }

    public void initReplyLayout(final ChatItemResponse chat) {
        // A new helper is made on each bind from the row's context; setReplyText and setReplyIcon
        // use it, so it is made before them.
        replyHelper = new ReplyHelper(itemView.getContext());

        parentMessage = chat.getParentMessage();
        if (parentMessage != null) {
            replyMessageLayout.setVisibility(View.VISIBLE);
            setReplyText();

            if (!parentMessage.getAttachments().isEmpty()) {
                // Only the first attachment decides the thumbnail and the icon.
                Attachment attachment = parentMessage.getAttachments().get(0);
                AttachmentType attachmentType = attachment.getAttachmentType();

                // Visual types load a thumbnail, and file, location, contact card and link types
                // hide it.
                switch (attachmentType) {
                    case PICTURE:
                    case GIF:
                    case VIDEO:
                        setReplyThumbNail(attachment);
                        break;
                    case FILE:
                    case LOCATION:
                    case CONTACT_CARD:
                    case AUDIO:
                    case URL:
                    case VIDEOLINK:
                    case YOUTUBE:
                    case HYPER_LINK:
                        thumbnailCardView.setVisibility(View.GONE);
                        thumbnailImageView.setVisibility(View.GONE);
                        break;
                }
                // Icon types go through setReplyIcon, which shows an icon only when ReplyHelper
                // has a drawable. PICTURE and GIF get the image-stack icon and FILE the file icon;
                // VIDEO, LOCATION, CONTACT_CARD and AUDIO get -1, which leaves the icon and spacer
                // unchanged. A VIDEO parent therefore loads a thumbnail but keeps whatever icon
                // state the row already had.
                switch (attachmentType) {
                    case PICTURE:
                    case VIDEO:
                    case FILE:
                    case LOCATION:
                    case CONTACT_CARD:
                    case AUDIO:
                    case GIF:
                        setReplyIcon(attachment);
                        break;
                    case URL:
                    case VIDEOLINK:
                    case YOUTUBE:
                    case HYPER_LINK:
                        horizontalSpacer.setVisibility(View.GONE);
                        iconImageView.setVisibility(View.GONE);
                        break;
                }
            } else {
                // With no attachments, the icon and thumbnail are hidden but the spacer is left as
                // it was.
                iconImageView.setVisibility(View.GONE);
                thumbnailImageView.setVisibility(View.GONE);
                thumbnailCardView.setVisibility(View.GONE);
            }
        }
    }

    private void setReplyText() {
        // The username comes from the parent's sender. The text comes from ReplyHelper, which
        // falls back to the first attachment's original file name and then to its type string when
        // the message is empty, so an empty message with "report.pdf" attached shows "report.pdf".
        usernameTextView.setText(parentMessage.getSender().username);
        usernameTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(replyHelper.getReplyText(parentMessage));
    }

    private void setReplyIcon(Attachment attachment) {
        // -1 means the type has no drawable, and then nothing changes; a null attachment is
        // skipped the same way.
        if (attachment != null && replyHelper.getIconForAttachment(attachment.getAttachmentType()) != -1) {
            iconImageView.setImageResource(replyHelper.getIconForAttachment(attachment.getAttachmentType()));
            iconImageView.setVisibility(View.VISIBLE);
            horizontalSpacer.setVisibility(View.VISIBLE);
        }
    }

    private void setReplyThumbNail(Attachment attachment) {
        // A null thumbnail leaves the card and image as they were; otherwise Glide loads it into
        // the image and shows the placeholder drawable until it arrives.
        if (attachment.thumbnail != null) {
            thumbnailCardView.setVisibility(View.VISIBLE);
            thumbnailImageView.setVisibility(View.VISIBLE);

            Glide.with(thumbnailImageView.getContext())
                    .load(attachment.thumbnail)
                    .placeholder(R.drawable.bg_placeholder)
                    .into(thumbnailImageView);
        }
    }
}
