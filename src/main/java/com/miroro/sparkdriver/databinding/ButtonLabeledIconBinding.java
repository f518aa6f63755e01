/*
 * Binds the button_labeled_icon layout, whose root is a LinearLayout holding an ImageView and a
 * TextView. inflate creates the views and hands the root to bind, which requires both children and
 * otherwise throws, naming the missing one. getRoot returns the LinearLayout so callers can add it
 * to a container.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ButtonLabeledIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTripButton;

  @NonNull
  public final TextView textTripButton;

  @NonNull
  public static ButtonLabeledIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLabeledIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the inflated root for bind. The optional
    // addView attaches it afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.button_labeled_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ButtonLabeledIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTripButton, @NonNull TextView textTripButton) {
    this.rootView = rootView;
    this.imgTripButton = imgTripButton;
    this.textTripButton = textTripButton;
  }

  @NonNull
  public static ButtonLabeledIconBinding bind(@NonNull View rootView) {
    int id;
    // imgTripButton is checked before textTripButton; if both are missing, the exception reports
    // only imgTripButton.
    missingId: {
      id = R.id.imgTripButton;
      ImageView imgTripButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTripButton == null) {
        break missingId;
      }

      id = R.id.textTripButton;
      TextView textTripButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTripButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view passed in is a LinearLayout.
      return new ButtonLabeledIconBinding((LinearLayout) rootView, imgTripButton, textTripButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
