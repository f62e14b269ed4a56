/*
 * Wraps the ConstraintLayout inflated from tap_refresh_view, exposing two text views, a text
 * container and a ContentLoadingProgressBar. Both inflate overloads delegate to bind, which looks
 * up all four children once, in a fixed order. If a child is absent, bind stops at the first
 * missing id and throws a NullPointerException naming it.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class TapRefreshViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout once every child has been
   * found, so a different root type fails with a ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lastRefreshText;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final LinearLayout textLayout;

  private TapRefreshViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lastRefreshText, @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull TextView refreshText, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.lastRefreshText = lastRefreshText;
    this.loadingProgressBar = loadingProgressBar;
    this.refreshText = refreshText;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TapRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached whatever the flag says. With attachToParent true it is added
    // explicitly, and a null parent would then throw at addView.
    View root = inflater.inflate(R.layout.tap_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order lastRefreshText, loadingProgressBar, refreshText, textLayout. When
   * more than one view is missing, only the first in that order appears in the error.
   */
  @NonNull
  public static TapRefreshViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.last_refresh_text;
      TextView lastRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (lastRefreshText == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // findChildViewById is generic, so the target type comes from this declaration. If the view
      // under this id is some other class, the implicit cast on assignment throws a
      // ClassCastException.
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new TapRefreshViewBinding((ConstraintLayout) rootView, lastRefreshText,
          loadingProgressBar, refreshText, textLayout);
    }
    // Turns the int left in id into a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
