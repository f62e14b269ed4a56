/*
 * Holds typed references into the item_thread_header_url layout: a message text view and a nested
 * binding for an included URL preview. inflate builds the tree and passes its root to bind. bind
 * checks the text view before the include, which is the reverse of the audio, file and image
 * headers. It throws naming the first absent id, and otherwise returns a holder rooted at a
 * LinearLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ItemThreadHeaderUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemChatMessageTextView;

  /**
   * The preview is exposed as its own binding, so its inner views are reached through this object.
   */
  @NonNull
  public final IncludeListItemChatUrlPreviewBinding urlPreviewLayout;

  private ItemThreadHeaderUrlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemChatMessageTextView,
      @NonNull IncludeListItemChatUrlPreviewBinding urlPreviewLayout) {
    this.rootView = rootView;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.urlPreviewLayout = urlPreviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreadHeaderUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreadHeaderUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root. addView does any
    // attaching afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_thread_header_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreadHeaderUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      id = R.id.url_preview_layout;
      View urlPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewLayout == null) {
        break missingId;
      }
      // Wrapped only after its null check, so an absent preview is reported as url_preview_layout.
      // Checks inside the preview are left to IncludeListItemChatUrlPreviewBinding.bind.
      IncludeListItemChatUrlPreviewBinding binding_urlPreviewLayout = IncludeListItemChatUrlPreviewBinding.bind(urlPreviewLayout);

      return new ItemThreadHeaderUrlBinding((LinearLayout) rootView, listItemChatMessageTextView,
          binding_urlPreviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With both views absent, the message names list_item_chat_message_text_view, since that check
    // runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
