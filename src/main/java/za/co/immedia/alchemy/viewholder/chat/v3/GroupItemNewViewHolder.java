/*
 * Adds a description and a thread image to the one-on-one group row. The mute, title and options
 * fields hide the parent's fields of the same names. They are found by the same IDs in the same
 * row, so both copies refer to the same views.
 */
package za.co.immedia.alchemy.viewholder.chat.v3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import za.co.immedia.alchemy.R;

public class GroupItemNewViewHolder extends GroupOneOnOneItemViewHolder {

    public ImageView mChatGroupMuteUnMuteImageView;
    public TextView mChatGroupDescription;
    public TextView mChatGroupTitleTextView;


    public ImageView mThreadImageView;

    public ImageView mOptions;

    public GroupItemNewViewHolder(View itemView) {
        super(itemView);
        mChatGroupMuteUnMuteImageView = itemView.findViewById(R.id.mute_unmute_group);
        mChatGroupDescription = itemView.findViewById(R.id.chat_group_description);
        mChatGroupTitleTextView = itemView.findViewById(R.id.chat_group_title);

        mThreadImageView = itemView.findViewById(R.id.ivThread);
        mOptions = itemView.findViewById(R.id.iv_options);
    }
}
