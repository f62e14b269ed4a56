/*
 * Wraps the views of the component_mix_content_card layout in typed final fields, so callers reach
 * each child without doing their own lookups. Both inflate overloads build the layout and hand its
 * root to bind. bind resolves every required child by ID, turns the five included sub-layouts into
 * their own binding objects and passes everything to the private constructor. A layout lacking any
 * listed ID makes bind throw instead of returning a partial binding.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ComponentMixContentCardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the inflated root to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for an included layout rather than a bare view, as do
   * audioFeaturedHeader, extraPanel, videoHeader and webHeader; their children are reached through
   * those objects.
   */
  @NonNull
  public final RowMixContentAllHeaderBinding allHeader;

  @NonNull
  public final RowMixContentAudioFeaturedHeaderBinding audioFeaturedHeader;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final IncludeExtrasLayoutBinding extraPanel;

  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSponsored;

  @NonNull
  public final TextView tvTagEnd;

  @NonNull
  public final TextView tvTagMiddle;

  @NonNull
  public final TextView tvTagStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RowMixContentVideoHeaderBinding videoHeader;

  @NonNull
  public final RowMixContentWebHeaderBinding webHeader;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ComponentMixContentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowMixContentAllHeaderBinding allHeader,
      @NonNull RowMixContentAudioFeaturedHeaderBinding audioFeaturedHeader,
      @NonNull ImageView btnLike, @NonNull IncludeExtrasLayoutBinding extraPanel,
      @NonNull ImageView ivExpandCollapse, @NonNull ConstraintLayout mediaLayout,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvSponsored,
      @NonNull TextView tvTagEnd, @NonNull TextView tvTagMiddle, @NonNull TextView tvTagStart,
      @NonNull TextView tvTitle, @NonNull RowMixContentVideoHeaderBinding videoHeader,
      @NonNull RowMixContentWebHeaderBinding webHeader) {
    this.rootView = rootView;
    this.allHeader = allHeader;
    this.audioFeaturedHeader = audioFeaturedHeader;
    this.btnLike = btnLike;
    this.extraPanel = extraPanel;
    this.ivExpandCollapse = ivExpandCollapse;
    this.mediaLayout = mediaLayout;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvSponsored = tvSponsored;
    this.tvTagEnd = tvTagEnd;
    this.tvTagMiddle = tvTagMiddle;
    this.tvTagStart = tvTagStart;
    this.tvTitle = tvTitle;
    this.videoHeader = videoHeader;
    this.webHeader = webHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ComponentMixContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMixContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived from it, while the attach flag is
    // forced to false and addView is called separately; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.component_mix_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well; the root must be a ConstraintLayout and must
   * contain every ID looked up below.
   */
  @NonNull
  public static ComponentMixContentCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup break straight to the error path while id still
    // names the view that was not found; if tvDate and tvTitle are both absent, only tvDate is
    // reported, because the search stops there.
    missingId: {
      id = R.id.allHeader;
      View allHeader = ViewBindings.findChildViewById(rootView, id);
      if (allHeader == null) {
        break missingId;
      }
      // The included layout's root is bound with its own binding class, so a child missing inside
      // it throws from there before the remaining IDs here are checked.
      RowMixContentAllHeaderBinding binding_allHeader = RowMixContentAllHeaderBinding.bind(allHeader);

      id = R.id.audioFeaturedHeader;
      View audioFeaturedHeader = ViewBindings.findChildViewById(rootView, id);
      if (audioFeaturedHeader == null) {
        break missingId;
      }
      RowMixContentAudioFeaturedHeaderBinding binding_audioFeaturedHeader = RowMixContentAudioFeaturedHeaderBinding.bind(audioFeaturedHeader);

      id = R.id.btnLike;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.extraPanel;
      View extraPanel = ViewBindings.findChildViewById(rootView, id);
      if (extraPanel == null) {
        break missingId;
      }
      IncludeExtrasLayoutBinding binding_extraPanel = IncludeExtrasLayoutBinding.bind(extraPanel);

      id = R.id.ivExpandCollapse;
      ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSponsored;
      TextView tvSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsored == null) {
        break missingId;
      }

      id = R.id.tvTagEnd;
      TextView tvTagEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTagEnd == null) {
        break missingId;
      }

      id = R.id.tvTagMiddle;
      TextView tvTagMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagMiddle == null) {
        break missingId;
      }

      id = R.id.tvTagStart;
      TextView tvTagStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTagStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoHeader;
      View videoHeader = ViewBindings.findChildViewById(rootView, id);
      if (videoHeader == null) {
        break missingId;
      }
      RowMixContentVideoHeaderBinding binding_videoHeader = RowMixContentVideoHeaderBinding.bind(videoHeader);

      id = R.id.webHeader;
      View webHeader = ViewBindings.findChildViewById(rootView, id);
      if (webHeader == null) {
        break missingId;
      }
      RowMixContentWebHeaderBinding binding_webHeader = RowMixContentWebHeaderBinding.bind(webHeader);

      // Reached only when all fifteen lookups have succeeded; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ComponentMixContentCardBinding((ConstraintLayout) rootView, binding_allHeader,
          binding_audioFeaturedHeader, btnLike, binding_extraPanel, ivExpandCollapse, mediaLayout,
          tvDate, tvDescription, tvSponsored, tvTagEnd, tvTagMiddle, tvTagStart, tvTitle,
          binding_videoHeader, binding_webHeader);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
