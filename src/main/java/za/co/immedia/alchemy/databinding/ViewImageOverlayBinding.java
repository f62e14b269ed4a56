/*
 * Wraps the RelativeLayout inflated from view_image_overlay: a back and a share image, a header
 * container, and header, sub-header and description texts. Both inflate overloads end in bind,
 * which looks each of the six children up once and stores them in final fields. The first id not
 * found makes bind throw a NullPointerException naming it.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ViewImageOverlayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two images use different types, so the view under iv_back must be an AppCompatImageView
   * while iv_share only needs to be an ImageView. A mismatch throws a ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llytHeader;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * Only stores its arguments. The three TextView parameters share a type, so their order must
   * match the call in bind.
   */
  private ViewImageOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivShare,
      @NonNull LinearLayout llytHeader, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader, @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llytHeader = llytHeader;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent when attachToParent is true. A null parent
    // with true throws at addView.
    View root = inflater.inflate(R.layout.view_image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivBack, ivShare, llytHeader, tvDescription, tvHeader, tvSubHeader in that order. When
   * several are absent, only the first is named.
   */
  @NonNull
  public static ViewImageOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llyt_header;
      LinearLayout llytHeader = ViewBindings.findChildViewById(rootView, id);
      if (llytHeader == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Each has already passed its null check above.
      return new ViewImageOverlayBinding((RelativeLayout) rootView, ivBack, ivShare, llytHeader,
          tvDescription, tvHeader, tvSubHeader);
    }
    // Resolves the recorded id to its name, e.g. a missing sub-header gives a message ending in
    // id/tv_sub_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
