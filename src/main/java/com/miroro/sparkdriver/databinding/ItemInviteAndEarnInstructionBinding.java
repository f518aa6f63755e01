/*
 * Wraps the invite-and-earn instruction item, whose one required child is the detail TextView.
 * inflate builds the tree, optionally adds it to a parent, and returns the result of bind, which
 * checks the child and casts the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for item_invite_and_earn_instruction.xml. */
public final class ItemInviteAndEarnInstructionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView detail;

    private ItemInviteAndEarnInstructionBinding(ConstraintLayout rootView, TextView detail)  {
        this.rootView = rootView;
        this.detail = detail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemInviteAndEarnInstructionBinding inflate(LayoutInflater inflater) {
        // Equivalent to passing a null parent and false: the root is neither attached nor given
        // params from a container.
        return inflate(inflater, null, false);
    }

    public static ItemInviteAndEarnInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_invite_and_earn_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemInviteAndEarnInstructionBinding bind(View rootView) {
        // A missing detail view throws with its resource name; a view of the wrong class under
        // this ID throws ClassCastException on assignment.
        TextView detail = ViewBindings.findChildViewById(rootView, R.id.detail);
        if (detail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detail)));
        }
        // Only ConstraintLayout roots pass this cast.
        return new ItemInviteAndEarnInstructionBinding((ConstraintLayout) rootView, detail);
    }
}
