/*
 * Holds typed references to one screen's views so callers can reach them without repeated lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind finds each required
 * child, wraps the included progress bar in its own binding and constructs the instance. If any
 * child is absent, construction stops with a NullPointerException naming that view's resource.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class ActivityDigitalDeliveryTaskValidationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView digitalDeliveryTaskValidationList;
    public final TextView digitalDeliveryTaskValidationTitle;
    public final LoadingProgressBarBinding includedProgressBar;
    /**
     * Same object as rootView. findChildViewById searches only below the root, so bind fills this
     * field by casting the root itself rather than by a lookup.
     */
    public final ConstraintLayout rootLayout;
    public final SwipeButton swipeButton;

    private ActivityDigitalDeliveryTaskValidationBinding(ConstraintLayout rootView, RecyclerView digitalDeliveryTaskValidationList, TextView digitalDeliveryTaskValidationTitle, LoadingProgressBarBinding includedProgressBar, ConstraintLayout rootLayout, SwipeButton swipeButton) {
        this.rootView = rootView;
        this.digitalDeliveryTaskValidationList = digitalDeliveryTaskValidationList;
        this.digitalDeliveryTaskValidationTitle = digitalDeliveryTaskValidationTitle;
        this.includedProgressBar = includedProgressBar;
        this.rootLayout = rootLayout;
        this.swipeButton = swipeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDigitalDeliveryTaskValidationBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityDigitalDeliveryTaskValidationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false here, so the parent only supplies layout params. The
        // addView below does any attaching, and with attachToParent true a null parent makes that
        // call throw.
        View root = inflater.inflate(R.layout.activity_digital_delivery_task_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDigitalDeliveryTaskValidationBinding bind(View rootView2) {
        // i always holds the id of the lookup in progress, so the throw at the end names the first
        // view in this fixed order that came back null.
        int i = R.id.digitalDeliveryTaskValidationList;
        RecyclerView digitalDeliveryTaskValidationList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.digitalDeliveryTaskValidationList);
        if (digitalDeliveryTaskValidationList2 != null) {
            i = R.id.digitalDeliveryTaskValidationTitle;
            TextView digitalDeliveryTaskValidationTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.digitalDeliveryTaskValidationTitle);
            if (digitalDeliveryTaskValidationTitle2 != null) {
                i = R.id.includedProgressBar;
                View includedProgressBar2 = ViewBindings.findChildViewById(rootView2, R.id.includedProgressBar);
                if (includedProgressBar2 != null) {
                    // The included view is handed to the nested binding before the remaining
                    // lookups run, so that binding's own checks happen first.
                    LoadingProgressBarBinding bind = LoadingProgressBarBinding.bind(includedProgressBar2);
                    // The cast runs only after three lookups succeed, so a root that is not a
                    // ConstraintLayout fails with ClassCastException at this point rather than
                    // earlier.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
                    i = R.id.swipeButton;
                    SwipeButton swipeButton2 = (SwipeButton) ViewBindings.findChildViewById(rootView2, R.id.swipeButton);
                    if (swipeButton2 != null) {
                        return new ActivityDigitalDeliveryTaskValidationBinding(constraintLayout, digitalDeliveryTaskValidationList2, digitalDeliveryTaskValidationTitle2, bind, constraintLayout, swipeButton2);
                    }
                }
            }
        }
        // Reached from whichever null check failed. For example, if the list and title exist but
        // includedProgressBar does not, i is that id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
