/*
 * Maps the activity_survey_form layout, rooted at a CardView, onto typed fields for a form list, a
 * loader, a title and an inner ConstraintLayout. It also holds two nested bindings, for button
 * options and a confetti burst. inflate builds the tree and calls bind, which resolves six IDs in
 * a fixed order and wraps the two container views with their own bind methods. The binding is
 * created only after every lookup succeeds; the first failure throws a NullPointerException
 * carrying that view's resource name.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import za.co.immedia.smartbillboards.R;

public final class ActivitySurveyFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutButtonOptionsBinding buttonLayout;

  @NonNull
  public final ViewConfettiBurstBinding confettiBurst;

  @NonNull
  public final RecyclerView formRecycler;

  @NonNull
  public final ProgressBar progressBarLoader;

  /**
   * An inner layout distinct from rootView, which is the CardView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout surveyFormMain;

  @NonNull
  public final MaterialTextView tvFormTitle;

  private ActivitySurveyFormBinding(@NonNull CardView rootView,
      @NonNull LayoutButtonOptionsBinding buttonLayout,
      @NonNull ViewConfettiBurstBinding confettiBurst, @NonNull RecyclerView formRecycler,
      @NonNull ProgressBar progressBarLoader, @NonNull ConstraintLayout surveyFormMain,
      @NonNull MaterialTextView tvFormTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.confettiBurst = confettiBurst;
    this.formRecycler = formRecycler;
    this.progressBarLoader = progressBarLoader;
    this.surveyFormMain = surveyFormMain;
    this.tvFormTitle = tvFormTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build fitting layout parameters. With attachToRoot
    // false it returns the inflated root itself, which bind needs, and addView attaches it
    // afterwards.
    View root = inflater.inflate(R.layout.activity_survey_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for reporting: button_layout, confetti_burst, form_recycler,
    // progressBar_loader, survey_form_main, then tvFormTitle. With only the first two present, the
    // exception names form_recycler.
    missingId: {
      id = R.id.button_layout;
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining IDs are checked, so any failure inside it
      // surfaces ahead of a missing form_recycler or later view.
      LayoutButtonOptionsBinding binding_buttonLayout = LayoutButtonOptionsBinding.bind(buttonLayout
          );

      id = R.id.confetti_burst;
      View confettiBurst = ViewBindings.findChildViewById(rootView, id);
      if (confettiBurst == null) {
        break missingId;
      }
      ViewConfettiBurstBinding binding_confettiBurst = ViewConfettiBurstBinding.bind(confettiBurst
          );

      id = R.id.form_recycler;
      RecyclerView formRecycler = ViewBindings.findChildViewById(rootView, id);
      if (formRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar_loader;
      ProgressBar progressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.survey_form_main;
      ConstraintLayout surveyFormMain = ViewBindings.findChildViewById(rootView, id);
      if (surveyFormMain == null) {
        break missingId;
      }

      id = R.id.tvFormTitle;
      MaterialTextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the root view is of another type.
      return new ActivitySurveyFormBinding((CardView) rootView, binding_buttonLayout,
          binding_confettiBurst, formRecycler, progressBarLoader, surveyFormMain, tvFormTitle);
    }
    // Uses the id left by the break; getResourceName gives its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
