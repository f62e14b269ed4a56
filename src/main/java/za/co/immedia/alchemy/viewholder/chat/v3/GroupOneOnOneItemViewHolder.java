/*
 * Holds the views of one group row inside an expandable list. The constructor looks each view up
 * once by ID and exposes it as a public field for the adapter to fill in; only the card's click
 * handling has a method of its own.
 */
package za.co.immedia.alchemy.viewholder.chat.v3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import za.co.immedia.alchemy.R;

public class GroupOneOnOneItemViewHolder extends ChildViewHolder {

    public MaterialCardView mChatGroupCardView;
    public TextView mChatGroupTitleTextView;
    public TextView mChatGroupMemberCountTextView;
    public ImageView mChatGroupSpeakerIcon;
    public TextView mChatGroupUnreadCountTextView;
    public ImageView mChatGroupBackgroundImageView;
    public TextView mChatGroupPrivate;
    public ImageView mChatGroupMuteUnMuteImageView;

    public ImageView mOptions;

    /**
     * findViewById gives null for an ID absent from the layout, so a row inflated from a different
     * layout gets null fields rather than an error.
     */
    public GroupOneOnOneItemViewHolder(View itemView) {
        super(itemView);
        mChatGroupCardView = itemView.findViewById(R.id.chat_group_cardview);
        mChatGroupTitleTextView = itemView.findViewById(R.id.chat_group_title);
        mChatGroupMemberCountTextView = itemView.findViewById(R.id.chat_group_member_count);
        mChatGroupSpeakerIcon = itemView.findViewById(R.id.iv_speaker_ic);
        mChatGroupUnreadCountTextView = itemView.findViewById(R.id.chat_group_unread_count);
        mChatGroupBackgroundImageView = itemView.findViewById(R.id.chat_group_background_image);
        mChatGroupPrivate = itemView.findViewById(R.id.private_public_group_text);
        mChatGroupMuteUnMuteImageView = itemView.findViewById(R.id.mute_unmute_group);

        mOptions = itemView.findViewById(R.id.iv_options);
    }

    /**
     * Only the card receives the listener; passing null removes it.
     */
    public void setCardViewOnClickListener(View.OnClickListener clickListener) {
        mChatGroupCardView.setOnClickListener(clickListener);
    }
}
