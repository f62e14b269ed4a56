/*
 * Binds layout_required, a ConstraintLayout root with one required TextView, text_area_label.
 * inflate creates the tree, and bind finds the label and wraps it together with the root.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class LayoutRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textAreaLabel;

  private LayoutRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textAreaLabel) {
    this.rootView = rootView;
    this.textAreaLabel = textAreaLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If text_area_label is absent, the break leads to the throw below, whose message gives that
      // id's resource name.
      id = R.id.text_area_label;
      TextView textAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAreaLabel == null) {
        break missingId;
      }

      // The root is cast only after the label is found, so a wrong root class is detected only
      // when the label exists.
      return new LayoutRequiredBinding((ConstraintLayout) rootView, textAreaLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
