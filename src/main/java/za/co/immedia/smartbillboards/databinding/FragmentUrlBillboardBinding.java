/*
 * Binds the fragment_url_billboard layout: an included billboard section wrapped as
 * ViewBillboardImageBinding, a url_view child kept as a plain View, and the root ConstraintLayout,
 * which is also exposed as billboardBackground. Both inflate overloads funnel into bind, which
 * finds billboard then url_view and throws NullPointerException naming the first one missing.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class FragmentUrlBillboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewBillboardImageBinding billboard;

  @NonNull
  public final ConstraintLayout billboardBackground;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the base View API.
   */
  @NonNull
  public final View urlView;

  private FragmentUrlBillboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBillboardImageBinding billboard,
      @NonNull ConstraintLayout billboardBackground, @NonNull View urlView) {
    this.rootView = rootView;
    this.billboard = billboard;
    this.billboardBackground = billboardBackground;
    this.urlView = urlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_url_billboard, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlBillboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.billboard;
      View billboard = ViewBindings.findChildViewById(rootView, id);
      if (billboard == null) {
        break missingId;
      }
      // The billboard section is wrapped before url_view is searched, so a missing url_view
      // discards this nested binding.
      ViewBillboardImageBinding binding_billboard = ViewBillboardImageBinding.bind(billboard);

      // The background is the root itself rather than a looked-up child.
      ConstraintLayout billboardBackground = (ConstraintLayout) rootView;

      id = R.id.url_view;
      // If url_view is absent, id equals R.id.url_view when the block is left, so the message
      // names url_view.
      View urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }

      return new FragmentUrlBillboardBinding((ConstraintLayout) rootView, binding_billboard,
          billboardBackground, urlView);
    }
    // getResourceName converts the numeric id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
