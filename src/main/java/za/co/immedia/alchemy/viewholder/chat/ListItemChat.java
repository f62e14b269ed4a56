/*
 * Binds one chat message row: it looks up the row's views once, then offers setters that fill
 * text, toggle icon visibility, turn server timestamps into the device's date and time style,
 * attach long-press callbacks, build the sender header and avatar, and inflate one view per
 * reaction. Many views are optional, so most setters return or skip when findViewById found
 * nothing. The three timestamp setters share one parse order: first a pattern with fractional
 * seconds read at a fixed +02:00 offset, then a pattern ending in a numeric zone offset.
 * Subclasses such as the location holder add attachment views and reuse these setters while
 * binding.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.divider.MaterialDivider;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.GlideApp;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.ChatAdapterK;
import za.co.immedia.alchemy.adapters.ChatThreadAdapter;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.Reaction;
import za.co.immedia.alchemy.models.chat.enums.ChatDirection;
import za.co.immedia.alchemy.ui.RoundedImageView;
import za.co.immedia.alchemy.viewholder.BaseRecyclerViewHolder;

public class ListItemChat extends BaseRecyclerViewHolder {

    /**
     * Avatar views for inbound senders; initUsername shows the parent layout and fills either the
     * image avatar or the text avatar.
     */
    public ImageView mChatAvatarImageView;
    public TextView mChatAvatarTextView;
    public ProgressBar mChatAvatarLoadingIndicator;
    public RelativeLayout mChatAvatarParentLayout;

    public LinearLayout mChatItemLayout;
    public LinearLayout mBubbleLayout;
    public LinearLayout mBubbleParent;
    public TextView mChatItemMessageTextView;
    public TextView mChatItemTimeTextView;
    TextView mChatItemUsernameTextView;
    public ImageView mResendImageView;
    public LinearLayout mChatUsernameHeader;
    /**
     * Status icons; findViewById leaves any of these null when the inflated layout lacks its id,
     * so each toggle checks for null first.
     */
    ImageView mTrustedUserIconImageView,mPinIconImageView,mLockIconImageView,mStarIconImageView;
    public TextView mGroupNameTextView,mDateTextView;
    /**
     * reactionsLayout receives one inflated view per reaction; includeReactionsLayout is the
     * container that hideTimeText hides.
     */
    public LinearLayout reactionsLayout,includeReactionsLayout;
    public ConstraintLayout llReply;
    public TextView mReplyCount;
    public MaterialDivider mReplyDivider;
    public  LinearLayout mStarGroupHeader;

    /**
     * Resolves every view once at construction so binding never searches the tree again; any field
     * can be null for a layout without that id, and only some setters guard against it.
     */
    public ListItemChat(View itemView) {
        super(itemView);

        mChatItemMessageTextView = itemView.findViewById(R.id.list_item_chat_message_text_view);
        mChatItemTimeTextView = itemView.findViewById(R.id.list_item_chat_time_text_view);
        mBubbleParent = itemView.findViewById(R.id.parent_bubble);
        mBubbleLayout = itemView.findViewById(R.id.bubble_layout);
        mChatItemLayout = itemView.findViewById(R.id.list_item_chat_layout);
        mTrustedUserIconImageView = (ImageView) itemView.findViewById(R.id.list_item_chat_trusted_user_icon_image);
        mPinIconImageView =  itemView.findViewById(R.id.list_item_chat_pin);
        mLockIconImageView =  itemView.findViewById(R.id.list_item_chat_lock);
        mStarIconImageView =  itemView.findViewById(R.id.list_item_chat_star);
        mChatItemUsernameTextView = itemView.findViewById(R.id.list_item_chat_username_text_view);
        mChatUsernameHeader = itemView.findViewById(R.id.chat_bubble_username_header);
        mChatAvatarImageView = itemView.findViewById(R.id.avatar_image_view);
        mChatAvatarTextView = itemView.findViewById(R.id.avatar_text_view);
        mChatAvatarLoadingIndicator = itemView.findViewById(R.id.profile_avatar_loading_indicator);
        mChatAvatarParentLayout = itemView.findViewById(R.id.avatar_parent_layout);
        reactionsLayout = itemView.findViewById(R.id.reactions_layout);
        includeReactionsLayout = itemView.findViewById(R.id.include_reactions_layout);
        llReply = itemView.findViewById(R.id.llReply);
        mReplyCount= itemView.findViewById(R.id.tvReplyCount);
        mReplyDivider= itemView.findViewById(R.id.replyDivider);
        mResendImageView = itemView.findViewById(R.id.iv_resend);
        mGroupNameTextView =  itemView.findViewById(R.id.tvGroupName);
        mDateTextView =  itemView.findViewById(R.id.tvDate);
        mStarGroupHeader=itemView.findViewById(R.id.llStarGroup);
    }

    public void setMessageText(String message) {
        if (mChatItemMessageTextView == null) {
            return;
        }

        // Null or empty text hides the view. Otherwise each U+2028 line separator becomes a
        // newline and one newline is appended, so a, a line separator, then b shows a and b on
        // separate lines followed by a trailing newline.
        if(message != null && message.length() != 0){
        mChatItemMessageTextView.setText(String.format("%s\n", message.replaceAll("\u2028", "\n")));
        mChatItemMessageTextView.setVisibility(View.VISIBLE);
        } else {
            mChatItemMessageTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Zero hides the count; any other value, negatives included, is shown as a plain decimal in
     * the default locale, so 12 shows as 12.
     */
    public void setReplyCount(int replyCount) {
        if(replyCount == 0 ){
            mReplyCount.setVisibility(View.GONE);
        }else {
            mReplyCount.setText(String.format("%d",replyCount));
            mReplyCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when the layout has the starred-group header; it only ever shows the header, sets
     * the group name and passes the date through setDateText.
     */
    public void setStarGroupHeader(String groupName,String messageDate){
        if(mStarGroupHeader!=null) {
            mStarGroupHeader.setVisibility(View.VISIBLE);
            mGroupNameTextView.setText(groupName);
            setDateText(messageDate);
        }
    }
    /**
     * Runs after setUsername in initUsername, so its result wins over the badge hiding that an
     * empty name causes; a missing badge view makes it a no-op.
     */
    private void IsTrustedUser(boolean isTrustedUser) {

        if (isTrustedUser) {
            if (mTrustedUserIconImageView != null) {
                mTrustedUserIconImageView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTrustedUserIconImageView != null) {
                mTrustedUserIconImageView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The pin, star and lock toggles share one rule: true shows the icon, false removes it from
     * layout with GONE, and a missing icon view makes the call a no-op.
     */
    public void isChatPinned(boolean isChatPinned) {

        if (isChatPinned) {
            if (mPinIconImageView != null) {
                mPinIconImageView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mPinIconImageView != null) {
                mPinIconImageView.setVisibility(View.GONE);
            }
        }
    }
    public void isChatStarred(boolean isChatStarred) {

        if (isChatStarred) {
            if (mStarIconImageView != null) {
                mStarIconImageView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mStarIconImageView != null) {
                mStarIconImageView.setVisibility(View.GONE);
            }
        }
    }
    public void isChatLocked(boolean isChatLocked) {

        if (mLockIconImageView != null) {
            if (isChatLocked){
                mLockIconImageView.setVisibility(View.VISIBLE);
            }
            else {
                mLockIconImageView.setVisibility(View.GONE);
            }
        }
    }



    public void setTimeText(String timestamp) {

        if (mChatItemTimeTextView == null) {
            return;
        }

        // Clearing first means an empty or unparseable timestamp leaves a blank label rather than
        // the time of whatever message this row showed before.
        mChatItemTimeTextView.setText("");
        String updatedString = "";

        if (TextUtils.isEmpty(timestamp)) {
            return;
        }

        // The first parser expects fractional seconds and reads the clock fields at a fixed +02:00
        // offset; the second expects a trailing numeric offset such as +0200, which parse takes
        // from the string itself.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH);
        sdf2.setTimeZone(TimeZone.getTimeZone("CAT"));

        SimpleDateFormat timeFormatter;

        // Device time style, so the same instant shows as 14:05 on a 24-hour device and 2:05 PM on
        // a 12-hour one.
        DateFormat df = android.text.format.DateFormat.getTimeFormat(App.getAppContext());

        // Try the millisecond format first, then fall back to the zone-offset format
        try {
            // A string the first pattern rejects throws ParseException and drops into the second
            // pattern; if both fail the label stays empty.
            Date date = sdf.parse(timestamp);
            timeFormatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            if (date != null) {
                updatedString = df.format(date);
            }
        } catch (final ParseException e) {
            e.printStackTrace();

            try {
                Date date = sdf2.parse(timestamp);
                timeFormatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                if (date != null) {
                    updatedString = df.format(date);
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        mChatItemTimeTextView.setText(updatedString);
    }

    /**
     * Same parse order and blanking as setTimeText, but the label gets the device date followed by
     * the device time through getDateTimeFormat.
     */
    public void setDateTimeText(String timestamp) {

        if (mChatItemTimeTextView == null) {
            return;
        }

        mChatItemTimeTextView.setText("");
        String updatedString = "";
        SimpleDateFormat timeFormatter;

        if (TextUtils.isEmpty(timestamp)) {
            return;
        }

        DateFormat df = android.text.format.DateFormat.getTimeFormat(App.getAppContext());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH);
        sdf2.setTimeZone(TimeZone.getTimeZone("CAT"));
        try {
            Date date = sdf.parse(timestamp);

            timeFormatter = new SimpleDateFormat("d MMM yy HH:mm", Locale.ENGLISH);
            if (date != null) {
                updatedString = getDateTimeFormat(date);
            }
        } catch (final ParseException e) {
            e.printStackTrace();

            try {
                Date date = sdf2.parse(timestamp);
                timeFormatter = new SimpleDateFormat("d MMM yy HH:mm", Locale.ENGLISH);
                if (date != null) {
                    updatedString = getDateTimeFormat(date);
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        mChatItemTimeTextView.setText(updatedString);
    }

    /**
     * Fills mDateTextView in the device date style. An empty timestamp returns before touching the
     * view, so it keeps its current text; a timestamp neither pattern accepts sets it to empty.
     */
    public void setDateText(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH);
        sdf2.setTimeZone(TimeZone.getTimeZone("CAT"));

        String updatedString="";

        // Used only by the fallback branch; it gives the same device date style that getDateFormat
        // gives the first branch.
        DateFormat df = android.text.format.DateFormat.getDateFormat(App.getAppContext());
        try {
            Date date = sdf.parse(timestamp);
            if (date != null) {
                updatedString = getDateFormat(date);
            }
        } catch (final ParseException e) {
            e.printStackTrace();

            try {
                Date date = sdf2.parse(timestamp);
                if (date != null) {
                    updatedString = df.format(date);
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        mDateTextView.setText(updatedString);
    }


    /**
     * Joins the device's date and time styles with one space; both format in the device's default
     * zone, not the offset used for parsing.
     */
    private String getDateTimeFormat(Date date) {
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(App.getAppContext());
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(App.getAppContext());
        return dateFormat.format(date) + " " + timeFormat.format(date);
    }

    private String getDateFormat(Date date) {
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(App.getAppContext());
        return dateFormat.format(date);
    }

    /**
     * Hides includeReactionsLayout, not mChatItemTimeTextView; returns when the layout has no such
     * container.
     */
    public void hideTimeText() {

        if (includeReactionsLayout == null) {
            return;
        }

        includeReactionsLayout.setVisibility(View.GONE);
    }

    public void hideMessageText() {

        if (mChatItemMessageTextView == null) {
            return;
        }

        mChatItemMessageTextView.setVisibility(View.GONE);
    }

    /**
     * Returning false leaves the long click unconsumed, so the view's own long-press handling can
     * still run after the callback. Each bind replaces the previous listener, so the callback
     * always gets the message bound last.
     */
    public void setLongClickListener(final ChatAdapterK.ChatInteractionInterface interactionInterface, final ChatItemResponse chatMessage) {

        mChatItemMessageTextView.setOnLongClickListener(view -> {
            interactionInterface.onTextLongPress(chatMessage);
            return false;
        });
    }

    /**
     * Same behaviour for the thread adapter's callback type; the two overloads differ only in
     * which interface they accept.
     */
    public void setLongClickListener(final ChatThreadAdapter.ChatInteractionInterface interactionInterface, final ChatItemResponse chatMessage) {

        mChatItemMessageTextView.setOnLongClickListener(view -> {
            interactionInterface.onTextLongPress(chatMessage);
            return false;
        });
    }



    /**
     * Does nothing unless both the name view and the trusted badge exist. An empty name hides
     * both. A non-empty name sets the text and shows the name view.
     */
    public void setUsername(String username) {

        if (mChatItemUsernameTextView == null || mTrustedUserIconImageView == null) {
            return;
        }

        if (!TextUtils.isEmpty(username)) {
            mChatItemUsernameTextView.setText(username);
            mChatItemUsernameTextView.setVisibility(View.VISIBLE);
        } else {
            mChatItemUsernameTextView.setVisibility(View.GONE);
            mTrustedUserIconImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Inbound images drop their corner radius to 0, while outbound ones keep the radius they had;
     * Glide shows the placeholder drawable until the URL loads.
     */
    void setThumbnail(String url, RoundedImageView mChatItemImageView, boolean inBound) {

        mChatItemImageView.setVisibility(View.VISIBLE);
        if (inBound)
            mChatItemImageView.setCornerRadius(0);

        GlideApp.with(mChatItemImageView.getContext()).load(url).placeholder(R.drawable.bg_chat_group_placeholder).into(mChatItemImageView);
    }


    /**
     * Outbound messages hide the whole sender header and return without touching the name, badge
     * or avatar. Inbound ones need sender and sender.profileImage to be non-null, since both are
     * read without checks.
     */
    public void initUsername(ChatItemResponse chatMessage) {
        if (chatMessage.getDirection() == ChatDirection.OUTBOUND) {
            mChatUsernameHeader.setVisibility(View.GONE);
            return;
        }

        mChatUsernameHeader.setVisibility(View.VISIBLE);
        ProfileHelper profileHelper = new ProfileHelper(mChatAvatarImageView, mChatAvatarTextView);
        setUsername(chatMessage.sender.username);
        IsTrustedUser(chatMessage.sender.trustedSender);

        if(mChatAvatarParentLayout != null)
            mChatAvatarParentLayout.setVisibility(View.VISIBLE);

        // A non-empty thumbnail URL loads an image avatar only when both the loading indicator and
        // the image view exist; an empty one falls back to a text avatar built from the username
        // when the text view exists.
        if (!TextUtils.isEmpty(chatMessage.sender.profileImage.thumbnail)) {
            if(mChatAvatarLoadingIndicator != null && mChatAvatarImageView != null) {
                profileHelper.setAvatarForImage(chatMessage.sender.profileImage.thumbnail, mChatAvatarImageView.getContext(), mChatAvatarLoadingIndicator);
            }
        } else if (mChatAvatarTextView != null) {
            profileHelper.setAvatarForText(chatMessage.sender.username, mChatAvatarTextView.getContext(), false);
        }
    }

    /**
     * Clears views left from a previous bind, then adds one view per reaction in list order and
     * shows the container; the reaction list must be non-null.
     */
    public void initReactions(ChatItemResponse item) {
        LayoutInflater layoutInflater = null;
        List<Reaction> reactions = item.getReactionList();
        if (reactionsLayout != null) {
            layoutInflater = LayoutInflater.from(reactionsLayout.getContext());
            reactionsLayout.removeAllViewsInLayout();

            if (reactions.size() > 0) {
                for (Reaction reaction : reactions) {
                    reactionsLayout.addView(getReactionView(reaction, layoutInflater,item));
                }
                reactionsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null only when no inflater is given, which initReactions never does. Inflating with
     * a null parent discards the root's XML layout parameters, so addView applies LinearLayout
     * defaults. The count uses the outbound text colour for outbound messages and the inbound
     * colour otherwise.
     */
    private View getReactionView(Reaction reaction, LayoutInflater layoutInflater, ChatItemResponse chatItemResponse) {
        String emoji = reaction.getReactionEmoji(reaction.getReaction());
        String count = reaction.getCount().toString();
        View resultView = null;

        if (layoutInflater != null) {
            resultView = layoutInflater.inflate(R.layout.reaction_item, null);
            EmojiTextView reactionEmoji = resultView.findViewById(R.id.reaction_emoji);
            reactionEmoji.setText(emoji);
            TextView reactionCount = resultView.findViewById(R.id.reaction_count);
            reactionCount.setText(count);
            if (chatItemResponse.getDirection() == ChatDirection.OUTBOUND) {
                reactionCount.setTextColor(ContextCompat.getColor(reactionCount.getContext(), R.color.messageTextOutbound));
            } else {
                reactionCount.setTextColor(ContextCompat.getColor(reactionCount.getContext(), R.color.messageTextInbound));
            }
        }
        return resultView;
    }
}
