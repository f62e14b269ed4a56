/*
 * Wraps the views of the include_layout_item_chat_parent layout so that callers reach each one
 * through a typed final field instead of looking it up by id. Both inflate methods end in bind,
 * and bind can also be called directly on a view inflated elsewhere. bind looks up every required
 * child in a fixed order. It wraps the six header containers and the username container in their
 * own binding classes, then hands everything to the private constructor. After construction the
 * object holds no changing state, and every field refers to a view inside the tree that getRoot
 * returns.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import za.co.immedia.alchemy.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding that exists
 * always has every field below filled.
 */
public final class IncludeLayoutItemChatParentBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to ConstraintLayout, so a root
   * of any other type fails with a ClassCastException, and only after all children were already
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowButton;

  @NonNull
  public final LinearLayout contactCardLayout;

  @NonNull
  public final ImageView contactImageView;

  @NonNull
  public final TextView contactNameTextView;

  @NonNull
  public final TextView contactPhoneTextView;

  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final FrameLayout flAttachment;

  /**
   * The header fields hold nested bindings rather than views. bind finds each container as a plain
   * View and passes it to that binding class's bind, so callers reach a header's inner views
   * through these objects.
   */
  @NonNull
  public final ItemThreadHeaderAudioBinding headerAudioMessageLayout;

  @NonNull
  public final ItemThreadHeaderFileBinding headerFileMessageLayout;

  @NonNull
  public final ItemThreadHeaderImageBinding headerImageMessageLayout;

  @NonNull
  public final ItemThreadHeaderLocationBinding headerLocationMessageLayout;

  @NonNull
  public final ItemThreadHeaderStreamBinding headerStreamMessageLayout;

  @NonNull
  public final ItemThreadHeaderUrlBinding headerUrlPreviewLayout;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  @NonNull
  public final TextView listItemChatTimeTextView;

  @NonNull
  public final LinearLayout reactionsLayout;

  @NonNull
  public final TextView tvMessage;

  /**
   * Like the header fields, this is a nested binding built by IncludeListItemUsernameBinding.bind
   * from the container found under username_layout.
   */
  @NonNull
  public final IncludeListItemUsernameBinding usernameLayout;

  /**
   * Reached only from bind, which has already checked every argument for null; the constructor
   * stores the references without checking them again.
   */
  private IncludeLayoutItemChatParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowButton, @NonNull LinearLayout contactCardLayout,
      @NonNull ImageView contactImageView, @NonNull TextView contactNameTextView,
      @NonNull TextView contactPhoneTextView, @NonNull PlayerView exoplayerView,
      @NonNull FrameLayout flAttachment, @NonNull ItemThreadHeaderAudioBinding headerAudioMessageLayout,
      @NonNull ItemThreadHeaderFileBinding headerFileMessageLayout,
      @NonNull ItemThreadHeaderImageBinding headerImageMessageLayout,
      @NonNull ItemThreadHeaderLocationBinding headerLocationMessageLayout,
      @NonNull ItemThreadHeaderStreamBinding headerStreamMessageLayout,
      @NonNull ItemThreadHeaderUrlBinding headerUrlPreviewLayout,
      @NonNull LinearLayout includeReactionsLayout, @NonNull TextView listItemChatTimeTextView,
      @NonNull LinearLayout reactionsLayout, @NonNull TextView tvMessage,
      @NonNull IncludeListItemUsernameBinding usernameLayout) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.contactCardLayout = contactCardLayout;
    this.contactImageView = contactImageView;
    this.contactNameTextView = contactNameTextView;
    this.contactPhoneTextView = contactPhoneTextView;
    this.exoplayerView = exoplayerView;
    this.flAttachment = flAttachment;
    this.headerAudioMessageLayout = headerAudioMessageLayout;
    this.headerFileMessageLayout = headerFileMessageLayout;
    this.headerImageMessageLayout = headerImageMessageLayout;
    this.headerLocationMessageLayout = headerLocationMessageLayout;
    this.headerStreamMessageLayout = headerStreamMessageLayout;
    this.headerUrlPreviewLayout = headerUrlPreviewLayout;
    this.includeReactionsLayout = includeReactionsLayout;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.reactionsLayout = reactionsLayout;
    this.tvMessage = tvMessage;
    this.usernameLayout = usernameLayout;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout, and the same object on every
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build layout parameters for the
   * root; the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static IncludeLayoutItemChatParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutItemChatParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout parameters for
    // the root that suit the parent, without adding the root yet. Attaching is done explicitly on
    // the next lines.
    View root = inflater.inflate(R.layout.include_layout_item_chat_parent, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Checks each required child in the order below and returns only when all are found. Only the
   * first missing id is reported: if contact_card_layout and tv_message are both absent, the
   * message names contact_card_layout, because the break happens before tv_message is looked up.
   */
  @NonNull
  public static IncludeLayoutItemChatParentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before every lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.arrow_button;
      // The generic lookup casts to the declared type on assignment, so a view that has this id
      // but a different class throws ClassCastException instead of being reported as missing.
      ImageButton arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.contact_card_layout;
      LinearLayout contactCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactCardLayout == null) {
        break missingId;
      }

      id = R.id.contact_image_view;
      ImageView contactImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactImageView == null) {
        break missingId;
      }

      id = R.id.contact_name_text_view;
      TextView contactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTextView == null) {
        break missingId;
      }

      id = R.id.contact_phone_text_view;
      TextView contactPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTextView == null) {
        break missingId;
      }

      id = R.id.exoplayerView;
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.fl_attachment;
      FrameLayout flAttachment = ViewBindings.findChildViewById(rootView, id);
      if (flAttachment == null) {
        break missingId;
      }

      id = R.id.header_audio_message_layout;
      View headerAudioMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerAudioMessageLayout == null) {
        break missingId;
      }
      // Only the header container's presence is checked at this level; the wrapping binding's bind
      // receives the container and is responsible for whatever lies inside it.
      ItemThreadHeaderAudioBinding binding_headerAudioMessageLayout = ItemThreadHeaderAudioBinding.bind(headerAudioMessageLayout);

      id = R.id.header_file_message_layout;
      View headerFileMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFileMessageLayout == null) {
        break missingId;
      }
      ItemThreadHeaderFileBinding binding_headerFileMessageLayout = ItemThreadHeaderFileBinding.bind(headerFileMessageLayout);

      id = R.id.header_image_message_layout;
      View headerImageMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerImageMessageLayout == null) {
        break missingId;
      }
      ItemThreadHeaderImageBinding binding_headerImageMessageLayout = ItemThreadHeaderImageBinding.bind(headerImageMessageLayout);

      id = R.id.header_location_message_layout;
      View headerLocationMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLocationMessageLayout == null) {
        break missingId;
      }
      ItemThreadHeaderLocationBinding binding_headerLocationMessageLayout = ItemThreadHeaderLocationBinding.bind(headerLocationMessageLayout);

      id = R.id.header_stream_message_layout;
      View headerStreamMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerStreamMessageLayout == null) {
        break missingId;
      }
      ItemThreadHeaderStreamBinding binding_headerStreamMessageLayout = ItemThreadHeaderStreamBinding.bind(headerStreamMessageLayout);

      id = R.id.header_url_preview_layout;
      View headerUrlPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerUrlPreviewLayout == null) {
        break missingId;
      }
      ItemThreadHeaderUrlBinding binding_headerUrlPreviewLayout = ItemThreadHeaderUrlBinding.bind(headerUrlPreviewLayout);

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      id = R.id.list_item_chat_time_text_view;
      TextView listItemChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatTimeTextView == null) {
        break missingId;
      }

      id = R.id.reactions_layout;
      LinearLayout reactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionsLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.username_layout;
      View usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }
      // Built in the same way as the header bindings, from the plain container view found just
      // above.
      IncludeListItemUsernameBinding binding_usernameLayout = IncludeListItemUsernameBinding.bind(usernameLayout);

      // Every local is non-null at this point. The cast of rootView to ConstraintLayout is the
      // last check that can fail.
      return new IncludeLayoutItemChatParentBinding((ConstraintLayout) rootView, arrowButton,
          contactCardLayout, contactImageView, contactNameTextView, contactPhoneTextView,
          exoplayerView, flAttachment, binding_headerAudioMessageLayout,
          binding_headerFileMessageLayout, binding_headerImageMessageLayout,
          binding_headerLocationMessageLayout, binding_headerStreamMessageLayout,
          binding_headerUrlPreviewLayout, includeReactionsLayout, listItemChatTimeTextView,
          reactionsLayout, tvMessage, binding_usernameLayout);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, such as
    // za.co.immedia.alchemy:id/tv_message, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
