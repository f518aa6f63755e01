/*
 * Binds the alcohol alert confirmation bottom sheet: one button, description and title texts, an
 * icon, a scroll view, and the root ConstraintLayout. inflate builds the views and always ends in
 * bind, the only path that creates a binding. bind looks for each required child in turn and stops
 * at the first one missing, throwing a NullPointerException with that id's resource name. The root
 * appears both through getRoot and as the public root field, and both are the same view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * Instances come only from bind, and their final fields are all non-null.
 */
public final class BottomSheetAlcoholAlertConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the same view as rootView; it is set without any lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as ScrollView, so bind's cast fails if another view type carries this id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  private BottomSheetAlcoholAlertConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.description = description;
    this.icon = icon;
    this.root = root;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAlcoholAlertConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAlcoholAlertConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the inflated root is returned rather than the
    // parent. Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_alcohol_alert_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAlcoholAlertConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups follow field order; for example, if scrollView and title are both absent, only
      // scrollView is reported.
      id = R.id.btnOk;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // No search for root: the view passed in is cast directly, so id keeps the icon's value, and
      // a root of another type throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView fills both the getRoot slot and the root field.
      return new BottomSheetAlcoholAlertConfirmationBinding((ConstraintLayout) rootView, btnOk,
          description, icon, root, scrollView, title);
    }
    // Reached only by breaking out of the block, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
