/*
 * Binds the view_confetti_burst layout. It inflates a root or accepts one, finds a KonfettiView
 * and a TextView beneath it by id, and wraps both with the ConstraintLayout root in an object
 * whose references never change. Both inflate overloads end in bind, which throws naming the first
 * id it cannot find.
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

import nl.dionsegijn.konfetti.KonfettiView;

import za.co.immedia.smartbillboards.R;

public final class ViewConfettiBurstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final TextView texView;

  private ViewConfettiBurstBinding(@NonNull ConstraintLayout rootView,
      @NonNull KonfettiView confettiView, @NonNull TextView texView) {
    this.rootView = rootView;
    this.confettiView = confettiView;
    this.texView = texView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfettiBurstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfettiBurstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_confetti_burst, parent, false);
    // Requires a non-null parent when true. The inflate call above never attaches, so this is the
    // only place where the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfettiBurstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confetti_view;
      KonfettiView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        // Leaves with id still set to R.id.confetti_view, so the text view is never looked up.
        break missingId;
      }

      id = R.id.tex_view;
      TextView texView = ViewBindings.findChildViewById(rootView, id);
      if (texView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewConfettiBurstBinding((ConstraintLayout) rootView, confettiView, texView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
