/*
 * Binds the reschedule_bottom_sheet layout, a ConstraintLayout root holding two swipe buttons for
 * confirming postpone or reschedule, a progress bar, an icon, a RecyclerView list and a title.
 * inflate creates the tree and passes the root to bind, which resolves the six children by ID in
 * declaration order and fails on the first one missing. The returned holder stores only those
 * views and the root; adapters and listeners are attached elsewhere.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class RescheduleBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SwipeButton btnConfirmPostpone;

    public final SwipeButton btnConfirmReschedule;

    public final ProgressBar loadingProgressBar;

    public final ImageView rescheduleIcon;

    public final RecyclerView reschedulePostponeList;

    public final TextView rescheduleTitle;

    public static RescheduleBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflated root is attached through addView only when attachToParent is true, and parent
     * must be non-null then.
     */
    public static RescheduleBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reschedule_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private RescheduleBottomSheetBinding(ConstraintLayout rootView, SwipeButton btnConfirmPostpone, SwipeButton btnConfirmReschedule, ProgressBar loadingProgressBar, ImageView rescheduleIcon, RecyclerView reschedulePostponeList, TextView rescheduleTitle) {
        this.rootView = rootView;
        this.btnConfirmPostpone = btnConfirmPostpone;
        this.btnConfirmReschedule = btnConfirmReschedule;
        this.loadingProgressBar = loadingProgressBar;
        this.rescheduleIcon = rescheduleIcon;
        this.reschedulePostponeList = reschedulePostponeList;
        this.rescheduleTitle = rescheduleTitle;
    }

    public static RescheduleBottomSheetBinding bind(View rootView) {
        // id is updated ahead of each lookup so the thrown message names the first absent view;
        // for example if both swipe buttons and the progress bar exist but rescheduleIcon does
        // not, it names rescheduleIcon and the list and title are never searched.
        int id = R.id.btnConfirmPostpone;
        SwipeButton btnConfirmPostpone = (SwipeButton)ViewBindings.findChildViewById(rootView, R.id.btnConfirmPostpone);
        if (btnConfirmPostpone != null) {
            id = R.id.btnConfirmReschedule;
            SwipeButton btnConfirmReschedule = (SwipeButton)ViewBindings.findChildViewById(rootView, R.id.btnConfirmReschedule);
            if (btnConfirmReschedule != null) {
                id = R.id.loadingProgressBar;
                ProgressBar loadingProgressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
                if (loadingProgressBar != null) {
                    id = R.id.rescheduleIcon;
                    ImageView rescheduleIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.rescheduleIcon);
                    if (rescheduleIcon != null) {
                        id = R.id.reschedulePostponeList;
                        // The view with this ID must be a RecyclerView or subclass, otherwise this
                        // cast throws ClassCastException instead of the missing-view error.
                        RecyclerView reschedulePostponeList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.reschedulePostponeList);
                        if (reschedulePostponeList != null) {
                            id = R.id.rescheduleTitle;
                            TextView rescheduleTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.rescheduleTitle);
                            if (rescheduleTitle != null) {
                                // All six children are confirmed before the root is cast to
                                // ConstraintLayout, so a root of another type fails only at this
                                // step.
                                return new RescheduleBottomSheetBinding((ConstraintLayout)rootView, btnConfirmPostpone, btnConfirmReschedule, loadingProgressBar, rescheduleIcon, reschedulePostponeList, rescheduleTitle);
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
