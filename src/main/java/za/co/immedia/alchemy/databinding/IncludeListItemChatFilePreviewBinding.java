/*
 * Wraps the include_list_item_chat_file_preview layout: a file icon, a file name and the
 * LinearLayout root. Both inflate methods end in bind. bind looks up the icon and the name and
 * throws, naming the first one missing. The root itself is exposed twice, through getRoot and
 * through filePreviewBubble.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludeListItemChatFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  /**
   * The same object as rootView, because bind assigns the root to it instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout filePreviewBubble;

  private IncludeListItemChatFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fileIcon, @NonNull TextView fileName,
      @NonNull LinearLayout filePreviewBubble) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.filePreviewBubble = filePreviewBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemChatFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemChatFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout parameters for the root
    // from that parent.
    View root = inflater.inflate(R.layout.include_list_item_chat_file_preview, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemChatFilePreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // No lookup or null check is needed, since the root is the view the caller passed in; the
      // cast throws ClassCastException if that root is not a LinearLayout.
      LinearLayout filePreviewBubble = (LinearLayout) rootView;

      // filePreviewBubble and the root argument refer to one view, so changes made through either
      // are seen through both.
      return new IncludeListItemChatFilePreviewBinding((LinearLayout) rootView, fileIcon, fileName,
          filePreviewBubble);
    }
    // Resolves the failing id to a name such as za.co.immedia.alchemy:id/file_name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
