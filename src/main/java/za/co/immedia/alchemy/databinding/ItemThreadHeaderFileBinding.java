/*
 * Holds typed references into the item_thread_header_file layout: a message text view and a nested
 * binding for an included file-preview block. inflate builds the tree and passes its root to bind.
 * bind checks the include first and then the text view, throws naming the first absent id, and
 * otherwise returns a holder rooted at a LinearLayout.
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

public final class ItemThreadHeaderFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the include's own binding, so the preview's inner views are reached through this
   * object rather than looked up again.
   */
  @NonNull
  public final IncludeListItemChatFilePreviewBinding fileMessageLayout;

  @NonNull
  public final TextView listItemChatMessageTextView;

  private ItemThreadHeaderFileBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeListItemChatFilePreviewBinding fileMessageLayout,
      @NonNull TextView listItemChatMessageTextView) {
    this.rootView = rootView;
    this.fileMessageLayout = fileMessageLayout;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreadHeaderFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreadHeaderFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // requires. addView afterwards does the attaching and fails with NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.item_thread_header_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreadHeaderFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.file_message_layout;
      View fileMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileMessageLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so an absent include is named by
      // file_message_layout. Validation of the include's children belongs to
      // IncludeListItemChatFilePreviewBinding.bind.
      IncludeListItemChatFilePreviewBinding binding_fileMessageLayout = IncludeListItemChatFilePreviewBinding.bind(fileMessageLayout);

      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      return new ItemThreadHeaderFileBinding((LinearLayout) rootView, binding_fileMessageLayout,
          listItemChatMessageTextView);
    }
    // id still holds whichever lookup failed. For example, if the text view is the absent one, the
    // message ends in id/list_item_chat_message_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
