/*
 * Binds the trip_details_stop_list layout to its ConstraintLayout root, a RecyclerView, and a
 * nested LoadingProgressBarBinding built from an included child view. inflate inflates detached,
 * optionally attaches, and then calls bind. bind needs both child ids to be present before it
 * builds anything.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripDetailsStopListBinding implements ViewBinding {
    public final RecyclerView deliveryChecklist;
    /**
     * Holds a second binding rather than a view; it is created inside bind from the view found
     * under R.id.progressBarLayout.
     */
    public final LoadingProgressBarBinding progressBarLayout;
    private final ConstraintLayout rootView;

    public static TripDetailsStopListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null or addView throws.
     */
    public static TripDetailsStopListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_details_stop_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripDetailsStopListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, LoadingProgressBarBinding loadingProgressBarBinding) {
        this.rootView = constraintLayout;
        this.deliveryChecklist = recyclerView;
        this.progressBarLayout = loadingProgressBarBinding;
    }

    /**
     * The RecyclerView is checked first, then the progress bar container, with i naming whichever
     * lookup fails.
     */
    public static TripDetailsStopListBinding bind(View view) {
        int i = R.id.deliveryChecklist;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.deliveryChecklist);
        if (recyclerView != null) {
            i = R.id.progressBarLayout;
            View progressBarView = ViewBindings.findChildViewById(view, R.id.progressBarLayout);
            if (progressBarView != null) {
                // LoadingProgressBarBinding.bind runs before the constructor, so any exception it
                // raises for its own children propagates out of this bind.
                return new TripDetailsStopListBinding((ConstraintLayout) view, recyclerView, LoadingProgressBarBinding.bind(progressBarView));
            }
        }
        // Reached if either id is missing from the view tree.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
