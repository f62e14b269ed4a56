package za.co.immedia.alchemy.models.chat;

import java.io.Serializable;

/**
 * Link preview of a message (the urlData column of chat_messages, stored as JSON). Nothing in the
 * tree reads its fields yet.
 */
public class UrlPreviewData implements Serializable {
}
