/*
 * Binds a chat row for an audio stream or podcast, with a title, play button, seek bar and
 * duration. The title comes either from page metadata fetched asynchronously for a URL or from the
 * attachment's appUIHint JSON, falling back to the literal Podcast. The play button and seek bar
 * are public so playback code outside the row can drive them.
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

public class ListItemChatThreadStream extends ListItemChatThread {

    TextView mChatItemStreamTitleTextView;
    TextView mChatItemAudioDurationTextView;
    public ImageView mAudioMessagePlayButton;
    public SeekBar mAudioSeekbar;
    LinearLayout mPlayBackBar;
    private URLEmbeddedTask urlEmbeddedTask;

    public ListItemChatThreadStream(View view) {
        super(view);
        mChatItemStreamTitleTextView = itemView.findViewById(R.id.header_title_text_view);
        mAudioMessagePlayButton = itemView.findViewById(R.id.play_pause_button);
        mAudioSeekbar = itemView.findViewById(R.id.id_audio_recording_seekbar);
        mChatItemAudioDurationTextView = itemView.findViewById(R.id.list_item_chat_duration);
        mPlayBackBar = itemView.findViewById(R.id.playback_bar);
    }

    public void setUrlPreviewLayout(String url) {
        // Cancelling the earlier task keeps a recycled row from taking the title of its previous
        // URL. The title stays hidden until new data arrives.
        if (urlEmbeddedTask != null) {
            urlEmbeddedTask.cancel(true);
            mChatItemStreamTitleTextView.setVisibility(View.GONE);
        }
        urlEmbeddedTask = new URLEmbeddedTask(urlEmbeddedData -> {
            if (urlEmbeddedData != null) {
                // The title shows only when both title and description are non-empty. Any other
                // non-null result leaves the title as it was.
                if (!TextUtils.isEmpty(urlEmbeddedData.getTitle()) && !TextUtils.isEmpty(urlEmbeddedData.getDescription())) {
                    mChatItemStreamTitleTextView.setVisibility(View.VISIBLE);
                    mChatItemStreamTitleTextView.setText(urlEmbeddedData.getTitle());
                }
            } else {
                mChatItemStreamTitleTextView.setVisibility(View.GONE);
            }
        });
        urlEmbeddedTask.execute(url);
    }

    public void setStreamPreviewLayout(Attachment attachment) {
        if (attachment.appUIHint != null) {
            try {
                // Trimmed before parsing. A syntax error, or a null parse result that makes
                // reading title throw, lands in the catch.
                AppUIHint appUIHint = new Gson().fromJson(attachment.appUIHint.trim(), AppUIHint.class);
                mChatItemStreamTitleTextView.setText(appUIHint.title);
            } catch (Exception e) {
                mChatItemStreamTitleTextView.setText("Podcast");
                e.printStackTrace();
            }
        } else {
            mChatItemStreamTitleTextView.setText("Podcast");
        }
    }

    public void setTimeView(int time) {
        mPlayBackBar.setVisibility(View.VISIBLE);
        // Converts milliseconds to mm:ss. For 125000, the minutes are 2 and the seconds are 125 -
        // 120 = 5, giving 02:05. Minutes are not capped at 59, so 3725000 shows 62:05.
        String timeStamp = String.format(Locale.ENGLISH, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(time),
                TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
        mChatItemAudioDurationTextView.setText(timeStamp);
    }
}
