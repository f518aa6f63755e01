/*
 * Binds the freelancer_item_instruction_list layout: an icon, a text view and a plain view called
 * limit, under a ConstraintLayout root. Either inflate method inflates the layout without
 * attaching, optionally adds it to the parent, and then calls bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FreelancerItemInstructionListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root has no second public field here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView instructionIcon;

  @NonNull
  public final TextView instructionTv;

  @NonNull
  public final View limit;

  private FreelancerItemInstructionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView instructionIcon, @NonNull TextView instructionTv, @NonNull View limit) {
    this.rootView = rootView;
    this.instructionIcon = instructionIcon;
    this.instructionTv = instructionTv;
    this.limit = limit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelancerItemInstructionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelancerItemInstructionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.freelancer_item_instruction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelancerItemInstructionListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // id is assigned before each search so the error after a break can name the missing view.
      id = R.id.instructionIcon;
      ImageView instructionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (instructionIcon == null) {
        break missingId;
      }

      id = R.id.instructionTv;
      TextView instructionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionTv == null) {
        break missingId;
      }

      id = R.id.limit;
      // No cast, since the field is a plain View; only a null result stops the bind.
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all three lookups succeed.
      return new FreelancerItemInstructionListBinding((ConstraintLayout) rootView, instructionIcon,
          instructionTv, limit);
    }
    // For example, if instructionTv is absent, the message ends in ":id/instructionTv" and limit
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
