/*
 * Binds a layout whose three TextViews are inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. inflate takes no attach flag: it
 * requires a non-null parent, inflates into it, and binds the parent itself. bind then finds the
 * three text views beneath whatever root it is given.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class AssociateOrderInformationItemBinding implements ViewBinding {
  /**
   * Typed as a plain View, since the root is whatever parent the layout was inflated into.
   */
  private final View rootView;

  public final TextView customerNameText;

  public final TextView dueTimeText;

  public final TextView osnText;

  private AssociateOrderInformationItemBinding(View rootView, TextView customerNameText,
      TextView dueTimeText, TextView osnText) {
    this.rootView = rootView;
    this.customerNameText = customerNameText;
    this.dueTimeText = dueTimeText;
    this.osnText = osnText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AssociateOrderInformationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked first because the layout is added directly into parent and parent is then bound, so
    // there is no root without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become descendants of parent
    // and bind(parent) can find them.
    inflater.inflate(R.layout.associate_order_information_item, parent);
    return bind(parent);
  }

  public static AssociateOrderInformationItemBinding bind(View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block. id then names that view for the
    // exception.
    missingId: {
      id = R.id.customerNameText;
      TextView customerNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.customerNameText);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.dueTimeText;
      TextView dueTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.dueTimeText);
      if (dueTimeText == null) {
        break missingId;
      }

      id = R.id.osnText;
      TextView osnText = (TextView) ViewBindings.findChildViewById(rootView, R.id.osnText);
      if (osnText == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new AssociateOrderInformationItemBinding(rootView, customerNameText, dueTimeText,
          osnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
