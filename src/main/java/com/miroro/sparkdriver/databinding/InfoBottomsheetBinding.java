/*
 * Gives typed access to the info bottom sheet's seven child views under a ConstraintLayout root: a
 * close icon, an icon, a title, a description, a scroll container, and primary and secondary
 * MaterialButtons. bind resolves them in a fixed order. It either returns a fully populated
 * binding or throws NullPointerException naming the first id it could not find. inflate creates
 * the hierarchy and passes its root to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class InfoBottomsheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView closeButton;

  public final TextView description;

  public final ImageView icon;

  public final MaterialButton okButton;

  public final ScrollView scrollView;

  public final MaterialButton secondaryButton;

  public final TextView title;

  private InfoBottomsheetBinding(ConstraintLayout rootView, ImageView closeButton,
      TextView description, ImageView icon, MaterialButton okButton, ScrollView scrollView,
      MaterialButton secondaryButton, TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.icon = icon;
    this.okButton = okButton;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InfoBottomsheetBinding bind(View rootView) {
    int id;
    // Checks run top to bottom, so if both closeButton and title are absent, the error names
    // closeButton, the first one tried. A view found under the right id but of a different class
    // fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InfoBottomsheetBinding((ConstraintLayout) rootView, closeButton, description, icon,
          okButton, scrollView, secondaryButton, title);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message.
    // This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InfoBottomsheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then calls addView only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.info_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
