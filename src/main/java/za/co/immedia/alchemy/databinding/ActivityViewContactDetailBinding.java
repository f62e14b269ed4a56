/*
 * Links the contact detail screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_view_contact_detail, adds it to a parent if asked, and passes it to bind. bind
 * looks up the add button, the list, the toolbar and the display-name text by id, in that order.
 * It builds the binding only after all four are found. The root is held as a LinearLayout, so the
 * layout's root must be one or the cast in bind fails.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.immedia.alchemy.R;

/**
 * Unchecked warnings are suppressed because findChildViewById returns a generic view type that is
 * assigned straight to each local's type. A view of the wrong class therefore fails with
 * ClassCastException at that assignment rather than returning null.
 */
@SuppressWarnings("unchecked")
public final class ActivityViewContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddContact;

  @NonNull
  public final RecyclerView rvContactDetail;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDisplayName;

  private ActivityViewContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddContact, @NonNull RecyclerView rvContactDetail,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.rvContactDetail = rvContactDetail;
    this.toolbar = toolbar;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, and
    // bind needs that root. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_view_contact_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewContactDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_add_contact;
      Button btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.rv_contact_detail;
      RecyclerView rvContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvContactDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no field of the binding is ever
      // null.
      return new ActivityViewContactDetailBinding((LinearLayout) rootView, btnAddContact,
          rvContactDetail, toolbar, tvDisplayName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
