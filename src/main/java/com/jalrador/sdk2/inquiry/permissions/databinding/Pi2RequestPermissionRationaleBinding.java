/*
 * Holds the rationale bottom sheet's views so the layout runner can set texts and click listeners
 * without looking views up. Each view is passed in once through the constructor and kept in a
 * final field. getRoot returns the CoordinatorLayout, narrowing ViewBinding's View return type.
 */
package com.jalrador.sdk2.inquiry.permissions.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of pi2_request_permission_rationale, the bottom sheet that explains a permission.
 */
public final class Pi2RequestPermissionRationaleBinding implements ViewBinding {
    public final View tintScreen;
    public final Button negativeButton;
    public final Button positiveButton;
    public final FrameLayout bottomSheet;
    public final TextView message;
    public final TextView title;
    public final Flow flowLayout;
    public final ConstraintLayout bottomSheetContent;
    public final CoordinatorLayout rootView;

    /**
     * The parameter order differs from the field order: the two buttons come before the sheet and
     * the texts, and the root comes last. Callers must pass the views in exactly this order.
     */
    public Pi2RequestPermissionRationaleBinding(View tintScreen, Button negativeButton, Button positiveButton,
            FrameLayout bottomSheet, TextView message, TextView title, Flow flowLayout,
            ConstraintLayout bottomSheetContent, CoordinatorLayout rootView) {
        this.tintScreen = tintScreen;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.bottomSheet = bottomSheet;
        this.message = message;
        this.title = title;
        this.flowLayout = flowLayout;
        this.bottomSheetContent = bottomSheetContent;
        this.rootView = rootView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
