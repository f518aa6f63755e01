/*
 * Gives typed access to the call_customer_timer_bottom_sheet layout: a call button, a timer text,
 * a title, a description, a warning icon and a ScrollView under a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind, which resolves each child by id in a fixed order
 * and constructs the binding only when all are found. The root view is exposed twice, once through
 * getRoot and once as the public root field, and both hold the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class CallCustomerTimerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public static CallCustomerTimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallCustomerTimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root instead of parent, which is what
    // bind must receive. Attaching is done by addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.call_customer_timer_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private CallCustomerTimerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton callButton, @NonNull TextView description,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView,
      @NonNull TextView timerText, @NonNull TextView title, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.description = description;
    this.root = root;
    this.scrollView = scrollView;
    this.timerText = timerText;
    this.title = title;
    this.warningIcon = warningIcon;
  }

  @NonNull
  public static CallCustomerTimerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.callButton;
      MaterialButton callButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // root is the view passed to bind itself, taken by cast rather than searched for. It
      // therefore has no null check and cannot cause the missing-view exception, and it is the
      // same object later stored as rootView.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new CallCustomerTimerBottomSheetBinding((ConstraintLayout) rootView, callButton,
          description, root, scrollView, timerText, title, warningIcon);
    }
    // id holds whichever lookup failed first. If callButton and description resolve but scrollView
    // does not, the message names scrollView and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
