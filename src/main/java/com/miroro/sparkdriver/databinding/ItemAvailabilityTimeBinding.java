/*
 * Binds the item_availability_time layout: a checkbox, an icon and two text views under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind resolves the four
 * children in a fixed order, stops at the first absent one and reports it by resource name.
 * Otherwise it returns a holder of final fields whose root also appears as
 * itemAvailabilityTimeLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemAvailabilityTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox availabilityTimeCheckBox;

  @NonNull
  public final ImageView availabilityTimeIcon;

  @NonNull
  public final TextView availabilityTimeInfo;

  @NonNull
  public final TextView availabilityTimeTitle;

  /**
   * This is not a separate child: bind fills it with the root itself, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout itemAvailabilityTimeLayout;

  private ItemAvailabilityTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox availabilityTimeCheckBox, @NonNull ImageView availabilityTimeIcon,
      @NonNull TextView availabilityTimeInfo, @NonNull TextView availabilityTimeTitle,
      @NonNull ConstraintLayout itemAvailabilityTimeLayout) {
    this.rootView = rootView;
    this.availabilityTimeCheckBox = availabilityTimeCheckBox;
    this.availabilityTimeIcon = availabilityTimeIcon;
    this.availabilityTimeInfo = availabilityTimeInfo;
    this.availabilityTimeTitle = availabilityTimeTitle;
    this.itemAvailabilityTimeLayout = itemAvailabilityTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no layout parameters from a container and is
    // never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. When attachToParent is true, parent must not
    // be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_availability_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilityTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run checkbox, icon, info, then title. If both the checkbox and the title are
      // missing, only the checkbox is reported, because the first failure leaves the block.
      id = R.id.availabilityTimeCheckBox;
      CheckBox availabilityTimeCheckBox = ViewBindings.findChildViewById(rootView, R.id.availabilityTimeCheckBox);
      if (availabilityTimeCheckBox == null) {
        break missingId;
      }

      id = R.id.availabilityTimeIcon;
      ImageView availabilityTimeIcon = ViewBindings.findChildViewById(rootView, R.id.availabilityTimeIcon);
      if (availabilityTimeIcon == null) {
        break missingId;
      }

      id = R.id.availabilityTimeInfo;
      TextView availabilityTimeInfo = ViewBindings.findChildViewById(rootView, R.id.availabilityTimeInfo);
      if (availabilityTimeInfo == null) {
        break missingId;
      }

      id = R.id.availabilityTimeTitle;
      TextView availabilityTimeTitle = ViewBindings.findChildViewById(rootView, R.id.availabilityTimeTitle);
      if (availabilityTimeTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout itemAvailabilityTimeLayout = (ConstraintLayout) rootView;

      return new ItemAvailabilityTimeBinding((ConstraintLayout) rootView, availabilityTimeCheckBox,
          availabilityTimeIcon, availabilityTimeInfo, availabilityTimeTitle,
          itemAvailabilityTimeLayout);
    }
    // getResourceName turns the recorded int id into a package:type/name string. A missing info
    // view therefore yields a message ending in id/availabilityTimeInfo rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
