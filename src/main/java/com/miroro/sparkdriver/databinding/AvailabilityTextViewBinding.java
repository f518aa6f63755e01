/*
 * Binds a layout whose root is itself a single TextView, so getRoot and availabilityText return
 * the same object. The inflate overloads build that view and pass it to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class AvailabilityTextViewBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView availabilityText;

  private AvailabilityTextViewBinding(TextView rootView, TextView availabilityText) {
    this.rootView = rootView;
    this.availabilityText = availabilityText;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static AvailabilityTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AvailabilityTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that the returned view is the TextView root, which bind casts directly.
    View root = inflater.inflate(R.layout.availability_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvailabilityTextViewBinding bind(View rootView) {
    // Checked explicitly because no child lookup happens here to fail first. After the check, a
    // root that is not a TextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView availabilityText = (TextView) rootView;
    return new AvailabilityTextViewBinding(availabilityText, availabilityText);
  }
}
