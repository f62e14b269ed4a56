/*
 * Binds the extras layout, a ConstraintLayout root with an image view, a ProgressBar and a text
 * view, to final fields. Both inflate overloads end in bind. bind finds each child by id in order,
 * and the first one absent becomes a NullPointerException naming its resource id. An instance
 * exists only once all three children are resolved, so its public fields are never null.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludeExtrasLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ProgressBar pbDownloadingIndicator;

  @NonNull
  public final TextView tvDuration;

  private IncludeExtrasLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenu, @NonNull ProgressBar pbDownloadingIndicator,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.pbDownloadingIndicator = pbDownloadingIndicator;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExtrasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExtrasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters are taken from the parent, but attaching waits for the explicit addView.
    // That call throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.include_extras_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExtrasLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so after a break it holds the id of the view that was not
    // found. If ivMenu and tvDuration are both absent, only ivMenu is reported.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.pbDownloadingIndicator;
      ProgressBar pbDownloadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadingIndicator == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is trusted only through this cast, which throws ClassCastException if it is not a
      // ConstraintLayout.
      return new IncludeExtrasLayoutBinding((ConstraintLayout) rootView, ivMenu,
          pbDownloadingIndicator, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
