/*
 * Binds a chat row for image messages. It draws a remote thumbnail, a local file thumbnail or a
 * missing-file notice, and shows a more icon when a message carries several images.
 * initImagePreview refills attachmentsList on each bind. The more icon and getImageUriList both
 * read that list, so the two agree with the last bind.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.Attachment;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.enums.ChatDirection;
import za.co.immedia.alchemy.ui.RoundedImageView;

public class ListItemChatThreadImage extends ListItemChatThread {

    public RoundedImageView mChatItemImageView;
    public TextView mChatItemFileNotExist;

    public ImageView mMoreImageView;

    /**
     * Holds only the image-typed attachments of the last bind, so a recycled row never keeps an
     * earlier message's images.
     */
    private final ArrayList<Attachment> attachmentsList = new ArrayList<>();
    public RelativeLayout mParentLayout;

    public ListItemChatThreadImage(View view) {
        super(view);
        mChatItemImageView = itemView.findViewById(R.id.id_list_item_thumbnail_image_view);
        mChatItemFileNotExist = itemView.findViewById(R.id.id_list_item_file_not_exist);
        mMoreImageView = itemView.findViewById(R.id.id_more_image_view);
    }

    public void initImagePreview(ChatItemResponse chatItemResponse) {
        // Resetting first hides the more icon even when a later branch never refills the list.
        attachmentsList.clear();
        setMultiImages();

        // An empty local path selects the remote branch: the first attachment's thumbnail is drawn
        // and the image attachments are collected.
        if (chatItemResponse.localFilePath.isEmpty()) {
            mChatItemFileNotExist.setVisibility(View.GONE);
            setThumbnail(chatItemResponse.getAttachments().get(0).thumbnail,
                    mChatItemImageView, chatItemResponse.getDirection() == ChatDirection.INBOUND);

            attachmentsList.clear();
            for (int i = 0; i < chatItemResponse.getAttachments().size(); i++) {
                // Types are compared lower-cased with Locale.ROOT, so IMAGE and Image both match.
                // For attachments typed image, video and Image the list holds two, and the more
                // icon shows.
                if (chatItemResponse.getAttachments().get(i)
                        .messageAttachmentType.toLowerCase(Locale.ROOT).equals("image")) {
                    attachmentsList.add(chatItemResponse.getAttachments().get(i));
                }
            }
            setMultiImages();
        } else if (isFileExist(chatItemResponse.getAttachments().get(0).thumbnail)) {
            mChatItemFileNotExist.setVisibility(View.GONE);
            setThumbnail(chatItemResponse.getAttachments().get(0).thumbnail,
                    mChatItemImageView, chatItemResponse.getDirection() == ChatDirection.INBOUND);
        } else {
            // Neither a usable thumbnail file nor a remote path exists, so the notice takes the
            // image's place.
            mChatItemFileNotExist.setVisibility(View.VISIBLE);
            mChatItemImageView.setVisibility(View.GONE);
        }
    }

    /**
     * True only for a path that exists and is not a directory. A null path makes the File
     * constructor throw.
     */
    private boolean isFileExist(String localFilePath) {
        File file = new File(localFilePath);
        return file.exists() && !file.isDirectory();
    }

    private void setMultiImages() {
        mMoreImageView.setVisibility((attachmentsList.size() > 1) ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the values collected by the last bind. The list is empty unless that bind took the
     * no-local-path branch and some matched.
     */
    public ArrayList<String> getImageUriList() {
        ArrayList<String> imageUriList = new ArrayList<>();
        for (Attachment attachment : attachmentsList) {
            imageUriList.add(attachment.messageAttachmentValue);
        }
        return imageUriList;
    }
}
