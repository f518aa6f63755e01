/*
 * Gives typed access to fragment_delivery_progress, a CoordinatorLayout root with an included
 * progress section and a task RecyclerView. Both inflate overloads create the tree and call bind.
 * bind looks up the progress section and then the list, and throws naming whichever id it failed
 * on.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentDeliveryProgressBinding implements ViewBinding {

    /**
     * The root; tripContainer points to the same object.
     */
    private final CoordinatorLayout rootView;

    public final LoadingProgressBarBinding includedProgressBar;

    public final RecyclerView taskList;

    public final CoordinatorLayout tripContainer;

    private FragmentDeliveryProgressBinding(CoordinatorLayout rootView,
                                            LoadingProgressBarBinding includedProgressBar,
                                            RecyclerView taskList, CoordinatorLayout tripContainer) {
        this.rootView = rootView;
        this.includedProgressBar = includedProgressBar;
        this.taskList = taskList;
        this.tripContainer = tripContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentDeliveryProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with false keeps the inflated
     * root as the return value while parent supplies layout params.
     */
    public static FragmentDeliveryProgressBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delivery_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeliveryProgressBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.includedProgressBar;
            View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includedProgressBar != null) {
                // Bound as soon as it is found, so the sub-binding is ready before the list
                // lookup.
                LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);
                id = R.id.taskList;
                RecyclerView taskList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (taskList != null) {
                    // Cast only after both lookups succeed, so a wrong root type surfaces as
                    // ClassCastException only when both children are present.
                    CoordinatorLayout tripContainer = (CoordinatorLayout) rootView;

                    return new FragmentDeliveryProgressBinding((CoordinatorLayout) rootView,
                            binding_includedProgressBar, taskList, tripContainer);
                }
                break missingId;
            }
        }
        // Example: if includedProgressBar is found but taskList is not, id is R.id.taskList at
        // this point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
