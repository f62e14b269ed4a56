/*
 * Binds one message row in a chat list. The constructor looks up every child view once, and the
 * adapter then calls the setters to fill text, times, icons, avatar and reactions. Many lookups
 * may return null because layouts differ, so most setters check their view first and do nothing
 * when it is absent. Timestamps are parsed with a fractional-seconds pattern first and an offset
 * pattern as fallback. They are then shown in the device's own date and time formats, read from
 * the app context. The audio, blocked and file holders extend this class with views of their own.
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

public class ListItemChatThread extends BaseRecyclerViewHolder {

	public TextView mChatItemMessageTextView;
	public LinearLayout reactionsLayout;
	public TextView mChatItemTimeTextView;
	public LinearLayout mBubbleParent;
	public LinearLayout mBubbleLayout;
	public LinearLayout mChatItemLayout;
	public LinearLayout mChatUsernameHeader;
	public ProgressBar mChatAvatarLoadingIndicator;
	public RelativeLayout mChatAvatarParentLayout;
	public TextView mChatAvatarTextView;
	public ImageView mChatAvatarImageView;
	public ConstraintLayout llReply;
	public TextView mReplyCount;
	public MaterialDivider mReplyDivider;
	public ImageView mResendImageView;
	public LinearLayout includeReactionsLayout;
	public LinearLayout mStarGroupHeader;
	public TextView mGroupNameTextView;
	public TextView mDateTextView;
	ImageView mTrustedUserIconImageView;
	ImageView mPinIconImageView;
	ImageView mLockIconImageView;
	ImageView mStarIconImageView;
	TextView mChatItemUsernameTextView;


	public ListItemChatThread(View itemView) {
		super(itemView);
		mChatItemMessageTextView = itemView.findViewById(R.id.list_item_chat_message_text_view);
		mChatItemTimeTextView = itemView.findViewById(R.id.list_item_chat_time_text_view);
		mBubbleParent = itemView.findViewById(R.id.parent_bubble);
		mBubbleLayout = itemView.findViewById(R.id.bubble_layout);
		mChatItemLayout = itemView.findViewById(R.id.list_item_chat_layout);
		mTrustedUserIconImageView = itemView.findViewById(R.id.list_item_chat_trusted_user_icon_image);
		mPinIconImageView = itemView.findViewById(R.id.list_item_chat_pin);
		mLockIconImageView = itemView.findViewById(R.id.list_item_chat_lock);
		mStarIconImageView = itemView.findViewById(R.id.list_item_chat_star);
		mChatItemUsernameTextView = itemView.findViewById(R.id.list_item_chat_username_text_view);
		mChatUsernameHeader = itemView.findViewById(R.id.chat_bubble_username_header);
		mChatAvatarImageView = itemView.findViewById(R.id.avatar_image_view);
		mChatAvatarTextView = itemView.findViewById(R.id.avatar_text_view);
		mChatAvatarLoadingIndicator = itemView.findViewById(R.id.profile_avatar_loading_indicator);
		mChatAvatarParentLayout = itemView.findViewById(R.id.avatar_parent_layout);
		reactionsLayout = itemView.findViewById(R.id.reactions_layout);
		includeReactionsLayout = itemView.findViewById(R.id.include_reactions_layout);
		llReply = itemView.findViewById(R.id.llReply);
		mReplyCount = itemView.findViewById(R.id.tvReplyCount);
		mReplyDivider = itemView.findViewById(R.id.replyDivider);
		mResendImageView = itemView.findViewById(R.id.iv_resend);
		mStarGroupHeader = itemView.findViewById(R.id.llStarGroup);
		mGroupNameTextView = itemView.findViewById(R.id.tvGroupName);
		mDateTextView = itemView.findViewById(R.id.tvDate);
	}

	/**
	 * Shows the header with the group name and date. A layout without the header skips everything,
	 * including the date view.
	 */
	public void setStarGroupHeader(String groupName, String date) {
		if(mStarGroupHeader != null) {
			mStarGroupHeader.setVisibility(View.VISIBLE);
			mGroupNameTextView.setText(groupName);
			setDateText(date);
		}
	}

	public void setMessageText(String messageText) {
		if (mChatItemMessageTextView == null) {
			return;
		}

		// Null or empty text hides the message view instead of showing a blank line.
		if (messageText == null ||
						messageText.length() == 0) {
			mChatItemMessageTextView.setVisibility(View.GONE);
		} else {
			// Unicode line separators (U+2028) become ordinary newlines, and one newline is
			// appended, so "hi" is set as "hi\n".
			mChatItemMessageTextView.setText(String.format("%s\n", messageText.replaceAll("\u2028", "\n")));
			mChatItemMessageTextView.setVisibility(View.VISIBLE);
		}
	}

	public void setReplyCount(int replyCount) {
		// Zero hides the counter; any other value, such as 3, is shown as its decimal text.
		if (replyCount == 0) {
			mReplyCount.setVisibility(View.GONE);
		} else {
			mReplyCount.setText(String.format("%d", replyCount));
			mReplyCount.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the trusted badge only for a trusted sender; a null icon view makes this a no-op. The
	 * pin, star and lock toggles below follow the same pattern.
	 */
	private void IsTrustedUser(boolean trustedSender) {
		if (trustedSender && mTrustedUserIconImageView != null) {
			mTrustedUserIconImageView.setVisibility(View.VISIBLE);

		} else if (mTrustedUserIconImageView != null) {
			mTrustedUserIconImageView.setVisibility(View.GONE);
		}
	}

	public void isChatPinned(boolean isPinned) {
		if (isPinned && mPinIconImageView != null) {
			mPinIconImageView.setVisibility(View.VISIBLE);
		} else if (mPinIconImageView != null) {
			mPinIconImageView.setVisibility(View.GONE);
		}
	}

	public void isChatStarred(boolean isStarred) {
		if (isStarred && mStarIconImageView != null) {
			mStarIconImageView.setVisibility(View.VISIBLE);
		} else if (mStarIconImageView != null) {
			mStarIconImageView.setVisibility(View.GONE);
		}
	}

	public void isChatLocked(boolean isLocked) {
		if (mLockIconImageView != null) {
			if (isLocked) {
				mLockIconImageView.setVisibility(View.VISIBLE);
			} else {
				mLockIconImageView.setVisibility(View.GONE);
			}
		}
	}

	public void setTimeText(String dateTime) {
		if (mChatItemTimeTextView == null) {
			return;
		}
		// Cleared before any parsing so a reused row never keeps the previous message's time, even
		// when both parses below fail.
		mChatItemTimeTextView.setText("");

		if (TextUtils.isEmpty(dateTime)) {
			// Nothing to do here.
			return;
		}

		// First format: timestamps with a fraction after the seconds and no zone, read as UTC+2.
		SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS", Locale.ENGLISH);
		spf.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));

		// Fallback format: a trailing numeric offset such as +0200 is parsed from the string and
		// decides the instant.
		SimpleDateFormat spfOld = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH);
		spfOld.setTimeZone(TimeZone.getTimeZone("CAT"));

		String time = "";
		// Follows the device's 12- or 24-hour setting, so the same instant may show as 2:05 PM or
		// 14:05.
		java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(App.getAppContext());

		try {
			Date date = spf.parse(dateTime);
			SimpleDateFormat spfTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
			if (date != null) {
				time = timeFormat.format(date);
			}
		} catch (ParseException pe) {
			pe.printStackTrace();

			try {
				Date date = spfOld.parse(dateTime);
				SimpleDateFormat spfTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
				if (date != null) {
					time = timeFormat.format(date);
				}
			} catch (ParseException pe2) {
				pe2.printStackTrace();
			}
		}

		mChatItemTimeTextView.setText(time);
	}

	/**
	 * Same parsing as setTimeText, but the result shows date and time together through
	 * getDateTimeFormat.
	 */
	public void setDateTimeText(String timeSent) {
		if (mChatItemTimeTextView == null) {
			return;
		}
		mChatItemTimeTextView.setText("");

		if (TextUtils.isEmpty(timeSent)) {
			// Nothing to do here.
			return;
		}

		SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS", Locale.ENGLISH);
		spf.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));

		SimpleDateFormat spfOld = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH);
		spfOld.setTimeZone(TimeZone.getTimeZone("CAT"));

		String time = "";

		try {
			Date date = spf.parse(timeSent);
			SimpleDateFormat spfTime = new SimpleDateFormat("d MMM yy HH:mm", Locale.ENGLISH);
			if (date != null) {
				time = getDateTimeFormat(date);
			}
		} catch (ParseException pe) {
			pe.printStackTrace();

			try {
				Date date = spfOld.parse(timeSent);
				SimpleDateFormat spfTime = new SimpleDateFormat("d MMM yy HH:mm", Locale.ENGLISH);
				if (date != null) {
					time = getDateTimeFormat(date);
				}
			} catch (ParseException pe2) {
				pe2.printStackTrace();
			}
		}

		mChatItemTimeTextView.setText(time);
	}

	public void setDateText(String timeSent) {

		// Empty input returns before touching mDateTextView, so it keeps whatever text it had.
		if (TextUtils.isEmpty(timeSent)) {
			// Nothing to do here.
			return;
		}

		SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS", Locale.ENGLISH);
		spf.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));

		SimpleDateFormat spfOld = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH);
		spfOld.setTimeZone(TimeZone.getTimeZone("CAT"));

		String date = "";
		// Date-only output in the device's date format.
		DateFormat dateFormat = android.text.format.DateFormat.
						getDateFormat(App.getAppContext());

		try {
			Date paratedDate = spf.parse(timeSent);
			if (paratedDate != null) {
				date = dateFormat.format(paratedDate);
			}
		} catch (ParseException pe) {
			pe.printStackTrace();

			try {
				Date parsedDate = spfOld.parse(timeSent);
				if (parsedDate != null) {
					date = dateFormat.format(parsedDate);
				}
			} catch (ParseException pe2) {
				pe2.printStackTrace();
			}
		}

		mDateTextView.setText(date);
	}

	/**
	 * Joins the device's date format and time format with one space; both are read from the app
	 * context on each call.
	 */
	private String getDateTimeFormat(Date date){
		return android.text.format.DateFormat.
						getDateFormat(App.getAppContext()).format(date)
						+ " " +
						android.text.format.DateFormat.getTimeFormat(App.getAppContext()).format(date);
	}

	/**
	 * Hides includeReactionsLayout as a whole; a layout without it is left untouched.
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

	public void setLongClickListener(ChatAdapterK.ChatInteractionInterface chatInteractionInterface, ChatItemResponse messageResponse) {
		// Returning false leaves the long click unconsumed, so other long-click handling on the
		// view can still run.
		mChatItemMessageTextView.setOnLongClickListener(v -> {
			chatInteractionInterface.onTextLongPress(messageResponse);
			return false;
		});

	}

	/**
	 * Overload for the thread adapter's callback type; it behaves the same as the one above.
	 */
	public void setLongClickListener(ChatThreadAdapter.ChatInteractionInterface chatInteractionInterface, ChatItemResponse messageResponse) {
		mChatItemMessageTextView.setOnLongClickListener(v -> {
			chatInteractionInterface.onTextLongPress(messageResponse);
			return false;
		});

	}

	/**
	 * Nothing happens unless both the name view and the trusted icon exist. A non-empty name sets
	 * the text and shows the name view.
	 */
	public void setUsername(String username) {
		if (mChatItemUsernameTextView != null && mTrustedUserIconImageView != null) {
			if (!TextUtils.isEmpty(username)) {
				mChatItemUsernameTextView.setText(username);
				mChatItemUsernameTextView.setVisibility(View.VISIBLE);
			} else {
				mChatItemUsernameTextView.setVisibility(View.GONE);
				mTrustedUserIconImageView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Inbound thumbnails get square corners, and outbound ones keep the view's existing radius.
	 * Glide shows the placeholder until the image at url loads.
	 */
	void setThumbnail(String url, RoundedImageView mChatItemImageView, boolean isInbound) {

		mChatItemImageView.setVisibility(View.VISIBLE);

		if (isInbound) {
			mChatItemImageView.setCornerRadius(0);
		}

		GlideApp.with(mChatItemImageView.getContext())
						.load(url)
						.placeholder(R.drawable.bg_placeholder)
						.into(mChatItemImageView);

	}

	public void initUsername(ChatItemResponse chatItemResponse) {
		ProfileHelper profileHelper = new ProfileHelper(mChatAvatarImageView, mChatAvatarTextView);
		// Order matters here. setUsername hides the trusted icon when the name is empty, and
		// IsTrustedUser runs afterwards, so a trusted sender with no name still gets the badge.
		setUsername(chatItemResponse.sender.username);
		IsTrustedUser(chatItemResponse.sender.trustedSender);
		if (mChatAvatarParentLayout != null) {
			mChatAvatarParentLayout.setVisibility(View.VISIBLE);
		}
		// A non-empty thumbnail URL takes the image path, which needs both the image view and the
		// loading indicator. Otherwise the avatar falls back to text from the username. With a
		// thumbnail but a missing image view, no avatar is set.
		if (!TextUtils.isEmpty(chatItemResponse.sender.profileImage.thumbnail)) {
			if (mChatAvatarLoadingIndicator != null && mChatAvatarImageView != null) {
				profileHelper.setAvatarForImage(chatItemResponse.sender.profileImage.thumbnail, mChatAvatarImageView.getContext(), mChatAvatarLoadingIndicator);
			}
		} else if(mChatAvatarTextView != null){
			profileHelper.setAvatarForText(chatItemResponse.sender.username, mChatAvatarTextView.getContext(), false);
		}

	}

	public void initReactions(ChatItemResponse messageResponse) {
		List<Reaction> reactions = messageResponse.getReactionList();
		if (reactionsLayout != null) {
			LayoutInflater inflater = LayoutInflater.from(reactionsLayout.getContext());

			// Old reaction views are removed first, because the row may be reused for another
			// message.
			this.reactionsLayout.removeAllViewsInLayout();
			// An empty list adds nothing and leaves the layout's visibility as it was.
			if (reactions.size() > 0) {
				for (Reaction reaction : reactions) {
					this.reactionsLayout.addView(getReactionView(reaction, inflater, messageResponse));

				}
				this.reactionsLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Builds one reaction view from the reaction's emoji and count, with the count coloured to
	 * match the bubble direction. Returns null when no inflater is given.
	 */
	private View getReactionView(Reaction reaction, LayoutInflater inflater, ChatItemResponse messageResponse) {
		String emojiText = reaction.getReactionEmoji(reaction.getReaction());
		String countTex = reaction.getCount().toString();
		View view = null;
		if (inflater != null) {
			// Inflated without a parent; addView in initReactions attaches it with the layout's
			// default parameters.
			view = inflater.inflate(R.layout.reaction_item, null);
			EmojiTextView emojiTextView = view.findViewById(R.id.reaction_emoji);
			emojiTextView.setText(emojiText);
			TextView countTextView = view.findViewById(R.id.reaction_count);
			countTextView.setText(countTex);
			if (messageResponse.getDirection() == ChatDirection.OUTBOUND) {
				countTextView.setTextColor(ContextCompat.getColor(countTextView.getContext(), R.color.messageTextOutbound));

			} else {
				countTextView.setTextColor(ContextCompat.getColor(countTextView.getContext(), R.color.messageTextInbound));
			}
		}
		return view;

	}

}
