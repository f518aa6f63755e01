/*
 * Wraps the bug-specific-issue layout. inflate builds it, and bind checks that the specificReason
 * text view is present before pairing it with the root ConstraintLayout.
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

/** Typed view references for layout_bug_specific_issue.xml. */
public final class LayoutBugSpecificIssueBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView specificReason;

    private LayoutBugSpecificIssueBinding(ConstraintLayout rootView, TextView specificReason)  {
        this.rootView = rootView;
        this.specificReason = specificReason;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutBugSpecificIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBugSpecificIssueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. When attachToParent is true the view is added
        // here, and a null parent then throws.
        View root = inflater.inflate(R.layout.layout_bug_specific_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBugSpecificIssueBinding bind(View rootView) {
        // Only the root's descendants are searched. If specificReason is absent, bind throws a
        // NullPointerException whose message ends with that ID's resource name. A root of another
        // type fails at the cast below.
        TextView specificReason = ViewBindings.findChildViewById(rootView, R.id.specificReason);
        if (specificReason == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.specificReason)));
        }
        return new LayoutBugSpecificIssueBinding((ConstraintLayout) rootView, specificReason);
    }
}
