/*
 * Gives typed access to the earning-detail row layout: an icon, a name text, an amount text and a
 * divider in a ConstraintLayout root. The inflate overloads create the tree and hand it to bind.
 * bind checks the four children in order and throws with the resource name of the first absent id.
 * On success it builds the instance with all of them in final fields.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewEarningDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so bind accepts any widget type under R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView earningDetailAmount;

  @NonNull
  public final AppCompatTextView earningDetailName;

  @NonNull
  public final AppCompatImageView icon;

  private ViewEarningDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView earningDetailAmount, @NonNull AppCompatTextView earningDetailName,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.divider = divider;
    this.earningDetailAmount = earningDetailAmount;
    this.earningDetailName = earningDetailName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEarningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the result detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEarningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The explicit addView below is the sole attachment and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_earning_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEarningDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider;
      // Unlike the other lookups there is no cast here, so only absence can make this step fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.earningDetailAmount;
      AppCompatTextView earningDetailAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (earningDetailAmount == null) {
        break missingId;
      }

      id = R.id.earningDetailName;
      AppCompatTextView earningDetailName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (earningDetailName == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewEarningDetailBinding((ConstraintLayout) rootView, divider, earningDetailAmount,
          earningDetailName, icon);
    }
    // For example, with the divider and both text views present but no icon, id is R.id.icon and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
