/*
 * Wraps the item_custom_radio_button layout, whose root is itself a RadioButton with no child
 * views to bind. bind only checks for null and casts, so getRoot is the sole way to reach the
 * view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemCustomRadioButtonBinding implements ViewBinding {
  private final RadioButton rootView;

  private ItemCustomRadioButtonBinding(RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public RadioButton getRoot() {
    return rootView;
  }

  public static ItemCustomRadioButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCustomRadioButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCustomRadioButtonBinding bind(View rootView) {
    // With no child lookups there is no missing-id path; this explicit check gives a null root a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCustomRadioButtonBinding((RadioButton) rootView);
  }
}
