/*
 * Shows a chat row for a streamed audio attachment. The constructor looks up the title, play
 * button, seek bar, duration label and playback bar. setUrlPreviewLayout fetches link metadata in
 * the background and sets the title from it. setStreamPreviewLayout takes the title from the
 * attachment's JSON hint, with a fixed fallback. setTimeView shows the playback bar with an mm:ss
 * duration, and the only shared state is the running preview task, which each new URL call
 * replaces.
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

public class ListItemThreadStream extends ListItemChatThread {

    TextView mChatItemStreamTitleTextView;

    public ImageView mAudioMessagePlayButton;

    public SeekBar mAudioSeekbar;

    TextView mChatItemAudioDurationTextView;

    LinearLayout mPlayBackBar;


    public ListItemThreadStream(View itemView) {
        super(itemView);

        mChatItemStreamTitleTextView = itemView.findViewById(R.id.header_title_text_view);

        mAudioMessagePlayButton = itemView.findViewById(R.id.play_pause_button);

        mAudioSeekbar = itemView.findViewById(R.id.id_audio_recording_seekbar);

        mChatItemAudioDurationTextView = itemView.findViewById(R.id.list_item_chat_duration);

        mPlayBackBar = itemView.findViewById(R.id.playback_bar);

    }


    private URLEmbeddedTask mUrlEmbeddedTask;

    public void setUrlPreviewLayout(String url) {

        // A fetch that is already running is asked to cancel and the title is hidden, so the
        // previous link's title doesn't stay on screen while the new one loads.
        if (mUrlEmbeddedTask != null) {
            mUrlEmbeddedTask.cancel(true);

            mChatItemStreamTitleTextView.setVisibility(View.GONE);

        }

        mUrlEmbeddedTask = new URLEmbeddedTask(data -> {

            if (data != null) {

                // The title is shown only when both title and description are non-empty; otherwise
                // the view keeps whatever visibility it already had.
                if (!TextUtils.isEmpty(data.getTitle()) && !TextUtils.isEmpty(data.getDescription())) {

                    mChatItemStreamTitleTextView.setVisibility(View.VISIBLE);

                    mChatItemStreamTitleTextView.setText(data.getTitle());
                }

            } else {

                mChatItemStreamTitleTextView.setVisibility(View.GONE);
            }

        });

        mUrlEmbeddedTask.execute(url);


    }

    public void setStreamPreviewLayout(Attachment attachment) {

        if (attachment.appUIHint != null) {

            try {

                Gson gson = new Gson();

                // A parse failure, or a null result whose title read then throws, lands in the
                // catch and shows the fallback text.
                AppUIHint appUIHint = gson.fromJson(attachment.appUIHint.trim(), AppUIHint.class);

                mChatItemStreamTitleTextView.setText(appUIHint.title);

            } catch (Exception e) {

                mChatItemStreamTitleTextView.setText("Podcast");
                e.printStackTrace();
            }


        } else {

            mChatItemStreamTitleTextView.setText("Podcast");
        }

    }

    public void setTimeView(int millis) {

        mPlayBackBar.setVisibility(View.VISIBLE);

        // Minutes are not wrapped at 60: 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, so
        // "02:05", while 3900000 ms gives "65:00".
        String hms = String.format(Locale.ENGLISH, "%02d:%02d"
                , TimeUnit.MILLISECONDS.toMinutes(millis)
                , TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );

        mChatItemAudioDurationTextView.setText(hms);

    }


}
