/*
 * Holds typed references into the item_thread_header_image layout: a message text view and a
 * nested binding for an included image block. inflate builds the tree and passes the root to bind.
 * bind checks the include and then the text view, stops at the first absent one to throw with its
 * resource name, and otherwise returns a holder rooted at a LinearLayout.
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

public final class ItemThreadHeaderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The include is exposed as its own binding class, so its children are reached through this
   * object rather than by further lookups.
   */
  @NonNull
  public final IncludeListItemThreadImageBinding imageMessageLayout;

  @NonNull
  public final TextView listItemChatMessageTextView;

  private ItemThreadHeaderImageBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeListItemThreadImageBinding imageMessageLayout,
      @NonNull TextView listItemChatMessageTextView) {
    this.rootView = rootView;
    this.imageMessageLayout = imageMessageLayout;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreadHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreadHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not parent. Any attaching
    // happens in the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_thread_header_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreadHeaderImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_message_layout;
      View imageMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageLayout == null) {
        break missingId;
      }
      // Bound only once the include's root has been found, so a missing include is reported here
      // as image_message_layout. Checks inside the include are the job of
      // IncludeListItemThreadImageBinding.bind.
      IncludeListItemThreadImageBinding binding_imageMessageLayout = IncludeListItemThreadImageBinding.bind(imageMessageLayout);

      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      return new ItemThreadHeaderImageBinding((LinearLayout) rootView, binding_imageMessageLayout,
          listItemChatMessageTextView);
    }
    // Because the include is checked first, a layout missing both views is reported with
    // image_message_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
