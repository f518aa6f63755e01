/*
 * Binds the home content layout: a content frame, a drawer badge, status texts for no internet and
 * no location, a separator and an included toolbar. The root ConstraintLayout is also exposed as
 * activityHomeLayout. bind checks six ids in a fixed order and wraps the two included layouts in
 * their own bindings. It throws a NullPointerException naming the first id it does not find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityHomeLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Held as a plain View, so callers get no type-specific methods and must cast if they need one.
   */
  @NonNull
  public final View navDrawerBadge;

  @NonNull
  public final TextView noInternetText;

  /**
   * Binding for an included layout rather than a raw view.
   */
  @NonNull
  public final LayoutNoLocationBinding noLocationTextContainer;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only bind calls this, after all six lookups have returned views.
   */
  private ActivityHomeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityHomeLayout, @NonNull FrameLayout contentFrame,
      @NonNull View navDrawerBadge, @NonNull TextView noInternetText,
      @NonNull LayoutNoLocationBinding noLocationTextContainer, @NonNull View separatorView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activityHomeLayout = activityHomeLayout;
    this.contentFrame = contentFrame;
    this.navDrawerBadge = navDrawerBadge;
    this.noInternetText = noInternetText;
    this.noLocationTextContainer = noLocationTextContainer;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and performed below, so a true attachToParent needs a real parent.
    View root = inflater.inflate(R.layout.activity_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as activityHomeLayout with no lookup; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout activityHomeLayout = (ConstraintLayout) rootView;

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentFrame);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.navDrawerBadge;
      // Fetched without a cast, so any view type under this id is accepted.
      View navDrawerBadge = ViewBindings.findChildViewById(rootView, R.id.navDrawerBadge);
      if (navDrawerBadge == null) {
        break missingId;
      }

      id = R.id.noInternetText;
      TextView noInternetText = (TextView) ViewBindings.findChildViewById(rootView, R.id.noInternetText);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.noLocationTextContainer;
      View noLocationTextContainer = ViewBindings.findChildViewById(rootView, R.id.noLocationTextContainer);
      if (noLocationTextContainer == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LayoutNoLocationBinding.bind never receives null.
      LayoutNoLocationBinding binding_noLocationTextContainer = LayoutNoLocationBinding.bind(noLocationTextContainer);

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, R.id.separatorView);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast a second time for the private rootView field; both fields refer to the
      // same object.
      return new ActivityHomeContentBinding((ConstraintLayout) rootView, activityHomeLayout, contentFrame, navDrawerBadge, noInternetText, binding_noLocationTextContainer, separatorView, binding_toolbar);
    }
    // For example, a layout that lacks separatorView but has the four ids checked before it ends
    // with id equal to R.id.separatorView, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
