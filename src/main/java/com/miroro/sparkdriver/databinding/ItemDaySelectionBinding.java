/*
 * Binds the item_day_selection layout: a ConstraintLayout root with a dayName label, a divider
 * view and a radio button. bind resolves all three by id in that order and throws naming the first
 * one missing; otherwise the binding exposes them as final fields.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemDaySelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView dayName;

  /**
   * A plain View, so any widget with this id satisfies bind.
   */
  public final View dividerView;

  public final RadioButton radioButton;

  private ItemDaySelectionBinding(ConstraintLayout rootView, TextView dayName, View dividerView,
      RadioButton radioButton) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.dividerView = dividerView;
    this.radioButton = radioButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes from the XML are not applied and the result
   * is left unattached.
   */
  public static ItemDaySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDaySelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDaySelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dayName;
      TextView dayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Checked last; a view with this id that is not a RadioButton throws ClassCastException at
      // the cast before the null check runs.
      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type would be.
      return new ItemDaySelectionBinding((ConstraintLayout) rootView, dayName, dividerView,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
