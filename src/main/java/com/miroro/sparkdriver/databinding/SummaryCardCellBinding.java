/*
 * Wraps an inflated summary card cell, keeping direct references to its two text views and its
 * separator so callers need no repeated lookups. The inflate overloads build the view tree from
 * summary_card_cell and pass its root to bind. bind finds each required child by id and builds the
 * binding. bind can also be called on its own for a view tree that already exists.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SummaryCardCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardInfo;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final View separator;

  private SummaryCardCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardInfo,
      @NonNull TextView cardName, @NonNull View separator) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.cardName = cardName;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryCardCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout parameters can be resolved
    // against it, while attaching stays under this method's control. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.summary_card_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryCardCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor, so the
    // exception below names the first missing id in lookup order.
    missingId: {
      id = R.id.cardInfo;
      TextView cardInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.cardName;
      TextView cardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new SummaryCardCellBinding((ConstraintLayout) rootView, cardInfo, cardName, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
