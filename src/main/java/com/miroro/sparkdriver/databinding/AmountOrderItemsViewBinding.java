/*
 * Binds a small ConstraintLayout that holds one required TextView, and exposes the root both
 * through getRoot and as rootLayout. With only one child to check, bind tests it directly instead
 * of using a labeled block.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class AmountOrderItemsViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout rootLayout;

  public final TextView tvValue;

  private AmountOrderItemsViewBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      TextView tvValue) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvValue = tvValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AmountOrderItemsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AmountOrderItemsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that the returned view is the layout root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.amount_order_items_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AmountOrderItemsViewBinding bind(View rootView) {
    // The root is cast before the lookup, so a root of another type throws ClassCastException
    // before tvValue is searched.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id = R.id.tvValue;
    TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A missing tvValue throws a NullPointerException whose message carries the resource name of
    // that ID.
    if (tvValue == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AmountOrderItemsViewBinding((ConstraintLayout) rootView, rootLayout, tvValue);
  }
}
