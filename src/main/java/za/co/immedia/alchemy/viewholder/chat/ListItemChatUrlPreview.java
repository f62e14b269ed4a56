/*
 * Shows a link preview for the value of a message's first attachment. The bubble background
 * follows the message's direction, then a URLEmbeddedTask gets the page's title, description and
 * thumbnail, and its callback fills the views. The callback also sets tap handlers on the layout,
 * title, description and thumbnail. These open the link in the in-app NewsDetailWebView when
 * TenantConfig.isCosmosLoginEnabled() is true, and through an ACTION_VIEW intent otherwise. Each
 * holder keeps at most one task, and each new bind cancels the previous one.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.nguyencse.URLEmbeddedTask;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.enums.ChatDirection;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.viewholder.news.NewsDetailWebView;

public class ListItemChatUrlPreview extends ListItemChat {

    public LinearLayout urlPreviewLayout;
    TextView titleTextView, descriptionTextView;
    CardView thumbnailCardView;
    ImageView thumbnailImageView;
    /**
     * This is the context given to the constructor; it supplies the backgrounds and starts
     * activities.
     */
    private final Context context;
    private URLEmbeddedTask urlEmbeddedTask;

    public ListItemChatUrlPreview(View view, Context context) {
        super(view);
        urlPreviewLayout = itemView.findViewById(R.id.url_preview_layout);
        titleTextView = itemView.findViewById(R.id.title_url_preview_emojicontextview);
        descriptionTextView = itemView.findViewById(R.id.description_url_preview_emojicontextview);
        thumbnailCardView = itemView.findViewById(R.id.thumbnail_url_preview_cardview);
        thumbnailImageView = itemView.findViewById(R.id.thumbnail_url_preview_imageview);
        this.context = context;
    }


    private void setClick(String url) {
        // Lets the system pick an app that can view the link.
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(openUrlIntent);
    }

    public void initUrlPreview(ChatItemResponse chatItemResponse) {

        setUrlPreviewBackground(chatItemResponse.getDirection() == ChatDirection.INBOUND);
        // Needs at least one attachment; only the first one's value is used as the link.
        setUrlPreviewLayout(chatItemResponse.getAttachments().get(0).messageAttachmentValue);
    }

    private void setUrlPreviewBackground(boolean isInbound) {
        if (isInbound) {
            urlPreviewLayout.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.attachment_thread_inbound_bg));
        } else {
            urlPreviewLayout.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.attachment_thread_outbound_bg));
        }
    }

    private void setUrlPreviewLayout(String url) {
        // A reused row cancels the task started for its previous message and hides the preview
        // until the new result decides it. On the first bind, the layout's visibility is left as
        // it was.
        if (urlEmbeddedTask != null) {
            urlEmbeddedTask.cancel(true);
            urlPreviewLayout.setVisibility(View.GONE);
        }
        urlEmbeddedTask = new URLEmbeddedTask(urlEmbeddedData -> {
            if (urlEmbeddedData != null) {
                // The preview is shown only when both the title and the description are non-empty.
                // If either is empty, its visibility stays unchanged, though the tap handlers
                // below are still set.
                if (!TextUtils.isEmpty(urlEmbeddedData.getTitle()) && !TextUtils.isEmpty(urlEmbeddedData.getDescription())) {
                    urlPreviewLayout.setVisibility(View.VISIBLE);
                    setUrlTitle(urlEmbeddedData.getTitle());
                    setUrlDescription(urlEmbeddedData.getDescription());
                    // An empty thumbnail URL hides the card rather than leaving an earlier link's
                    // image showing.
                    if (!TextUtils.isEmpty(urlEmbeddedData.getThumbnailURL())) {
                        setThumbnailImageView(urlEmbeddedData.getThumbnailURL());
                    } else {
                        thumbnailCardView.setVisibility(View.GONE);
                    }
                }

                // Each handler holds this bind's url, and it reads the tenant setting when tapped,
                // not when bound.
                urlPreviewLayout.setOnClickListener(view -> {
                    if (TenantConfig.isCosmosLoginEnabled()) {
                        // Open in the webview
                        Intent intent = new Intent(context, NewsDetailWebView.class);
                        intent.putExtra("news_url", url);
                        context.startActivity(intent);
                    } else {
                        setClick(url);
                    }
                });

                // The title, description and thumbnail get the same handler, because a view with
                // its own click listener takes the tap instead of passing it to the layout.
                titleTextView.setOnClickListener(view -> {
                    if (TenantConfig.isCosmosLoginEnabled()) {
                        Intent intent = new Intent(context, NewsDetailWebView.class);
                        intent.putExtra("news_url", url);
                        context.startActivity(intent);
                    } else {
                        setClick(url);
                    }
                });

                descriptionTextView.setOnClickListener(view -> {
                    if (TenantConfig.isCosmosLoginEnabled()) {
                        Intent intent = new Intent(context, NewsDetailWebView.class);
                        intent.putExtra("news_url", url);
                        context.startActivity(intent);
                    } else {
                        setClick(url);
                    }
                });

                thumbnailImageView.setOnClickListener(view -> {
                    if (TenantConfig.isCosmosLoginEnabled()) {
                        Intent intent = new Intent(context, NewsDetailWebView.class);
                        intent.putExtra("news_url", url);
                        context.startActivity(intent);
                    } else {
                        setClick(url);
                    }
                });
            } else {
                // When the task returns no data, the preview is hidden.
                urlPreviewLayout.setVisibility(View.GONE);
            }
        });
        // Starts the task; the views above change only when its callback runs.
        urlEmbeddedTask.execute(url);
    }

    /**
     * Sets the page title from the task; setUrlDescription sets the description the same way.
     */
    private void setUrlTitle(String url) {
        titleTextView.setText(url);
    }

    private void setUrlDescription(String url) {
        descriptionTextView.setText(url);
    }

    private void setThumbnailImageView(String url) {
        try {
            // If Glide throws IllegalArgumentException, the error is only printed and the card's
            // visibility is left unchanged.
            Glide.with(thumbnailImageView.getContext())
                    .load(url)
                    .into(thumbnailImageView);
            thumbnailCardView.setVisibility(View.VISIBLE);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
