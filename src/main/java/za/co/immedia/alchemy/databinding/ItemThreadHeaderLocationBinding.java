/*
 * Holds typed references into the item_thread_header_location layout: a message text view and a
 * map preview. inflate builds the tree and passes its root to bind. bind checks the text view and
 * then the map, throws naming the first absent id, and otherwise returns a holder rooted at a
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

import com.google.android.gms.maps.MapView;

import za.co.immedia.alchemy.R;

public final class ItemThreadHeaderLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemChatMessageTextView;

  /**
   * The binding only stores this MapView. Nothing here forwards lifecycle calls to it; that is
   * left to whoever owns the binding.
   */
  @NonNull
  public final MapView mapPreviewLayout;

  private ItemThreadHeaderLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemChatMessageTextView, @NonNull MapView mapPreviewLayout) {
    this.rootView = rootView;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.mapPreviewLayout = mapPreviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreadHeaderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreadHeaderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root for bind. Attaching is done
    // afterwards by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_thread_header_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreadHeaderLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      id = R.id.map_preview_layout;
      // findChildViewById returns the found view as the requested type. A view with this id that
      // is not a MapView would fail with ClassCastException rather than take the missing-view
      // path.
      MapView mapPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapPreviewLayout == null) {
        break missingId;
      }

      return new ItemThreadHeaderLocationBinding((LinearLayout) rootView,
          listItemChatMessageTextView, mapPreviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With both views absent, the message names list_item_chat_message_text_view, because the text
    // view is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
