/*
 * Binds R.layout.activity_package_bag_issue. inflate builds the tree, and bind looks up three
 * views and one included toolbar layout in order, wrapping the toolbar in ToolbarBinding. The
 * private constructor runs only after every lookup succeeds, so each public field of a returned
 * binding is non-null.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityPackageBagIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTitle;

  @NonNull
  public final Button continueButton;

  /**
   * Only located here; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView optionsListView;

  /**
   * Binding of the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; bind is the sole caller.
   */
  private ActivityPackageBagIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTitle, @NonNull Button continueButton,
      @NonNull RecyclerView optionsListView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bodyTitle = bodyTitle;
    this.continueButton = continueButton;
    this.optionsListView = optionsListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageBagIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageBagIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; the parent is attached by hand
    // afterwards and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_package_bag_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageBagIssueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks to the throw. If bodyTitle and continueButton are found but
    // optionsListView is not, id is R.id.optionsListView at the break, and toolbar is never looked
    // up.
    missingId: {
      id = R.id.bodyTitle;
      TextView bodyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTitle == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.optionsListView;
      RecyclerView optionsListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionsListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the included layout's own ids and may throw for one of them.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root cast happens last; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityPackageBagIssueBinding((ConstraintLayout) rootView, bodyTitle,
          continueButton, optionsListView, binding_toolbar);
    }
    // For a missing continueButton, this gives "com.miroro.sparkdriver:id/continueButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
