/*
 * Binds the cm_message_bubble layout: an attachment icon, a rounded attachment preview, an
 * emoji-capable message text and an included username layout. The included layout is bound in turn
 * through IncludeListItemUsernameBinding, so this binding exposes a nested binding rather than a
 * raw view for it. inflate builds the tree and calls bind, or bind runs on an existing tree. bind
 * resolves four ids in order, throwing with the first missing id's resource name.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

public final class CmMessageBubbleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachmentIconImageView;

  /**
   * RoundedImageView is the app's own class from its ui package, so the view under this id must be
   * that class.
   */
  @NonNull
  public final RoundedImageView attachmentPreviewImageView;

  /**
   * An EmojiTextView from androidx.emoji.
   */
  @NonNull
  public final EmojiTextView messageTextView;

  /**
   * Nested binding for the included username layout; reach its children through this object
   * instead of a View.
   */
  @NonNull
  public final IncludeListItemUsernameBinding usernameLayout;

  private CmMessageBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachmentIconImageView,
      @NonNull RoundedImageView attachmentPreviewImageView,
      @NonNull EmojiTextView messageTextView,
      @NonNull IncludeListItemUsernameBinding usernameLayout) {
    this.rootView = rootView;
    this.attachmentIconImageView = attachmentIconImageView;
    this.attachmentPreviewImageView = attachmentPreviewImageView;
    this.messageTextView = messageTextView;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by addView so bind gets the
    // bubble root, not the parent.
    View root = inflater.inflate(R.layout.cm_message_bubble, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmMessageBubbleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids in this layout are camelCase and match the field names one for one.
      id = R.id.attachmentIconImageView;
      AppCompatImageView attachmentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIconImageView == null) {
        break missingId;
      }

      id = R.id.attachmentPreviewImageView;
      RoundedImageView attachmentPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      EmojiTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      // Found as a plain View because it is the root of an included layout. Its type is settled by
      // the nested bind below, not by this lookup.
      View usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }
      // Runs only after the included root was found, so a missing usernameLayout is reported here,
      // before any of its children are looked up.
      IncludeListItemUsernameBinding binding_usernameLayout = IncludeListItemUsernameBinding.bind(usernameLayout);

      return new CmMessageBubbleBinding((ConstraintLayout) rootView, attachmentIconImageView,
          attachmentPreviewImageView, messageTextView, binding_usernameLayout);
    }
    // Reached only by a break, with id naming the first of the four lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
