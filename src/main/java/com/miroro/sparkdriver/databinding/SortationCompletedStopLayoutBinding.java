/*
 * Holds the CardView root of sortation_completed_stop_layout and six descendants looked up by id.
 * The inflate overloads inflate the resource detached, attach it on request, and pass it to bind;
 * bind checks each child in turn and creates the object only when all are present, which is why
 * every public field can be read without null checks.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SortationCompletedStopLayoutBinding implements ViewBinding {
    public final TextView containerCountView;
    public final TextView containersHeadingView;
    public final TextView injectionWindowInfoView;
    private final CardView rootView;
    public final TextView stopAddressView;
    public final Guideline stopInfoGuideline;
    public final TextView stopNumberView;

    public static SortationCompletedStopLayoutBinding inflate(LayoutInflater inflater) {
        // Null parent: no container layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    public static SortationCompletedStopLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is only used for layout parameters here; adding to it happens below and requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.sortation_completed_stop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Private; reached solely from bind with all six children already verified.
     */
    private SortationCompletedStopLayoutBinding(CardView rootView, TextView containerCountView, TextView containersHeadingView, TextView injectionWindowInfoView, TextView stopAddressView, Guideline stopInfoGuideline, TextView stopNumberView) {
        this.rootView = rootView;
        this.containerCountView = containerCountView;
        this.containersHeadingView = containersHeadingView;
        this.injectionWindowInfoView = injectionWindowInfoView;
        this.stopAddressView = stopAddressView;
        this.stopInfoGuideline = stopInfoGuideline;
        this.stopNumberView = stopNumberView;
    }

    public static SortationCompletedStopLayoutBinding bind(View rootView) {
        // The six lookups go containerCountView, containersHeadingView, injectionWindowInfoView,
        // stopAddressView, stopInfoGuideline, stopNumberView, and each branch continues only on a
        // non-null result, leaving id set to the first view that was not found.
        int id = R.id.containerCountView;
        TextView containerCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (containerCountView != null) {
            id = R.id.containersHeadingView;
            TextView containersHeadingView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (containersHeadingView != null) {
                id = R.id.injectionWindowInfoView;
                TextView injectionWindowInfoView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (injectionWindowInfoView != null) {
                    id = R.id.stopAddressView;
                    TextView stopAddressView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (stopAddressView != null) {
                        id = R.id.stopInfoGuideline;
                        // The guideline is required too; a layout without it makes bind throw.
                        Guideline stopInfoGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (stopInfoGuideline != null) {
                            id = R.id.stopNumberView;
                            TextView stopNumberView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (stopNumberView != null) {
                                // Casts the passed root to CardView, so binding a view with
                                // another root type fails with a ClassCastException.
                                return new SortationCompletedStopLayoutBinding((CardView) rootView, containerCountView, containersHeadingView, injectionWindowInfoView, stopAddressView, stopInfoGuideline, stopNumberView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if only stopNumberView is absent, the five earlier checks pass and the message
        // names the resource of R.id.stopNumberView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
