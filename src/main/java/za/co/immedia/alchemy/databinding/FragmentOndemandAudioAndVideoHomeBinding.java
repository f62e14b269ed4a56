/*
 * Holds a TabLayout and a ViewPager2 from the fragment_ondemand_audio_and_video_home layout, plus
 * its LinearLayout root. The class only finds and holds the views; it does not connect the tabs to
 * the pager.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Binding for R.layout.fragment_ondemand_audio_and_video_home: the Home/Downloads tabs over their pager.
 */
public final class FragmentOndemandAudioAndVideoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlHomeDownload;

  @NonNull
  public final ViewPager2 vpHomeDownload;

  private FragmentOndemandAudioAndVideoHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlHomeDownload,
      @NonNull ViewPager2 vpHomeDownload) {
    this.rootView = rootView;
    this.tlHomeDownload = tlHomeDownload;
    this.vpHomeDownload = vpHomeDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOndemandAudioAndVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOndemandAudioAndVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below rather than left to the inflater; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ondemand_audio_and_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOndemandAudioAndVideoHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tl_home_download is checked first, so if both views are missing the exception names it.
      id = R.id.tl_home_download;
      TabLayout tlHomeDownload = ViewBindings.findChildViewById(rootView, id);
      if (tlHomeDownload == null) {
        break missingId;
      }

      id = R.id.vp_home_download;
      ViewPager2 vpHomeDownload = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeDownload == null) {
        break missingId;
      }

      // Both children are non-null here; a root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new FragmentOndemandAudioAndVideoHomeBinding((LinearLayout) rootView, tlHomeDownload, vpHomeDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
