/*
 * Binds the reschedule_postpone_list_item layout to typed fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find. The root
 * view also serves as the postponeItem field, so getRoot() and postponeItem return the same
 * ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ReschedulePostponeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout postponeItem;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final View view;

  private ReschedulePostponeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ConstraintLayout postponeItem,
      @NonNull RadioButton radioButton, @NonNull View view) {
    this.rootView = rootView;
    this.description = description;
    this.postponeItem = postponeItem;
    this.radioButton = radioButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReschedulePostponeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false means the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReschedulePostponeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, so parent only supplies
    // layout params here. Passing attachToParent true with a null parent makes parent.addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.reschedule_postpone_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReschedulePostponeListItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      // No id is set for this step, because the root is the view passed in and cannot be missing.
      ConstraintLayout postponeItem = (ConstraintLayout) rootView;

      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButton);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      return new ReschedulePostponeListItemBinding((ConstraintLayout) rootView, description,
          postponeItem, radioButton, view);
    }
    // Turns the int id into its full resource name, such as com.miroro.sparkdriver:id/radioButton,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
