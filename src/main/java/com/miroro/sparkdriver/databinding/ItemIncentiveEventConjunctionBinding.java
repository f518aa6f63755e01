/*
 * Binds a one-text incentive layout whose only child is conjunctionText; both inflate and bind end
 * with that view checked for presence.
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

/** Typed view references for item_incentive_event_conjunction.xml. */
public final class ItemIncentiveEventConjunctionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView conjunctionText;

    private ItemIncentiveEventConjunctionBinding(ConstraintLayout rootView, TextView conjunctionText)  {
        this.rootView = rootView;
        this.conjunctionText = conjunctionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemIncentiveEventConjunctionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIncentiveEventConjunctionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. The boolean is handled below,
        // so the value passed on is always the inflated root.
        View root = inflater.inflate(R.layout.item_incentive_event_conjunction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIncentiveEventConjunctionBinding bind(View rootView) {
        // Found by ID under rootView; a null result stops construction with a NullPointerException
        // naming the ID's resource name.
        TextView conjunctionText = ViewBindings.findChildViewById(rootView, R.id.conjunctionText);
        if (conjunctionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.conjunctionText)));
        }
        // If rootView is not a ConstraintLayout this cast throws, so bind accepts only roots of
        // that class.
        return new ItemIncentiveEventConjunctionBinding((ConstraintLayout) rootView, conjunctionText);
    }
}
