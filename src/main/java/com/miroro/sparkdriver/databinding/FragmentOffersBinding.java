/*
 * Binds the fragment_offers layout, a LinearLayout root holding tabs and a pager, to typed fields.
 * inflate builds the tree, and bind checks both required children, throwing with the resource name
 * of the missing id if either is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SparkViewPager;

public final class FragmentOffersBinding implements ViewBinding {

  /**
   * Same object as rootView, set in bind by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout offersRootView;

  @NonNull
  public final TabLayout offersTabs;

  @NonNull
  public final SparkViewPager offersViewpager;

  @NonNull
  private final LinearLayout rootView;

  private FragmentOffersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout offersRootView, @NonNull TabLayout offersTabs,
      @NonNull SparkViewPager offersViewpager) {
    this.rootView = rootView;
    this.offersRootView = offersRootView;
    this.offersTabs = offersTabs;
    this.offersViewpager = offersViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no search and no id, since findChildViewById only looks through
      // descendants.
      LinearLayout offersRootView = (LinearLayout) rootView;

      id = R.id.offersTabs;
      TabLayout offersTabs = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.offersTabs);
      if (offersTabs == null) {
        break missingId;
      }

      // id is overwritten just before each lookup, so on failure it names the view that was not
      // found.
      id = R.id.offersViewpager;
      SparkViewPager offersViewpager = (SparkViewPager) ViewBindings.findChildViewById(rootView, R.id.offersViewpager);
      if (offersViewpager == null) {
        break missingId;
      }

      return new FragmentOffersBinding((LinearLayout) rootView, offersRootView, offersTabs,
          offersViewpager);
    }
    // For example, a missing offersViewpager leaves id at R.id.offersViewpager, which
    // getResourceName turns into the name shown.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
