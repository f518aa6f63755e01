/*
 * Binds the item_availability_add_custom_time layout, an icon and a title inside a
 * ConstraintLayout root, to typed fields. Both inflate overloads lead into bind. bind looks up
 * each required child by id and either builds the binding or throws a NullPointerException naming
 * the first view it could not find.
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

public final class ItemAvailabilityAddCustomTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView availabilityTimeIcon;

  @NonNull
  public final TextView availabilityTimeTitle;

  /**
   * This is the same object as rootView: bind takes it from the root instead of searching the
   * children, so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout itemAvailabilityTimeLayout;

  private ItemAvailabilityAddCustomTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView availabilityTimeIcon, @NonNull TextView availabilityTimeTitle,
      @NonNull ConstraintLayout itemAvailabilityTimeLayout) {
    this.rootView = rootView;
    this.availabilityTimeIcon = availabilityTimeIcon;
    this.availabilityTimeTitle = availabilityTimeTitle;
    this.itemAvailabilityTimeLayout = itemAvailabilityTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilityAddCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilityAddCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so parent only supplies layout parameters
    // and attaching happens separately below. parent must therefore be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_availability_add_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilityAddCustomTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.availabilityTimeIcon;
      // findChildViewById searches the root's descendants and returns null when none carries this
      // id, which triggers the break.
      ImageView availabilityTimeIcon = ViewBindings.findChildViewById(rootView, R.id.availabilityTimeIcon);
      if (availabilityTimeIcon == null) {
        break missingId;
      }

      id = R.id.availabilityTimeTitle;
      TextView availabilityTimeTitle = ViewBindings.findChildViewById(rootView, R.id.availabilityTimeTitle);
      if (availabilityTimeTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout itemAvailabilityTimeLayout = (ConstraintLayout) rootView;

      return new ItemAvailabilityAddCustomTimeBinding((ConstraintLayout) rootView,
          availabilityTimeIcon, availabilityTimeTitle, itemAvailabilityTimeLayout);
    }
    // Reached only through a break, so id holds the first failed lookup. For example, if the icon
    // is found but the title is not, id is R.id.availabilityTimeTitle and the message ends with a
    // name like package:id/availabilityTimeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
