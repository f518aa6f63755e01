/*
 * Wraps the cancel_trip_button_view layout, a ConstraintLayout root holding one Button. inflate
 * creates the tree, and bind locates the button by id. bind returns a binding that exposes the
 * button, or throws a NullPointerException with the id's resource name when the layout lacks it.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class CancelTripButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelTripButton;

  @NonNull
  public static CancelTripButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelTripButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, so that it returns the inflated root. The addView that
    // follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cancel_trip_button_view, parent, false);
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

  private CancelTripButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelTripButton) {
    this.rootView = rootView;
    this.cancelTripButton = cancelTripButton;
  }

  @NonNull
  public static CancelTripButtonViewBinding bind(@NonNull View rootView) {
    // A single view needs no labeled block; the id is passed directly and resolved to a name only
    // on failure.
    Button cancelTripButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cancelTripButton);
    if (cancelTripButton == null) {
      int id = R.id.cancelTripButton;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CancelTripButtonViewBinding((ConstraintLayout) rootView, cancelTripButton);
  }
}
