/*
 * Holds typed references to the views of the weekly earning screen layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and passes the new root
 * to bind. bind looks up each required child by ID, wraps the toolbar child in its own
 * ToolbarBinding, and throws if any child is absent. The root itself doubles as
 * earningDetailsActivity, so both that field and getRoot return the same ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.earning.ui.WeeklyEarningHeader;

public final class ActivityWeeklyEarningBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout earningDetailsActivity;

  public final RecyclerView statementList;

  public final ToolbarBinding toolbar;

  public final WeeklyEarningHeader weeklyHeader;

  private ActivityWeeklyEarningBinding(ConstraintLayout rootView,
      ConstraintLayout earningDetailsActivity, RecyclerView statementList, ToolbarBinding toolbar,
      WeeklyEarningHeader weeklyHeader) {
    this.rootView = rootView;
    this.earningDetailsActivity = earningDetailsActivity;
    this.statementList = statementList;
    this.toolbar = toolbar;
    this.weeklyHeader = weeklyHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWeeklyEarningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWeeklyEarningBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and it returns
    // the new root rather than the parent, so bind gets the layout's own root; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_weekly_earning, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWeeklyEarningBinding bind(View rootView) {
    int id;
    // The labeled block lets each lookup jump out on the first missing child. id always holds the
    // ID of the lookup just tried, so the exception below names the one that failed.
    missingId: {
      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout earningDetailsActivity = (ConstraintLayout) rootView;

      id = R.id.statementList;
      RecyclerView statementList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.statementList);
      if (statementList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar layout's own children and throws with the inner ID if
      // one is missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.weeklyHeader;
      WeeklyEarningHeader weeklyHeader = (WeeklyEarningHeader) ViewBindings.findChildViewById(rootView, R.id.weeklyHeader);
      if (weeklyHeader == null) {
        break missingId;
      }

      return new ActivityWeeklyEarningBinding((ConstraintLayout) rootView, earningDetailsActivity,
          statementList, binding_toolbar, weeklyHeader);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
