/*
 * Wraps an incentive tier row holding an amount text, a progress bar and a threshold count text.
 * The inflate overloads create the row and pass it to bind, which resolves the three children in
 * turn and throws on the first absent one, so a built binding always has all three. Fields are
 * final and set once by the private constructor.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for item_incentive_tier.xml. */
public final class ItemIncentiveTierBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView amountTv;
    public final ProgressBar progressBar;
    public final TextView thresholdEventCountTv;

    /**
     * amountTv and thresholdEventCountTv are both TextView, so swapping them in a call compiles
     * and binds each field to the other's view.
     */
    private ItemIncentiveTierBinding(ConstraintLayout rootView, TextView amountTv, ProgressBar progressBar, TextView thresholdEventCountTv)  {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.progressBar = progressBar;
        this.thresholdEventCountTv = thresholdEventCountTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemIncentiveTierBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null or addView throws.
     */
    public static ItemIncentiveTierBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_incentive_tier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIncentiveTierBinding bind(View rootView) {
        TextView amountTv = ViewBindings.findChildViewById(rootView, R.id.amountTv);
        if (amountTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.amountTv)));
        }
        // Reached only when amountTv was found, so a layout missing both reports amountTv.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressBar)));
        }
        TextView thresholdEventCountTv = ViewBindings.findChildViewById(rootView, R.id.thresholdEventCountTv);
        if (thresholdEventCountTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thresholdEventCountTv)));
        }
        // The cast throws ClassCastException unless the root is a ConstraintLayout.
        return new ItemIncentiveTierBinding((ConstraintLayout) rootView, amountTv, progressBar, thresholdEventCountTv);
    }
}
