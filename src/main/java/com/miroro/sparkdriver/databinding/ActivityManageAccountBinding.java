/*
 * Binds the manage account layout: a ConstraintLayout root containing a delete account card, a
 * title, and included loading and toolbar layouts bound through their own binding classes. bind
 * checks the four IDs in order and throws a NullPointerException naming the first missing one.
 * inflate inflates without attaching, optionally adds the view to the parent, then calls bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityManageAccountBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView deleteAccountCard;

  /**
   * A binding object for the included loading layout, created by that layout's own bind during
   * this bind.
   */
  public final LoadingProgressBarBinding includedProgressBar;

  public final TextView title;

  public final ToolbarBinding toolbar;

  private ActivityManageAccountBinding(ConstraintLayout rootView, CardView deleteAccountCard,
      LoadingProgressBarBinding includedProgressBar, TextView title, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.deleteAccountCard = deleteAccountCard;
    this.includedProgressBar = includedProgressBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityManageAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityManageAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; it receives the view through addView only when
    // attachToParent is true, so it must be non-null then.
    View root = inflater.inflate(R.layout.activity_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If title is missing, deleteAccountCard and includedProgressBar have already been found and
   * bound, id holds R.id.title when control falls out of the checks, and the message names title.
   */
  public static ActivityManageAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.deleteAccountCard;
      CardView deleteAccountCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.deleteAccountCard);
      if (deleteAccountCard != null) {
        id = R.id.includedProgressBar;
        View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
        if (includedProgressBar != null) {
          LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);
          id = R.id.title;
          TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
          if (title != null) {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
              ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
              // The root is cast to ConstraintLayout only at this point, so a root of another type
              // throws ClassCastException even after all four children are found.
              return new ActivityManageAccountBinding((ConstraintLayout) rootView, deleteAccountCard, binding_includedProgressBar, title, binding_toolbar);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the resource name appended, not as a
    // dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
