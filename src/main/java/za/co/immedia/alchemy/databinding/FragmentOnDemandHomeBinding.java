/*
 * Resolves the nine child views of the on-demand home layout into typed public fields and keeps
 * the LinearLayout root private behind getRoot. Both inflate overloads end in bind, which walks
 * the ids in declaration order and either returns a fully populated instance or throws, so holders
 * of an instance can use every field without null checks.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.viewpager2.widget.ViewPager2;
import za.co.immedia.alchemy.ui.components.CustomEditTextWithBackPressEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Binding for R.layout.fragment_on_demand_home: the search row (field, clear and filter icons), the audio/video switch and the pager of the two homes.
 */
public final class FragmentOnDemandHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as the app's CustomEditTextWithBackPressEvent, so the layout must declare that class
   * under et_search_ondemand; a plain EditText there would make the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CustomEditTextWithBackPressEvent etSearchOndemand;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.spacer.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final RadioGroup rgSbcAudioVideo;

  /**
   * rbVideo and rbAudio are bound separately from rgSbcAudioVideo; bind does not check that they
   * sit inside that group, only that each id is found under the root.
   */
  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RadioButton rbAudio;

  @NonNull
  public final ViewPager2 vpOnDemandHome;

  private FragmentOnDemandHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch,
      @NonNull CustomEditTextWithBackPressEvent etSearchOndemand,
      @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivFilter,
      @NonNull View spacer,
      @NonNull RadioGroup rgSbcAudioVideo,
      @NonNull RadioButton rbVideo,
      @NonNull RadioButton rbAudio,
      @NonNull ViewPager2 vpOnDemandHome) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.etSearchOndemand = etSearchOndemand;
    this.ivClearSearch = ivClearSearch;
    this.ivFilter = ivFilter;
    this.spacer = spacer;
    this.rgSbcAudioVideo = rgSbcAudioVideo;
    this.rbVideo = rbVideo;
    this.rbAudio = rbAudio;
    this.vpOnDemandHome = vpOnDemandHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnDemandHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no container: delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnDemandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment is left to addView below.
    View root = inflater.inflate(R.layout.fragment_on_demand_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnDemandHomeBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup break straight to the throw with id still set to
    // the missing view, avoiding a chain of nested ifs.
    int id;
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.et_search_ondemand;
      CustomEditTextWithBackPressEvent etSearchOndemand = ViewBindings.findChildViewById(rootView, id);
      if (etSearchOndemand == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.rg_sbc_audio_video;
      RadioGroup rgSbcAudioVideo = ViewBindings.findChildViewById(rootView, id);
      if (rgSbcAudioVideo == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rb_audio;
      RadioButton rbAudio = ViewBindings.findChildViewById(rootView, id);
      if (rbAudio == null) {
        break missingId;
      }

      id = R.id.vp_on_demand_home;
      // The pager is checked only after the eight earlier views were found, so a layout missing
      // both ll_search and vp_on_demand_home reports ll_search.
      ViewPager2 vpOnDemandHome = ViewBindings.findChildViewById(rootView, id);
      if (vpOnDemandHome == null) {
        break missingId;
      }

      // Every local is non-null here, which is what lets the fields carry @NonNull; the root cast
      // requires a LinearLayout.
      return new FragmentOnDemandHomeBinding((LinearLayout) rootView, llSearch, etSearchOndemand, ivClearSearch, ivFilter, spacer, rgSbcAudioVideo, rbVideo, rbAudio, vpOnDemandHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
