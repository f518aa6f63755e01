/*
 * Binds the home setup layout, which holds a pager and a welcome text, to typed fields. inflate
 * builds the layout and passes its root to bind, which requires both views and reports the first
 * one it cannot find by resource name.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.NoSwipeViewPager;

public final class ActivityHomeSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoSwipeViewPager setupViewpager;

  @NonNull
  public final TextView welcome;

  /**
   * Private; instances come only from bind after both lookups succeed.
   */
  private ActivityHomeSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoSwipeViewPager setupViewpager, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.setupViewpager = setupViewpager;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done separately, so attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.activity_home_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSetupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Unlike the sibling bindings, the root is not cast until the constructor call, so a root of
    // the wrong type fails only after both child lookups pass.
    missingId: {
      id = R.id.setupViewpager;
      // The cast to NoSwipeViewPager throws ClassCastException if the view under this id is
      // another type.
      NoSwipeViewPager setupViewpager = (NoSwipeViewPager) ViewBindings.findChildViewById(rootView, R.id.setupViewpager);
      if (setupViewpager == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = (TextView) ViewBindings.findChildViewById(rootView, R.id.welcome);
      if (welcome == null) {
        break missingId;
      }

      return new ActivityHomeSetupBinding((ConstraintLayout) rootView, setupViewpager, welcome);
    }
    // id holds setupViewpager or welcome, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
