/*
 * Binds the bottomsheet_recyclerview layout: a toolbar with a title and close button, a divider, a
 * linear progress indicator and a RecyclerView. Callers inflate the layout, which calls bind on
 * the new root, or call bind on an existing tree. bind looks up six ids in order and returns a
 * binding only when every one resolves. Otherwise it throws with the resource name of the first id
 * not found. The fields are final references to views in that tree.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

public final class BottomsheetRecyclerviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as a plain View, so a view of any class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearProgressIndicator loadingProgressBar;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView, so callers must supply
   * both before it shows items.
   */
  @NonNull
  public final RecyclerView rvNewsSection;

  @NonNull
  public final TextView titleTextView;

  /**
   * A nested ConstraintLayout found under the toolbar id, separate from the root even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private BottomsheetRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull View divider,
      @NonNull LinearProgressIndicator loadingProgressBar, @NonNull RecyclerView rvNewsSection,
      @NonNull TextView titleTextView, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.loadingProgressBar = loadingProgressBar;
    this.rvNewsSection = rvNewsSection;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by addView so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.bottomsheet_recyclerview, parent, false);
    // attachToParent true with a null parent is not allowed, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first miss ends the block. With close_button and toolbar
    // both absent, only close_button is reported.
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

      id = R.id.loading_progress_bar;
      LinearProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_news_section;
      RecyclerView rvNewsSection = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsSection == null) {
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

      // Reached only when all six views were found.
      return new BottomsheetRecyclerviewBinding((ConstraintLayout) rootView, closeButton, divider,
          loadingProgressBar, rvNewsSection, titleTextView, toolbar);
    }
    // Turns the failed id into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
