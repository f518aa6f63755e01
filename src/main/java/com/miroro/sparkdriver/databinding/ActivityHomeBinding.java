/*
 * Binds the home screen layout, whose root is a DrawerLayout that also serves as drawerLayout.
 * Besides the navigation view, it wraps two included layouts: a loading progress bar, and the main
 * content bound through ActivityHomeSparkContentBinding. That nested bind runs its own
 * required-view checks on the included root. So a view missing inside the main content is reported
 * by that class with its own id, not by this one.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.miroro.sparkdriver.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's id name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final ActivityHomeSparkContentBinding mainLayout;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Private; instances come only from bind once the three lookups pass.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LoadingProgressBarBinding loadingProgressBar,
      @NonNull ActivityHomeSparkContentBinding mainLayout,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.mainLayout = mainLayout;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // There is no lookup for the drawer: the root is cast directly, so an inflated root of
      // another type throws ClassCastException before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.loadingProgressBar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
      if (loadingProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_loadingProgressBar = LoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.mainLayout;
      View mainLayout = ViewBindings.findChildViewById(rootView, R.id.mainLayout);
      if (mainLayout == null) {
        break missingId;
      }
      // Hands the included view to ActivityHomeSparkContentBinding.bind, which casts it to
      // ConstraintLayout and checks seven more ids beneath it; a failure there throws from inside
      // that call.
      ActivityHomeSparkContentBinding binding_mainLayout = ActivityHomeSparkContentBinding.bind(mainLayout);

      id = R.id.navigationView;
      NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.navigationView);
      if (navigationView == null) {
        break missingId;
      }

      // Reached only once all three lookups have succeeded.
      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, binding_loadingProgressBar, binding_mainLayout, navigationView);
    }
    // id still holds the first absent id here, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
