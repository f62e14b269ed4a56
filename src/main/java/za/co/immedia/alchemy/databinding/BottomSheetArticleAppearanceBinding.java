/*
 * Binds the article appearance bottom sheet, which holds a close button, a divider, two icons, a
 * progress bar, a scroll view, two sliders, a ConstraintLayout named toolbar and several text
 * views. inflate builds the tree from R.layout.bottom_sheet_article_appearance and may add it to a
 * parent before calling bind. bind resolves the sixteen child views one by one, in the order the
 * constructor takes them. It constructs the binding only after every one is found, so all public
 * fields are non-null once a binding exists.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;

import za.co.immedia.alchemy.R;

/**
 * Unchecked warnings are suppressed because each findChildViewById result is a generic type
 * assigned to a concrete local. A view whose class does not match, such as a non-Slider carrying
 * R.id.sl_text_size, fails with ClassCastException during bind.
 */
@SuppressWarnings("unchecked")
public final class BottomSheetArticleAppearanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Held as a plain View, so any view class carrying R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivLineSpacing;

  @NonNull
  public final AppCompatImageView ivTextSize;

  @NonNull
  public final LinearProgressIndicator loadingProgressBar;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final Slider slLineSpacing;

  @NonNull
  public final Slider slTextSize;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as ConstraintLayout, so the view with R.id.toolbar in this layout must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvLineSpacing;

  @NonNull
  public final TextView tvSampleText;

  @NonNull
  public final TextView tvSystemDefaultSize;

  @NonNull
  public final TextView tvSystemDefaultSpace;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvTextView;

  private BottomSheetArticleAppearanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull View divider,
      @NonNull AppCompatImageView ivLineSpacing, @NonNull AppCompatImageView ivTextSize,
      @NonNull LinearProgressIndicator loadingProgressBar, @NonNull NestedScrollView nsView,
      @NonNull Slider slLineSpacing, @NonNull Slider slTextSize, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvLineSpacing,
      @NonNull TextView tvSampleText, @NonNull TextView tvSystemDefaultSize,
      @NonNull TextView tvSystemDefaultSpace, @NonNull TextView tvTextSize,
      @NonNull TextView tvTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.ivLineSpacing = ivLineSpacing;
    this.ivTextSize = ivTextSize;
    this.loadingProgressBar = loadingProgressBar;
    this.nsView = nsView;
    this.slLineSpacing = slLineSpacing;
    this.slTextSize = slTextSize;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.tvLineSpacing = tvLineSpacing;
    this.tvSampleText = tvSampleText;
    this.tvSystemDefaultSize = tvSystemDefaultSize;
    this.tvSystemDefaultSpace = tvSystemDefaultSpace;
    this.tvTextSize = tvTextSize;
    this.tvTextView = tvTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetArticleAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetArticleAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the sheet's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_article_appearance, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so a null parent with true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetArticleAppearanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run top to bottom and stop at the first failure. If both close_button and divider
    // are missing, only close_button is reported, because the break happens before divider is
    // searched.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_line_spacing;
      AppCompatImageView ivLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSpacing == null) {
        break missingId;
      }

      id = R.id.iv_text_size;
      AppCompatImageView ivTextSize = ViewBindings.findChildViewById(rootView, id);
      if (ivTextSize == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      LinearProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.sl_line_spacing;
      Slider slLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (slLineSpacing == null) {
        break missingId;
      }

      id = R.id.sl_text_size;
      Slider slTextSize = ViewBindings.findChildViewById(rootView, id);
      if (slTextSize == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_line_spacing;
      TextView tvLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpacing == null) {
        break missingId;
      }

      id = R.id.tv_sample_text;
      TextView tvSampleText = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleText == null) {
        break missingId;
      }

      id = R.id.tv_system_default_size;
      TextView tvSystemDefaultSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemDefaultSize == null) {
        break missingId;
      }

      id = R.id.tv_system_default_space;
      TextView tvSystemDefaultSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemDefaultSpace == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.id.tv_text_view;
      TextView tvTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups succeeded. The root must still be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new BottomSheetArticleAppearanceBinding((ConstraintLayout) rootView, closeButton,
          divider, ivLineSpacing, ivTextSize, loadingProgressBar, nsView, slLineSpacing, slTextSize,
          titleTextView, toolbar, tvLineSpacing, tvSampleText, tvSystemDefaultSize,
          tvSystemDefaultSpace, tvTextSize, tvTextView);
    }
    // id holds the id of the lookup that broke out, so the exception names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
