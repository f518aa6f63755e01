/*
 * Binds the booster offer error bottom sheet layout, giving typed access to its button,
 * description and title texts, two images and the root ConstraintLayout. inflate creates the views
 * and passes the root to bind, the single place where a binding is built. bind looks up each
 * required child in turn and breaks to a shared throw at the first absent one. The error carries
 * that id's resource name. The root is exposed twice: as getRoot and as the public root field,
 * which both refer to the same view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * Created only by bind through the private constructor; all fields are final and non-null once
 * built.
 */
public final class BoosterOfferErrorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView icon;

  /**
   * The same view as rootView, published as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private BoosterOfferErrorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGotIt, @NonNull TextView description, @NonNull ImageView errorIcon,
      @NonNull ImageView icon, @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.description = description;
    this.errorIcon = errorIcon;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoosterOfferErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the sheet's root is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoosterOfferErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; addView below does the attaching. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.booster_offer_error_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoosterOfferErrorBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order; for example, with both errorIcon and title missing, the error
      // names errorIcon and title is never searched.
      id = R.id.btnGotIt;
      Button btnGotIt = (Button) ViewBindings.findChildViewById(rootView, R.id.btnGotIt);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.errorIcon);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // No search is needed for root because it is the view passed in; id is not updated, and a
      // top view that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root returned by getRoot and once as the public root
      // field.
      return new BoosterOfferErrorBottomSheetBinding((ConstraintLayout) rootView, btnGotIt,
          description, errorIcon, icon, root, title);
    }
    // Reached only by a break, so id names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
