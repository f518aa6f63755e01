/*
 * Binds the custom marker layout, which holds one CircleImageView logo inside a ConstraintLayout
 * root. bind checks only for the logo, then builds the instance with the root stored in two
 * fields. The inflate overloads create the view tree and route it through bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCustomMarkerBinding implements ViewBinding {
  /**
   * Backing field for getRoot. The trailing underscore keeps it apart from the public rootView
   * field, which bind fills with the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CircleImageView logo;

  /**
   * Public handle on the root ConstraintLayout, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ViewCustomMarkerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CircleImageView logo, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.logo = logo;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.logo;
      CircleImageView logo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The single cast is passed twice, so both root fields point at one view.
      return new ViewCustomMarkerBinding(rootView_, logo, rootView_);
    }
    // Only the logo lookup can fail, so id is always R.id.logo here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
