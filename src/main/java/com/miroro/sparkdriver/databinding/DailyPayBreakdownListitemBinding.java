/*
 * Binds the daily_pay_breakdown_listitem layout, whose ConstraintLayout root holds a LinearLayout,
 * a divider and an included statement value layout. The inflate overloads create the layout and
 * pass its root to bind. bind finds each child by ID. For the included one, it hands the found
 * view to StatementValueLayoutBinding.bind, so callers reach those views through a nested binding.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DailyPayBreakdownListitemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dailyEarningsLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout listItemRoot;

  /**
   * A nested binding rather than the raw included view; its own fields give the included children.
   */
  @NonNull
  public final StatementValueLayoutBinding statementValueLayout;

  private DailyPayBreakdownListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dailyEarningsLayout, @NonNull View divider,
      @NonNull ConstraintLayout listItemRoot, @NonNull StatementValueLayoutBinding statementValueLayout) {
    this.rootView = rootView;
    this.dailyEarningsLayout = dailyEarningsLayout;
    this.divider = divider;
    this.listItemRoot = listItemRoot;
    this.statementValueLayout = statementValueLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyPayBreakdownListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyPayBreakdownListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_pay_breakdown_listitem, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyPayBreakdownListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dailyEarningsLayout;
      LinearLayout dailyEarningsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dailyEarningsLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View with no cast, so any view class under this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // listItemRoot is the root itself; because the cast comes after the first two lookups, a
      // missing child is reported before a wrong root type.
      ConstraintLayout listItemRoot = (ConstraintLayout) rootView;

      id = R.id.statementValueLayout;
      View statementValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (statementValueLayout == null) {
        break missingId;
      }
      // StatementValueLayoutBinding.bind does its own lookups inside the included view, and any
      // exception it throws passes straight out of this bind.
      StatementValueLayoutBinding binding_statementValueLayout = StatementValueLayoutBinding.bind(statementValueLayout);

      return new DailyPayBreakdownListitemBinding((ConstraintLayout) rootView, dailyEarningsLayout,
          divider, listItemRoot, binding_statementValueLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
