/*
 * Binds a task header list item made of a header text view and an included reject-instructions
 * layout. bind finds the included layout's root by id and passes it to
 * ItemTripRejectInstructionsBinding.bind. Callers therefore reach its views through the nested
 * rejectWarning binding rather than through a raw View.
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

public final class TaskHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the included layout, not the included view itself.
   */
  @NonNull
  public final ItemTripRejectInstructionsBinding rejectWarning;

  @NonNull
  public final TextView taskHeader;

  private TaskHeaderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTripRejectInstructionsBinding rejectWarning, @NonNull TextView taskHeader) {
    this.rootView = rootView;
    this.rejectWarning = rejectWarning;
    this.taskHeader = taskHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskHeaderListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rejectWarning;
      View rejectWarning = ViewBindings.findChildViewById(rootView, id);
      if (rejectWarning == null) {
        break missingId;
      }
      // The null check above must come first, since the nested bind takes this view as its root.
      // Any exception thrown inside it comes from the nested class and does not pass through the
      // missingId path below.
      ItemTripRejectInstructionsBinding binding_rejectWarning = ItemTripRejectInstructionsBinding.bind(rejectWarning);

      id = R.id.taskHeader;
      TextView taskHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taskHeader == null) {
        break missingId;
      }

      return new TaskHeaderListItemBinding((ConstraintLayout) rootView, binding_rejectWarning,
          taskHeader);
    }
    // id names whichever of rejectWarning or taskHeader was not found; rejectWarning is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
