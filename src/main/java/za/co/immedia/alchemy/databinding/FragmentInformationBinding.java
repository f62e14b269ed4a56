/*
 * Binds the fragment_information layout, whose root is an ExtendedScrollView, to two buttons, a
 * title row, a thumbnail card and image, an EmojiconTextView title and a WebView. inflate produces
 * the tree and hands it to bind. bind resolves the seven required children in a fixed order and
 * builds the holder only if all of them are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.ExtendedScrollView;

public final class FragmentInformationBinding implements ViewBinding {
  /**
   * The root is the app's own ExtendedScrollView type, and getRoot returns it with that type so
   * callers can use its own methods without a cast.
   */
  @NonNull
  private final ExtendedScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button joinGroupButton;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MaterialCardView thumbnailContainer;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final EmojiconTextView titleTextView;

  @NonNull
  public final WebView wvInfo;

  /**
   * Private, so instances come only from bind; btnOk and joinGroupButton share the Button type, so
   * swapping them here or in bind would compile but attach each handler to the other button.
   */
  private FragmentInformationBinding(@NonNull ExtendedScrollView rootView, @NonNull Button btnOk,
      @NonNull Button joinGroupButton, @NonNull LinearLayout llTitle,
      @NonNull MaterialCardView thumbnailContainer, @NonNull ImageView thumbnailImageView,
      @NonNull EmojiconTextView titleTextView, @NonNull WebView wvInfo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.joinGroupButton = joinGroupButton;
    this.llTitle = llTitle;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
    this.wvInfo = wvInfo;
  }

  @Override
  @NonNull
  public ExtendedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root that bind expects; attaching
    // afterwards needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each assignment to id precedes its lookup, so leaving the block early reports the earliest
    // absent view in this order, for example llTitle when both llTitle and wv_info are absent.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.join_group_button;
      Button joinGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupButton == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      MaterialCardView thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      // A view with this id that is not an EmojiconTextView fails the cast on assignment with
      // ClassCastException instead of reaching the null check.
      EmojiconTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wv_info;
      // The WebView is looked up like any other child; if the layout lacks wv_info, this is the
      // last step that can break out.
      WebView wvInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not an ExtendedScrollView.
      return new FragmentInformationBinding((ExtendedScrollView) rootView, btnOk, joinGroupButton,
          llTitle, thumbnailContainer, thumbnailImageView, titleTextView, wvInfo);
    }
    // getResourceName maps the id left by the failed step to its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
