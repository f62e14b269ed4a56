/*
 * Binds the view_poll_result layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * bind finds two labels, a progress view and a progress_bar_total ConstraintLayout by id. It also
 * reuses the root itself as the progress background, so two fields point at the same view. Both
 * inflate overloads end in bind, which throws naming the first id it cannot find.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class ViewPollResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftLabel;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View progress;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout progressBackground;

  @NonNull
  public final ConstraintLayout progressBarTotal;

  @NonNull
  public final TextView rightLabel;

  private ViewPollResultBinding(@NonNull LinearLayout rootView, @NonNull TextView leftLabel,
      @NonNull View progress, @NonNull LinearLayout progressBackground,
      @NonNull ConstraintLayout progressBarTotal, @NonNull TextView rightLabel) {
    this.rootView = rootView;
    this.leftLabel = leftLabel;
    this.progress = progress;
    this.progressBackground = progressBackground;
    this.progressBarTotal = progressBarTotal;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPollResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_poll_result, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.left_label;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      // Any View subclass is accepted here, matching the field's plain View type.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root view itself is the progress background.
      LinearLayout progressBackground = (LinearLayout) rootView;

      // By this point the root has already been cast to LinearLayout for progressBackground, so a
      // root of another type throws ClassCastException before this lookup instead of the
      // missing-view exception.
      id = R.id.progress_bar_total;
      ConstraintLayout progressBarTotal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTotal == null) {
        break missingId;
      }

      id = R.id.right_label;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      return new ViewPollResultBinding((LinearLayout) rootView, leftLabel, progress,
          progressBackground, progressBarTotal, rightLabel);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
