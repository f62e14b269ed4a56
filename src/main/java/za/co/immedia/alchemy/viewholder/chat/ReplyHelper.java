package za.co.immedia.alchemy.viewholder.chat;

import android.content.Context;
import android.text.TextUtils;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.Attachment;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.enums.AttachmentType;

/**
 * Text and icon for the quoted parent message of a reply row.
 */
class ReplyHelper {

    private final Context context;

    ReplyHelper(Context context) {
        this.context = context;
    }

    /** The parent's text, or its first attachment's file name or type when it has no text. */
    String getReplyText(ChatItemResponse parentMessage) {
        if (!TextUtils.isEmpty(parentMessage.message) || parentMessage.getAttachments() == null
                || parentMessage.getAttachments().isEmpty()) {
            return parentMessage.message;
        }
        Attachment attachment = parentMessage.getAttachments().get(0);
        if (!TextUtils.isEmpty(attachment.originalFileName)) {
            return attachment.originalFileName;
        }
        return attachment.messageAttachmentType;
    }

    /** A drawable for the attachment's type, or -1 when the type has none. */
    int getIconForAttachment(AttachmentType type) {
        if (type == null) {
            return -1;
        }
        switch (type) {
            case PICTURE:
            case GIF:
                return R.drawable.ic_image_stack;
            case FILE:
                return R.drawable.ic_file_unkown;
            default:
                return -1;
        }
    }
}
