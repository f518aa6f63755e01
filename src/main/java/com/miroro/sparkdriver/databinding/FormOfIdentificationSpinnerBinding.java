/*
 * Binds the form_of_identification_spinner layout: an icon, a value TextView and a plain line view
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind, which finds
 * the three children in a fixed order and returns a holder whose final fields never change. The
 * first absent id ends the lookups with an exception that names it.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FormOfIdentificationSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView formOfIdentificationIcon;

  @NonNull
  public final TextView formOfIdentificationValue;

  /**
   * Held as a plain View, so bind does no cast and accepts any view type with this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public static FormOfIdentificationSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormOfIdentificationSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root, which bind expects; the parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.form_of_identification_spinner, parent, false);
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

  private FormOfIdentificationSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView formOfIdentificationIcon,
      @NonNull TextView formOfIdentificationValue, @NonNull View line) {
    this.rootView = rootView;
    this.formOfIdentificationIcon = formOfIdentificationIcon;
    this.formOfIdentificationValue = formOfIdentificationValue;
    this.line = line;
  }

  @NonNull
  public static FormOfIdentificationSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that is reported.
    int id;
    missingId: {
      id = R.id.formOfIdentificationIcon;
      ImageView formOfIdentificationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (formOfIdentificationIcon == null) {
        break missingId;
      }

      id = R.id.formOfIdentificationValue;
      TextView formOfIdentificationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (formOfIdentificationValue == null) {
        break missingId;
      }

      // Reached only after the icon and the value are found; if line is absent, the exception
      // names id/line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new FormOfIdentificationSpinnerBinding((ConstraintLayout) rootView,
          formOfIdentificationIcon, formOfIdentificationValue, line);
    }
    // The name is resolved only on the failure path, after the labeled block exits with id still
    // holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
