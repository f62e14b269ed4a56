/*
 * Binds the reply-attachment layout, rooted in a LinearLayout, to typed fields for its image,
 * text, card, layout and spacer children, plus a nested binding for an included username block.
 * Every instance is created through bind, either directly on an existing view or after one of the
 * inflate overloads. bind resolves the children in a fixed order and stops at the first one that
 * is absent. It turns that failure into a NullPointerException naming the resource id. The
 * username part is wrapped in its own binding object, so its inner views are reached through
 * includeListItemUsername and not through this class.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludeAttachmentLayoutReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentReplyIconImageView;

  @NonNull
  public final TextView attachmentReplyMessageTextView;

  @NonNull
  public final CardView attachmentReplyThumbnailCardView;

  @NonNull
  public final ImageView attachmentReplyThumbnailImageView;

  @NonNull
  public final AppCompatImageView attachmentReplyTrustedImageView;

  @NonNull
  public final ConstraintLayout contentParentConstraintLayout;

  @NonNull
  public final View horizontalSpacer;

  /**
   * Holds a binding object rather than a view. The included block's root is found by id and passed
   * to IncludeListItemUsernameBinding.bind, and its children are reached through this field.
   */
  @NonNull
  public final IncludeListItemUsernameBinding includeListItemUsername;

  private IncludeAttachmentLayoutReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentReplyIconImageView,
      @NonNull TextView attachmentReplyMessageTextView,
      @NonNull CardView attachmentReplyThumbnailCardView,
      @NonNull ImageView attachmentReplyThumbnailImageView,
      @NonNull AppCompatImageView attachmentReplyTrustedImageView,
      @NonNull ConstraintLayout contentParentConstraintLayout, @NonNull View horizontalSpacer,
      @NonNull IncludeListItemUsernameBinding includeListItemUsername) {
    this.rootView = rootView;
    this.attachmentReplyIconImageView = attachmentReplyIconImageView;
    this.attachmentReplyMessageTextView = attachmentReplyMessageTextView;
    this.attachmentReplyThumbnailCardView = attachmentReplyThumbnailCardView;
    this.attachmentReplyThumbnailImageView = attachmentReplyThumbnailImageView;
    this.attachmentReplyTrustedImageView = attachmentReplyTrustedImageView;
    this.contentParentConstraintLayout = contentParentConstraintLayout;
    this.horizontalSpacer = horizontalSpacer;
    this.includeListItemUsername = includeListItemUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentLayoutReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached. The
    // caller must add getRoot() to a layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentLayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout parameters, while attaching is
    // done separately below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.include_attachment_layout_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentLayoutReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so a break leaves id holding the view that was not
    // found. The order of the steps decides which missing view is reported when several are
    // absent.
    missingId: {
      id = R.id.attachment_reply_icon_image_view;
      ImageView attachmentReplyIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentReplyIconImageView == null) {
        break missingId;
      }

      id = R.id.attachment_reply_message_text_view;
      TextView attachmentReplyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentReplyMessageTextView == null) {
        break missingId;
      }

      id = R.id.attachment_reply_thumbnail_card_view;
      CardView attachmentReplyThumbnailCardView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentReplyThumbnailCardView == null) {
        break missingId;
      }

      id = R.id.attachment_reply_thumbnail_image_view;
      ImageView attachmentReplyThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentReplyThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.attachment_reply_trusted_image_view;
      AppCompatImageView attachmentReplyTrustedImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentReplyTrustedImageView == null) {
        break missingId;
      }

      id = R.id.content_parent_constraint_layout;
      ConstraintLayout contentParentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentParentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_spacer;
      // The target type is plain View, so any view carrying this id is accepted with no narrower
      // type expected.
      View horizontalSpacer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSpacer == null) {
        break missingId;
      }

      id = R.id.include_list_item_username;
      View includeListItemUsername = ViewBindings.findChildViewById(rootView, id);
      if (includeListItemUsername == null) {
        break missingId;
      }
      // The nested bind runs only once the raw view has been found, and its result, not the raw
      // view, goes to the constructor. It runs before the outer object exists, so an exception
      // here leaves no outer binding.
      IncludeListItemUsernameBinding binding_includeListItemUsername = IncludeListItemUsernameBinding.bind(includeListItemUsername);

      // The root is not searched by id. Its only check is this cast, which throws
      // ClassCastException if the root is not a LinearLayout.
      return new IncludeAttachmentLayoutReplyBinding((LinearLayout) rootView,
          attachmentReplyIconImageView, attachmentReplyMessageTextView,
          attachmentReplyThumbnailCardView, attachmentReplyThumbnailImageView,
          attachmentReplyTrustedImageView, contentParentConstraintLayout, horizontalSpacer,
          binding_includeListItemUsername);
    }
    // Reached only through a break. getResourceName gives the id's full package:type/name form, so
    // the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
