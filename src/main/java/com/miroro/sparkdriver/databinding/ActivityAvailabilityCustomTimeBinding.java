/*
 * Binds the activity_availability_custom_time layout, whose root ConstraintLayout is exposed both
 * through getRoot and as availabilityCustomTimeActivityLayout. bind finds the two time pickers and
 * the included toolbar by ID, and throws naming the first one that is absent.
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
import com.miroro.sparkdriver.ui.view.TimePickerView;

public final class ActivityAvailabilityCustomTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView under a second name.
   */
  @NonNull
  public final ConstraintLayout availabilityCustomTimeActivityLayout;

  @NonNull
  public final TimePickerView endTimePicker;

  @NonNull
  public final TimePickerView startTimePicker;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityAvailabilityCustomTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout availabilityCustomTimeActivityLayout,
      @NonNull TimePickerView endTimePicker, @NonNull TimePickerView startTimePicker,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.availabilityCustomTimeActivityLayout = availabilityCustomTimeActivityLayout;
    this.endTimePicker = endTimePicker;
    this.startTimePicker = startTimePicker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the parent is done by addView below; with attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_availability_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityCustomTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type fails with ClassCastException before any
      // missing-view check runs.
      ConstraintLayout availabilityCustomTimeActivityLayout = (ConstraintLayout) rootView;

      id = R.id.endTimePicker;
      TimePickerView endTimePicker = (TimePickerView) ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      TimePickerView startTimePicker = (TimePickerView) ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      // The toolbar is an included layout; only its root is found here, and ToolbarBinding.bind
      // resolves its children and may throw for them.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding bindingToolbar = ToolbarBinding.bind(toolbar);

      // Reached only when both pickers and the toolbar were found.
      return new ActivityAvailabilityCustomTimeBinding((ConstraintLayout) rootView,
          availabilityCustomTimeActivityLayout, endTimePicker, startTimePicker, bindingToolbar);
    }
    // id holds the last ID assigned, which is the one whose lookup came back null; if
    // startTimePicker is absent, the message names startTimePicker even though endTimePicker was
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
