/*
 * Gives typed access to the delete-account-complete layout, which has one required Button. inflate
 * inflates the XML unattached, adds it to the parent when asked, and calls bind. bind throws
 * NullPointerException naming btnGotIt if that button is missing, and casts the root to
 * ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for activity_delete_account_complete.xml. */
public final class ActivityDeleteAccountCompleteBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnGotIt;

    private ActivityDeleteAccountCompleteBinding(ConstraintLayout rootView, Button btnGotIt)  {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDeleteAccountCompleteBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityDeleteAccountCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so attachToParent true needs a non-null parent for the addView
        // below.
        View root = inflater.inflate(R.layout.activity_delete_account_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeleteAccountCompleteBinding bind(View rootView) {
        Button btnGotIt = ViewBindings.findChildViewById(rootView, R.id.btnGotIt);
        if (btnGotIt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnGotIt)));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ActivityDeleteAccountCompleteBinding((ConstraintLayout) rootView, btnGotIt);
    }
}
