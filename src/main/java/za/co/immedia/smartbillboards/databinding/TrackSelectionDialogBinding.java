/*
 * Binds the track selection dialog layout: two action buttons, a TabLayout and a ViewPager, all
 * under a LinearLayout root. Either inflate overload builds the view and passes it to bind, and
 * bind can also take a root created elsewhere. Lookups run in the order cancel button, OK button,
 * tab layout, view pager; the first absent one ends the search and is named in the thrown
 * exception. Only a fully resolved set of four views produces an instance.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import za.co.immedia.smartbillboards.R;

public final class TrackSelectionDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button trackSelectionDialogCancelButton;

  public final Button trackSelectionDialogOkButton;

  public final TabLayout trackSelectionDialogTabLayout;

  public final ViewPager trackSelectionDialogViewPager;

  /**
   * The constructor is private, so the only path to an instance is bind, which ensures all four
   * references are non-null.
   */
  private TrackSelectionDialogBinding(LinearLayout rootView,
      Button trackSelectionDialogCancelButton, Button trackSelectionDialogOkButton,
      TabLayout trackSelectionDialogTabLayout, ViewPager trackSelectionDialogViewPager) {
    this.rootView = rootView;
    this.trackSelectionDialogCancelButton = trackSelectionDialogCancelButton;
    this.trackSelectionDialogOkButton = trackSelectionDialogOkButton;
    this.trackSelectionDialogTabLayout = trackSelectionDialogTabLayout;
    this.trackSelectionDialogViewPager = trackSelectionDialogViewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrackSelectionDialogBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent: the dialog root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  public static TrackSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout's own root rather than
    // the parent, and that is what bind needs. Attaching, if requested, is done below.
    View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrackSelectionDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.track_selection_dialog_cancel_button;
      Button trackSelectionDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.track_selection_dialog_ok_button;
      Button trackSelectionDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogOkButton == null) {
        break missingId;
      }

      id = R.id.track_selection_dialog_tab_layout;
      TabLayout trackSelectionDialogTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogTabLayout == null) {
        break missingId;
      }

      // Example: if the buttons and tab layout are found but the pager is not, id ends as
      // R.id.track_selection_dialog_view_pager and that name is reported.
      id = R.id.track_selection_dialog_view_pager;
      ViewPager trackSelectionDialogViewPager = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogViewPager == null) {
        break missingId;
      }

      return new TrackSelectionDialogBinding((LinearLayout) rootView,
          trackSelectionDialogCancelButton, trackSelectionDialogOkButton,
          trackSelectionDialogTabLayout, trackSelectionDialogViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
