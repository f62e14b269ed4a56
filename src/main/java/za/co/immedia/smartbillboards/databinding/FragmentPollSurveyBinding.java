/*
 * Binds the fragment_poll_survey layout. It has an InteractionButton, a learn-more LinearLayout, a
 * ProgressBar and three included sections (billboard, confetti burst and poll results), each kept
 * as its own binding. The root ConstraintLayout is exposed both as getRoot() and as
 * billboardBackground. Each inflate overload ends in bind, which runs six id lookups in a fixed
 * sequence and throws NullPointerException naming the first id not found.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;
import za.co.immedia.smartbillboards.components.InteractionButton;

public final class FragmentPollSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteractionButton actionButton;

  @NonNull
  public final ViewBillboardImageBinding billboard;

  /**
   * Holds the same ConstraintLayout as rootView, because bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout billboardBackground;

  @NonNull
  public final LinearLayout btnLearnMore;

  @NonNull
  public final ViewConfettiBurstBinding confettiBurst;

  @NonNull
  public final LayoutPollResultsBinding pollResults;

  @NonNull
  public final ProgressBar pollResultsLoadingIndicator;

  private FragmentPollSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractionButton actionButton, @NonNull ViewBillboardImageBinding billboard,
      @NonNull ConstraintLayout billboardBackground, @NonNull LinearLayout btnLearnMore,
      @NonNull ViewConfettiBurstBinding confettiBurst, @NonNull LayoutPollResultsBinding pollResults,
      @NonNull ProgressBar pollResultsLoadingIndicator) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.billboard = billboard;
    this.billboardBackground = billboardBackground;
    this.btnLearnMore = btnLearnMore;
    this.confettiBurst = confettiBurst;
    this.pollResults = pollResults;
    this.pollResultsLoadingIndicator = pollResultsLoadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. Passing true would return the
    // parent, and bind would look for the children in the wrong view.
    View root = inflater.inflate(R.layout.fragment_poll_survey, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollSurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_button;
      // Sequence: action_button, billboard, btnLearnMore, confetti_burst, poll_results,
      // poll_results_loading_indicator. If btnLearnMore is missing, action_button and billboard
      // are already resolved, id equals R.id.btnLearnMore, and the remaining three ids are not
      // searched.
      InteractionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.billboard;
      View billboard = ViewBindings.findChildViewById(rootView, id);
      if (billboard == null) {
        break missingId;
      }
      ViewBillboardImageBinding binding_billboard = ViewBillboardImageBinding.bind(billboard);

      // Taken from the root without a lookup, so this step cannot trigger the missing-view path.
      ConstraintLayout billboardBackground = (ConstraintLayout) rootView;

      id = R.id.btnLearnMore;
      LinearLayout btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.confetti_burst;
      View confettiBurst = ViewBindings.findChildViewById(rootView, id);
      if (confettiBurst == null) {
        break missingId;
      }
      // The confetti section is stored only as its binding. The raw View found above is not kept.
      ViewConfettiBurstBinding binding_confettiBurst = ViewConfettiBurstBinding.bind(confettiBurst);

      id = R.id.poll_results;
      View pollResults = ViewBindings.findChildViewById(rootView, id);
      if (pollResults == null) {
        break missingId;
      }
      // The poll results section is likewise wrapped, so its inner views are reached through
      // pollResults.
      LayoutPollResultsBinding binding_pollResults = LayoutPollResultsBinding.bind(pollResults);

      id = R.id.poll_results_loading_indicator;
      ProgressBar pollResultsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pollResultsLoadingIndicator == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless fragment_poll_survey has a
      // ConstraintLayout root.
      return new FragmentPollSurveyBinding((ConstraintLayout) rootView, actionButton,
          binding_billboard, billboardBackground, btnLearnMore, binding_confettiBurst,
          binding_pollResults, pollResultsLoadingIndicator);
    }
    // The id left by the failing lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
