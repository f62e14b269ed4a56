/*
 * Binds the item_parent_view layout, a RelativeLayout root with an included username header, three
 * ImageViews and a TextView. inflate builds the tree, and bind resolves each child by id in field
 * order. The header's view is wrapped by IncludeListItemUsernameBinding.bind, so its inner views
 * sit in a nested binding. The first absent id ends bind with a NullPointerException naming that
 * id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ItemParentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included header, built from the view with id
   * chat_bubble_username_header.
   */
  @NonNull
  public final IncludeListItemUsernameBinding chatBubbleUsernameHeader;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView idListItemVideoPlay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemParentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeListItemUsernameBinding chatBubbleUsernameHeader,
      @NonNull ImageView closeButton, @NonNull ImageView idListItemVideoPlay,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.chatBubbleUsernameHeader = chatBubbleUsernameHeader;
    this.closeButton = closeButton;
    this.idListItemVideoPlay = idListItemVideoPlay;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with attachToRoot false, so it takes layout parameters suited to parent
    // when one is given, and the returned view is the layout's root rather than parent.
    View root = inflater.inflate(R.layout.item_parent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and read only after the block, where it names the view
    // whose lookup returned null.
    int id;
    missingId: {
      id = R.id.chat_bubble_username_header;
      View chatBubbleUsernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleUsernameHeader == null) {
        break missingId;
      }
      // Runs only after the header view was found, so the nested bind never receives null.
      IncludeListItemUsernameBinding binding_chatBubbleUsernameHeader = IncludeListItemUsernameBinding.bind(chatBubbleUsernameHeader);

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.id_list_item_video_play;
      ImageView idListItemVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (idListItemVideoPlay == null) {
        break missingId;
      }

      // imageView and textView are looked up like the others. For example, with a layout lacking
      // textView, the four earlier lookups succeed and the thrown message ends with id/textView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Any other root makes this line throw
      // ClassCastException rather than the missing-view exception.
      return new ItemParentViewBinding((RelativeLayout) rootView, binding_chatBubbleUsernameHeader,
          closeButton, idListItemVideoPlay, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
