/*
 * Holds final references to the seven child views of R.layout.list_item_test under a LinearLayout
 * root: six TextViews and one TableLayout. Each inflate overload creates the tree, either with no
 * parent or with a parent used only for layout params, and then delegates to bind. bind resolves
 * the children one at a time in a fixed order. At the first absent child it leaves the labelled
 * block and throws a NullPointerException naming that id. Only when all seven resolve does it call
 * the private constructor.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTestDepartment;

  @NonNull
  public final TextView idTestFlagField;

  @NonNull
  public final TextView idTestName;

  @NonNull
  public final TextView idTestRangeField;

  @NonNull
  public final TextView idTestResultField;

  @NonNull
  public final TextView idTestUnitField;

  @NonNull
  public final TableLayout tlTable01;

  private ListItemTestBinding(@NonNull LinearLayout rootView, @NonNull TextView idTestDepartment,
      @NonNull TextView idTestFlagField, @NonNull TextView idTestName,
      @NonNull TextView idTestRangeField, @NonNull TextView idTestResultField,
      @NonNull TextView idTestUnitField, @NonNull TableLayout tlTable01) {
    this.rootView = rootView;
    this.idTestDepartment = idTestDepartment;
    this.idTestFlagField = idTestFlagField;
    this.idTestName = idTestName;
    this.idTestRangeField = idTestRangeField;
    this.idTestResultField = idTestResultField;
    this.idTestUnitField = idTestUnitField;
    this.tlTable01 = tlTable01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so LayoutInflater drops the root's XML layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the LinearLayout itself. With true it would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.list_item_test, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported after the block.
    int id;
    // The order of lookups decides which id is reported. If both id_test_name and tlTable01 are
    // missing, the break happens at id_test_name, so only that name appears in the message.
    missingId: {
      id = R.id.id_test_department;
      TextView idTestDepartment = ViewBindings.findChildViewById(rootView, id);
      if (idTestDepartment == null) {
        break missingId;
      }

      id = R.id.id_test_flag_field;
      TextView idTestFlagField = ViewBindings.findChildViewById(rootView, id);
      if (idTestFlagField == null) {
        break missingId;
      }

      id = R.id.id_test_name;
      TextView idTestName = ViewBindings.findChildViewById(rootView, id);
      if (idTestName == null) {
        break missingId;
      }

      id = R.id.id_test_range_field;
      TextView idTestRangeField = ViewBindings.findChildViewById(rootView, id);
      if (idTestRangeField == null) {
        break missingId;
      }

      id = R.id.id_test_result_field;
      TextView idTestResultField = ViewBindings.findChildViewById(rootView, id);
      if (idTestResultField == null) {
        break missingId;
      }

      id = R.id.id_test_unit_field;
      TextView idTestUnitField = ViewBindings.findChildViewById(rootView, id);
      if (idTestUnitField == null) {
        break missingId;
      }

      id = R.id.tlTable01;
      // TableLayout is the only child that is not a TextView. findChildViewById is generic, so the
      // type check happens on this assignment: a view of another type under this id fails with
      // ClassCastException rather than the missing-view exception.
      TableLayout tlTable01 = ViewBindings.findChildViewById(rootView, id);
      if (tlTable01 == null) {
        break missingId;
      }

      return new ListItemTestBinding((LinearLayout) rootView, idTestDepartment, idTestFlagField,
          idTestName, idTestRangeField, idTestResultField, idTestUnitField, tlTable01);
    }
    // Runs only after a break. getResourceName yields a package:id/name string, which is appended
    // to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
