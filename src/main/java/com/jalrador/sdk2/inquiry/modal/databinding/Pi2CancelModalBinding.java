/*
 * Holds direct references to the views of the pi2_cancel_modal layout, so callers can reach them
 * without repeated lookups. inflate builds the layout and hands the view to bind. bind looks up
 * each child by its id and casts the root to CoordinatorLayout, which getRoot returns. All fields
 * are final and set once in the constructor.
 */
package com.jalrador.sdk2.inquiry.modal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * A view binding for the cancel confirmation sheet (pi2_cancel_modal).
 */
public final class Pi2CancelModalBinding implements ViewBinding {
    /**
     * The inflated layout's root view, as returned by getRoot.
     */
    public final CoordinatorLayout root;
    public final View tintScreen;
    public final FrameLayout bottomSheet;
    public final ConstraintLayout bottomSheetContent;
    public final TextView hintTitle;
    public final TextView hintMessage;
    public final Button closeButton;
    public final Button retryButton;
    public final Flow flowLayout;

    public Pi2CancelModalBinding(CoordinatorLayout root, View tintScreen, FrameLayout bottomSheet,
            ConstraintLayout bottomSheetContent, TextView hintTitle, TextView hintMessage, Button closeButton,
            Button retryButton, Flow flowLayout) {
        this.root = root;
        this.tintScreen = tintScreen;
        this.bottomSheet = bottomSheet;
        this.bottomSheetContent = bottomSheetContent;
        this.hintTitle = hintTitle;
        this.hintMessage = hintMessage;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
        this.flowLayout = flowLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static Pi2CancelModalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and bind needs that root to cast. The view is then added to the parent by hand only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.pi2_cancel_modal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static Pi2CancelModalBinding bind(View view) {
        // Each field holds whatever findViewById returns for its id in this layout. The cast
        // requires the layout's root to be a CoordinatorLayout; any other root throws a
        // ClassCastException.
        return new Pi2CancelModalBinding((CoordinatorLayout) view, view.findViewById(R.id.tint_screen),
                view.findViewById(R.id.bottom_sheet), view.findViewById(R.id.bottom_sheet_content),
                view.findViewById(R.id.hint_title), view.findViewById(R.id.hint_message),
                view.findViewById(R.id.close_button), view.findViewById(R.id.retry_button),
                view.findViewById(R.id.flow_layout));
    }
}
