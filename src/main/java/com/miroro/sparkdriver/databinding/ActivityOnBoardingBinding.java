/*
 * Binds R.layout.activity_on_boarding to typed fields. inflate builds the tree and passes it to
 * bind, which checks six child ids in order and throws with the resource name of the first one
 * missing. The root itself fills two fields: the private rootView behind getRoot, and the public
 * onBoardingRootView, both as ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SparkViewPager;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton okButton;

  /**
   * The same object that getRoot returns; bind assigns it straight from rootView rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout onBoardingRootView;

  @NonNull
  public final TabLayout onBoardingTabs;

  /**
   * Project-specific pager class; bind casts to it, so a different class under this id fails with
   * ClassCastException.
   */
  @NonNull
  public final SparkViewPager onBoardingViewpager;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView titleText;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton okButton, @NonNull ConstraintLayout onBoardingRootView,
      @NonNull TabLayout onBoardingTabs, @NonNull SparkViewPager onBoardingViewpager,
      @NonNull LinearLayout titleContainer, @NonNull ImageView titleImageView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.onBoardingRootView = onBoardingRootView;
    this.onBoardingTabs = onBoardingTabs;
    this.onBoardingViewpager = onBoardingViewpager;
    this.titleContainer = titleContainer;
    this.titleImageView = titleImageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout root rather than the parent,
    // then attaches with addView when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out to the throw. The order okButton, onBoardingTabs,
    // onBoardingViewpager, titleContainer, titleImageView, titleText decides which id the message
    // names when several are missing.
    missingId: {
      id = R.id.okButton;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself, so it cannot be missing; the cast
      // still throws ClassCastException if the root is not a ConstraintLayout, before
      // onBoardingTabs is checked.
      ConstraintLayout onBoardingRootView = (ConstraintLayout) rootView;

      id = R.id.onBoardingTabs;
      TabLayout onBoardingTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTabs == null) {
        break missingId;
      }

      id = R.id.onBoardingViewpager;
      SparkViewPager onBoardingViewpager = (SparkViewPager) ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewpager == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      ImageView titleImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, okButton,
          onBoardingRootView, onBoardingTabs, onBoardingViewpager, titleContainer, titleImageView,
          titleText);
    }
    // When okButton is missing, this yields "com.miroro.sparkdriver:id/okButton" for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
