/*
 * Binds the views of R.layout.activity_offer_forecast to typed final fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up fifteen children in a fixed order and wraps the errorInclude subtree in
 * its own ErrorCommonViewBinding. It calls the private constructor only after all of that
 * succeeds, so any instance that exists has every field filled. A null lookup makes bind throw
 * instead of returning a partial binding, and the root, cast to CoordinatorLayout, is what getRoot
 * returns.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.LegendView;

public final class ActivityOfferForecastBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout appBarContent;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView busyHourRecyclerView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not a view but the generated binding of the included error layout, built from the view found
   * under R.id.errorInclude; reach that layout's children through its fields.
   */
  @NonNull
  public final ErrorCommonViewBinding errorInclude;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final ImageView forecastInfo;

  @NonNull
  public final TextView forecastText;

  @NonNull
  public final LegendView legendView;

  @NonNull
  public final FrameLayout networkErrorFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView retryTv;

  /**
   * Typed as plain View, so only View members are available here without a cast.
   */
  @NonNull
  public final View swipeHandle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView zoneText;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees each
   * field was found and is non-null.
   */
  private ActivityOfferForecastBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout appBarContent, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView busyHourRecyclerView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ErrorCommonViewBinding errorInclude, @NonNull FrameLayout errorView,
      @NonNull ImageView forecastInfo, @NonNull TextView forecastText,
      @NonNull LegendView legendView, @NonNull FrameLayout networkErrorFrame,
      @NonNull RecyclerView recyclerView, @NonNull TextView retryTv, @NonNull View swipeHandle,
      @NonNull Toolbar toolbar, @NonNull TextView zoneText) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.appBarLayout = appBarLayout;
    this.busyHourRecyclerView = busyHourRecyclerView;
    this.collapsingToolbar = collapsingToolbar;
    this.errorInclude = errorInclude;
    this.errorView = errorView;
    this.forecastInfo = forecastInfo;
    this.forecastText = forecastText;
    this.legendView = legendView;
    this.networkErrorFrame = networkErrorFrame;
    this.recyclerView = recyclerView;
    this.retryTv = retryTv;
    this.swipeHandle = swipeHandle;
    this.toolbar = toolbar;
    this.zoneText = zoneText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that bind received, not a copy, so changes made through the fields
    // show up under this root.
    return rootView;
  }

  @NonNull
  public static ActivityOfferForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is inflated standalone and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater.inflate returns the
    // parent rather than the layout root when it attaches. The parent is still used to build the
    // root's layout params, and addView attaches afterwards so bind gets the layout root. When
    // attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.activity_offer_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferForecastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup jumps straight to the throw below and skips the constructor. Because id
    // holds the last id tried, lookup order decides which view is reported: if appBarContent is
    // found but appBarLayout is not, id is R.id.appBarLayout at the break and later missing views
    // go unreported.
    missingId: {
      id = R.id.appBarContent;
      // findChildViewById searches below rootView; the cast throws ClassCastException, not a null,
      // if a view with this id has a different class.
      ConstraintLayout appBarContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarContent == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.busy_hour_recycler_view;
      RecyclerView busyHourRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (busyHourRecyclerView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.errorInclude;
      View errorInclude = ViewBindings.findChildViewById(rootView, id);
      if (errorInclude == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included layout and can throw for one of
      // that layout's ids before errorView is ever checked here.
      ErrorCommonViewBinding binding_errorInclude = ErrorCommonViewBinding.bind(errorInclude);

      id = R.id.errorView;
      FrameLayout errorView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.forecast_info;
      ImageView forecastInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forecastInfo == null) {
        break missingId;
      }

      id = R.id.forecast_text;
      TextView forecastText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forecastText == null) {
        break missingId;
      }

      id = R.id.legend_view;
      LegendView legendView = (LegendView) ViewBindings.findChildViewById(rootView, id);
      if (legendView == null) {
        break missingId;
      }

      id = R.id.network_error_frame;
      FrameLayout networkErrorFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (networkErrorFrame == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryTv;
      TextView retryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      id = R.id.swipeHandle;
      // Left uncast, so any View subclass under R.id.swipeHandle is accepted.
      View swipeHandle = ViewBindings.findChildViewById(rootView, id);
      if (swipeHandle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zone_text;
      TextView zoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zoneText == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeed; a layout whose root is not a
      // CoordinatorLayout fails with ClassCastException at this point.
      return new ActivityOfferForecastBinding((CoordinatorLayout) rootView, appBarContent,
          appBarLayout, busyHourRecyclerView, collapsingToolbar, binding_errorInclude, errorView,
          forecastInfo, forecastText, legendView, networkErrorFrame, recyclerView, retryTv,
          swipeHandle, toolbar, zoneText);
    }
    // getResourceName gives "package:type/entry", so a missing forecast_text reports
    // "com.miroro.sparkdriver:id/forecast_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException although nothing was dereferenced; this is how a layout out
    // of step with this binding surfaces at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
