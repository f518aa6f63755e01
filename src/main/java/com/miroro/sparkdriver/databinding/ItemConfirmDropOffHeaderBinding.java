/*
 * Binds the item_confirm_drop_off_header layout, whose ConstraintLayout root has a single required
 * title TextView. bind checks for that one child and throws with its resource name if it is
 * absent; otherwise the binding holds the root and the title.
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

public final class ItemConfirmDropOffHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView title;

  private ItemConfirmDropOffHeaderBinding(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemConfirmDropOffHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemConfirmDropOffHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_confirm_drop_off_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemConfirmDropOffHeaderBinding bind(View rootView) {
    int id;
    // With a single lookup there is one way out of the block by break, so reaching the exception
    // always means the title view is missing.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after the title is found, so a root that is not a ConstraintLayout
      // surfaces here as a ClassCastException rather than as a missing-id error.
      return new ItemConfirmDropOffHeaderBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
