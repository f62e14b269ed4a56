/*
 * A vertical bubble for the moderation dialogs. It inflates the message layout, then appends a
 * tail view, and hides every optional part until a setter shows it. setMessage and hideMessage
 * toggle the text and the first attachment's preview. setUsername fills the name and avatar row,
 * and setTrustedStatus toggles its trusted badge.
 */
package za.co.immedia.alchemy.ui.contentmoderation.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.CmMessageBubbleBinding;
import za.co.immedia.alchemy.models.chat.Attachment;
import za.co.immedia.alchemy.viewholder.chat.ProfileHelper;
import za.co.immedia.alchemy.GlideApp;

/**
 * A message or a member as the moderation dialogs show it: the sender's avatar and name, then the
 * message text and the first attachment's thumbnail. Below the bubble (child 1) is its tail, which
 * a screen that sizes the bubble itself removes.
 */
public class CmMessageBubble extends LinearLayout {

    private final CmMessageBubbleBinding binding;

    public CmMessageBubble(Context context) {
        this(context, null);
    }

    public CmMessageBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching to this adds the inflated layout as child 0, before the tail is added as child
        // 1.
        binding = CmMessageBubbleBinding.inflate(LayoutInflater.from(context), this, true);
        View tail = new View(context);
        tail.setBackgroundResource(R.drawable.cm_bubble_tail);
        // The tail is 12 by 8 dp converted to pixels. At density 2 that is 24 by 16 px, and the
        // int cast drops any fraction.
        addView(tail, new LayoutParams((int) (12 * getResources().getDisplayMetrics().density),
                (int) (8 * getResources().getDisplayMetrics().density)));
        // Pin, header, trusted badge, loading indicator and attachment parts start hidden. Of
        // these, only the trusted badge and the preview are shown again by this class.
        binding.attachmentIconImageView.setVisibility(GONE);
        binding.attachmentPreviewImageView.setVisibility(GONE);
        binding.usernameLayout.listItemChatThreadPin.setVisibility(GONE);
        binding.usernameLayout.tvHeaderMessage.setVisibility(GONE);
        binding.usernameLayout.listItemChatTrustedUserIconImage.setVisibility(GONE);
        binding.usernameLayout.profileAvatarLoadingIndicator.setVisibility(GONE);
    }

    public void setMessage(String message, List<Attachment> attachments) {
        // Null or empty text hides the message view instead of leaving a blank line.
        binding.messageTextView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        binding.messageTextView.setText(message);
        // Only the first attachment is previewed. A null or empty list counts as no attachment.
        Attachment first = attachments == null || attachments.isEmpty() ? null : attachments.get(0);
        String thumbnail = first == null ? null : first.thumbnail;
        binding.attachmentPreviewImageView.setVisibility(TextUtils.isEmpty(thumbnail) ? GONE : VISIBLE);
        // Glide loads only a non-empty thumbnail address. Otherwise the preview just stays hidden.
        if (!TextUtils.isEmpty(thumbnail)) {
            GlideApp.with(getContext()).load(thumbnail).into(binding.attachmentPreviewImageView);
        }
    }

    /**
     * Hides the message, icon and preview but leaves the name row. A later setMessage can show the
     * text and preview again.
     */
    public void hideMessage() {
        binding.messageTextView.setVisibility(GONE);
        binding.attachmentIconImageView.setVisibility(GONE);
        binding.attachmentPreviewImageView.setVisibility(GONE);
    }

    /** The name, and the avatar from the thumbnail, or the name's initials without one. */
    public void setUsername(String username, String thumbnail) {
        binding.usernameLayout.listItemChatUsernameTextView.setText(username);
        // Each call wraps the avatar image and text views in a new ProfileHelper.
        ProfileHelper avatar = new ProfileHelper(binding.usernameLayout.avatarImageView, binding.usernameLayout.avatarTextView);
        if (TextUtils.isEmpty(thumbnail)) {
            avatar.setAvatarForText(username, getContext(), false);
        } else {
            avatar.setAvatarForImage(thumbnail, getContext(), binding.usernameLayout.profileAvatarLoadingIndicator);
        }
    }

    /**
     * Toggles the badge that the constructor hides by default.
     */
    public void setTrustedStatus(boolean trusted) {
        binding.usernameLayout.listItemChatTrustedUserIconImage.setVisibility(trusted ? VISIBLE : GONE);
    }
}
