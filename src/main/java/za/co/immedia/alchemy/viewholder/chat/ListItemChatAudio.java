/*
 * Holds an audio message row's duration label, play/stop button and seek bar, and sets only the
 * label; the button and bar are public for other code to drive.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import za.co.immedia.alchemy.R;

public class ListItemChatAudio extends ListItemChat {

	public ImageView mAudioMessagePlayButton;
	public SeekBar mAudioSeekbar;

	TextView mChatItemAudioDurationTextView;

	public ListItemChatAudio(View itemView) {
		super(itemView);
		mChatItemAudioDurationTextView = itemView.findViewById(R.id.list_item_chat_duration);
		mAudioMessagePlayButton = itemView.findViewById(R.id.id_audio_play_stop_button);
		mAudioSeekbar = itemView.findViewById(R.id.id_audio_recording_seekbar);
	}

	/**
	 * Takes whole minutes, then the leftover seconds, so 125000 ms gives 2 and 125 − 120 = 5,
	 * shown as "02:05". Minutes do not wrap at an hour, so 3700000 ms shows "61:40".
	 */
	public void setTimeView(int durationMills) {
		String time = String.format(Locale.ENGLISH, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(durationMills),
						TimeUnit.MILLISECONDS.toSeconds(durationMills) -
										TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMills)));
		mChatItemAudioDurationTextView.setText(time);
	}


}
