/*
 * Binds a chat row for a streamed audio item. The constructor looks up the title, play button,
 * seek bar, duration and playback bar views once, and callers then fill them through the setters.
 * The title has two sources: a background URL metadata fetch in setUrlPreviewLayout, or a JSON
 * hint parsed from the attachment in setStreamPreviewLayout. Only one fetch is tracked at a time,
 * in task, so a new link replaces the last one. setTimeView reveals the playback bar and writes
 * the duration as minutes and seconds.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nguyencse.URLEmbeddedTask;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.AppUIHint;
import za.co.immedia.alchemy.models.chat.Attachment;

public class ListItemChatStream extends ListItemChat {

	public ImageView mAudioMessagePlayButton;
	public SeekBar mAudioSeekbar;

	TextView mChatItemStreamTitleTextView;
	TextView mChatItemAudioDurationTextView;
	LinearLayout mPlayBackBar;
	/**
	 * The most recent metadata fetch, kept so the next setUrlPreviewLayout call can cancel it
	 * first.
	 */
	private URLEmbeddedTask task;

	public ListItemChatStream(View itemView) {
		super(itemView);
		mChatItemStreamTitleTextView = itemView.findViewById(R.id.header_title_text_view);
		mAudioMessagePlayButton = itemView.findViewById(R.id.play_pause_button);
		mAudioSeekbar = itemView.findViewById(R.id.id_audio_recording_seekbar);
		mChatItemAudioDurationTextView = itemView.findViewById(R.id.list_item_chat_duration);
		mPlayBackBar = itemView.findViewById(R.id.playback_bar);

	}

	public void setUrlPreviewLayout(String link) {

		// Cancels any previous URL asynctask and hides the title.
		if(task != null){
			task.cancel(true);
			mChatItemStreamTitleTextView.setVisibility(View.GONE);
		}

		// Fetch URL meta-data, and show its title.
		task = new URLEmbeddedTask(urlEmbeddedData -> {
			if (urlEmbeddedData != null) {
				// The title is shown only when both title and description are non-empty; a result
				// missing either leaves the title view's visibility as it was.
				if (!TextUtils.isEmpty(urlEmbeddedData.getTitle()) && !TextUtils.isEmpty(urlEmbeddedData.getDescription())) {
					//Make the title visible because it has data,
					mChatItemStreamTitleTextView.setVisibility(View.VISIBLE);
					mChatItemStreamTitleTextView.setText(urlEmbeddedData.getTitle());
				}
			} else {
				mChatItemStreamTitleTextView.setVisibility(View.GONE);
			}
		});
		task.execute(link);

	}

	public void setStreamPreviewLayout(Attachment attachment) {
		if (attachment.appUIHint != null) {
			// Parse
			Gson gson = new Gson();
			AppUIHint hint;
			try {
				// Any exception while parsing the hint or reading its title falls back to the
				// fixed label.
				hint = gson.fromJson(attachment.appUIHint.trim(), AppUIHint.class);
				mChatItemStreamTitleTextView.setText(hint.title);
			} catch (Exception e) {
				mChatItemStreamTitleTextView.setText("Podcast");
				e.printStackTrace();
			}

		} else {
			mChatItemStreamTitleTextView.setText("Podcast");
		}
	}

	public void setTimeView(int durationMills) {
		mPlayBackBar.setVisibility(View.VISIBLE);
		// Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so 02:05; minutes are not
		// wrapped at 60.
		String time = String.format(Locale.ENGLISH, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(durationMills),
				TimeUnit.MILLISECONDS.toSeconds(durationMills) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMills)));
		mChatItemAudioDurationTextView.setText(time);
	}
}
