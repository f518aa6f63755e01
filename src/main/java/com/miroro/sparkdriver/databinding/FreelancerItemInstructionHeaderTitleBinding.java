/*
 * Binds the freelancer_item_instruction_header_title layout, whose single required child is a
 * title TextView under a ConstraintLayout root. Both inflate methods end in bind, which throws a
 * NullPointerException naming the title ID when it is not found.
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

public final class FreelancerItemInstructionHeaderTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field aliases the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private FreelancerItemInstructionHeaderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelancerItemInstructionHeaderTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelancerItemInstructionHeaderTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.freelancer_item_instruction_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelancerItemInstructionHeaderTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.title;
      // A view with this ID that is not a TextView raises ClassCastException instead of the
      // missing-view error.
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails after the title is found.
      return new FreelancerItemInstructionHeaderTitleBinding((ConstraintLayout) rootView, title);
    }
    // The only break comes from the title check, so this message always names the title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
