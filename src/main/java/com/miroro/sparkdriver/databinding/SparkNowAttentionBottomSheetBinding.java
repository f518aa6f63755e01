/*
 * Binds an attention bottom sheet layout with a ConstraintLayout root, a MaterialButton, two
 * TextViews and an ImageView. bind checks four child ids in order and throws naming the first one
 * missing; the root field needs no lookup because it is rootView itself. inflate builds the tree
 * from the layout resource and hands it to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class SparkNowAttentionBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final TextView description;

  public final ImageView icon;

  /**
   * Refers to the same object as rootView, so this field and getRoot() are interchangeable.
   */
  public final ConstraintLayout root;

  public final TextView title;

  private SparkNowAttentionBottomSheetBinding(ConstraintLayout rootView,
      MaterialButton actionButton, TextView description, ImageView icon,
      ConstraintLayout root, TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SparkNowAttentionBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SparkNowAttentionBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment, if requested, is done by
    // addView, so bind sees the inflated root.
    View root = inflater.inflate(R.layout.spark_now_attention_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SparkNowAttentionBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      // The cast requires a MaterialButton or a subclass under this id; anything else throws
      // ClassCastException rather than the missing-view exception.
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The layout's root view is also exposed as the "root" field.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a root of the wrong type fails with
      // ClassCastException even when title is also missing.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, which is passed as
      // both rootView and root.
      return new SparkNowAttentionBottomSheetBinding((ConstraintLayout) rootView, actionButton,
          description, icon, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
