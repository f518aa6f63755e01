/*
 * Binds the home screen's view tree, rooted at a SwipeRefreshLayout, to typed fields. These cover
 * its custom home widgets, card carousel, trip list, welcome title and an included loading
 * progress bar. The inflate overloads create the fragment_home layout and forward to bind. bind
 * looks up each child by ID in field order, stops at the first one not found and throws with that
 * view's resource name. The included progress bar is held as its own nested binding rather than as
 * a plain view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.ui.ActionRequiredView;
import com.miroro.sparkdriver.features.home.ui.AppUpdateView;
import com.miroro.sparkdriver.features.home.ui.AvailabilityTextView;
import com.miroro.sparkdriver.features.home.ui.CompanyAlertView;
import com.miroro.sparkdriver.features.home.ui.HomeContainerButtons;
import com.miroro.sparkdriver.features.home.ui.HomeEmptyView;
import com.miroro.sparkdriver.features.home.ui.OfferNotificationView;
import com.miroro.sparkdriver.ui.view.CardCarousel;

public final class FragmentHomeBinding implements ViewBinding {
  public final ActionRequiredView actionRequiredView;

  public final AppUpdateView appUpdateView;

  public final AvailabilityTextView availabilityTextView;

  public final CardCarousel cardCarousel;

  public final CompanyAlertView companyAlertView;

  public final HomeContainerButtons homeContainerButtons;

  public final HomeEmptyView noOrderLayout;

  public final OfferNotificationView offersNotificationView;

  /**
   * Nested binding over the included progress-bar layout; LoadingProgressBarBinding.bind resolves
   * its children, not this class.
   */
  public final LoadingProgressBarBinding progressBarInclude;

  /**
   * Same instance as swipeRefreshLayout, and getRoot returns it typed as SwipeRefreshLayout so
   * callers need no cast.
   */
  private final SwipeRefreshLayout rootView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RecyclerView tripList;

  public final TextView welcomeTitle;

  private FragmentHomeBinding(SwipeRefreshLayout rootView,
      ActionRequiredView actionRequiredView, AppUpdateView appUpdateView,
      AvailabilityTextView availabilityTextView, CardCarousel cardCarousel,
      CompanyAlertView companyAlertView, HomeContainerButtons homeContainerButtons,
      HomeEmptyView noOrderLayout, OfferNotificationView offersNotificationView,
      LoadingProgressBarBinding progressBarInclude,
      SwipeRefreshLayout swipeRefreshLayout, RecyclerView tripList,
      TextView welcomeTitle) {
    this.rootView = rootView;
    this.actionRequiredView = actionRequiredView;
    this.appUpdateView = appUpdateView;
    this.availabilityTextView = availabilityTextView;
    this.cardCarousel = cardCarousel;
    this.companyAlertView = companyAlertView;
    this.homeContainerButtons = homeContainerButtons;
    this.noOrderLayout = noOrderLayout;
    this.offersNotificationView = offersNotificationView;
    this.progressBarInclude = progressBarInclude;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tripList = tripList;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to inflate but handled by addView below, so inflate returns the
    // layout's own root rather than the parent, which is what bind needs. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    // Holds the ID of the view being looked up, so after a break it identifies the missing one.
    // For example, if the layout lacked cardCarousel, the three earlier lookups succeed, id is
    // R.id.cardCarousel at the break, and the exception names that resource.
    int id;
    missingId: {
      id = R.id.actionRequiredView;
      ActionRequiredView actionRequiredView = (ActionRequiredView) ViewBindings.findChildViewById(rootView, R.id.actionRequiredView);
      if (actionRequiredView == null) {
        break missingId;
      }

      id = R.id.appUpdateView;
      AppUpdateView appUpdateView = (AppUpdateView) ViewBindings.findChildViewById(rootView, R.id.appUpdateView);
      if (appUpdateView == null) {
        break missingId;
      }

      id = R.id.availabilityTextView;
      AvailabilityTextView availabilityTextView = (AvailabilityTextView) ViewBindings.findChildViewById(rootView, R.id.availabilityTextView);
      if (availabilityTextView == null) {
        break missingId;
      }

      id = R.id.cardCarousel;
      CardCarousel cardCarousel = (CardCarousel) ViewBindings.findChildViewById(rootView, R.id.cardCarousel);
      if (cardCarousel == null) {
        break missingId;
      }

      id = R.id.companyAlertView;
      CompanyAlertView companyAlertView = (CompanyAlertView) ViewBindings.findChildViewById(rootView, R.id.companyAlertView);
      if (companyAlertView == null) {
        break missingId;
      }

      id = R.id.homeContainerButtons;
      HomeContainerButtons homeContainerButtons = (HomeContainerButtons) ViewBindings.findChildViewById(rootView, R.id.homeContainerButtons);
      if (homeContainerButtons == null) {
        break missingId;
      }

      id = R.id.noOrderLayout;
      HomeEmptyView noOrderLayout = (HomeEmptyView) ViewBindings.findChildViewById(rootView, R.id.noOrderLayout);
      if (noOrderLayout == null) {
        break missingId;
      }

      id = R.id.offersNotificationView;
      OfferNotificationView offersNotificationView = (OfferNotificationView) ViewBindings.findChildViewById(rootView, R.id.offersNotificationView);
      if (offersNotificationView == null) {
        break missingId;
      }

      id = R.id.progress_bar_include;
      // The include is fetched as a plain View because its own binding class, not this one, knows
      // the types of its children.
      View progressBarInclude = ViewBindings.findChildViewById(rootView, R.id.progress_bar_include);
      if (progressBarInclude == null) {
        break missingId;
      }
      // Any exception thrown while binding the include propagates out of this bind call before a
      // home binding is built.
      LoadingProgressBarBinding binding_progressBarInclude = LoadingProgressBarBinding.bind(progressBarInclude);

      // Taken from the root rather than searched for, so it has no ID check, and a root of another
      // type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tripList;
      RecyclerView tripList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.tripList);
      if (tripList == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.welcomeTitle);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all fields of the result are
      // set.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, actionRequiredView, appUpdateView,
          availabilityTextView, cardCarousel, companyAlertView, homeContainerButtons, noOrderLayout,
          offersNotificationView, binding_progressBarInclude, swipeRefreshLayout, tripList,
          welcomeTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
