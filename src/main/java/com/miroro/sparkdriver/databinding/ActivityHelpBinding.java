/*
 * Binds the help screen layout to typed fields: a call button, a question list and an included
 * toolbar, with the root layout also serving as helpActivityLayout. inflate hands the inflated
 * root to bind, which fails fast with a NullPointerException naming the first required id it
 * cannot find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final ConstraintLayout helpActivityLayout;

  @NonNull
  public final RecyclerView helpQuestionList;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Called only from bind, after the three child lookups have succeeded.
   */
  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Button callButton,
      @NonNull ConstraintLayout helpActivityLayout, @NonNull RecyclerView helpQuestionList,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.helpActivityLayout = helpActivityLayout;
    this.helpQuestionList = helpQuestionList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported,
    // starting with callButton.
    missingId: {
      id = R.id.callButton;
      Button callButton = (Button) ViewBindings.findChildViewById(rootView, R.id.callButton);
      if (callButton == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout helpActivityLayout = (ConstraintLayout) rootView;

      id = R.id.helpQuestionList;
      RecyclerView helpQuestionList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.helpQuestionList);
      if (helpQuestionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id names an included layout, so it is wrapped in ToolbarBinding instead of
      // being stored as a plain view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityHelpBinding((ConstraintLayout) rootView, callButton, helpActivityLayout, helpQuestionList, binding_toolbar);
    }
    // The resource name turns the failing id into readable form, for example an entry ending in
    // id/helpQuestionList when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
