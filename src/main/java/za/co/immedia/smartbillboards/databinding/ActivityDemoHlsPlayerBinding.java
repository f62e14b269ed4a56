/*
 * Maps the activity_demo_hls_player layout onto two buttons and an ExoPlayer PlayerView. inflate
 * creates the views and calls bind, which checks each required ID in turn. It either builds the
 * binding or throws a NullPointerException naming the first missing ID.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import za.co.immedia.smartbillboards.R;

public final class ActivityDemoHlsPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOffline;

  @NonNull
  public final Button btnOnline;

  @NonNull
  public final PlayerView playerView;

  private ActivityDemoHlsPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOffline, @NonNull Button btnOnline, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.btnOffline = btnOffline;
    this.btnOnline = btnOnline;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoHlsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoHlsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo_hls_player, parent, false);
    // The inflater is told not to attach, so it returns the layout's own root for bind, and
    // addView attaches it instead. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoHlsPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. If btnOffline is present but btnOnline is not, the break
      // leaves id at R.id.btnOnline and playerView is never searched.
      id = R.id.btnOffline;
      Button btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      id = R.id.btnOnline;
      Button btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root is that type; otherwise it throws
      // ClassCastException.
      return new ActivityDemoHlsPlayerBinding((ConstraintLayout) rootView, btnOffline, btnOnline,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
