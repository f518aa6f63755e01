/*
 * Binds the activity_shopper layout to typed fields. inflate builds the view tree and bind looks
 * up four required children by ID, returning a holder whose root is the inflated ConstraintLayout.
 * Callers use getRoot() as the content view and the public fields to reach the loading bar, the
 * toolbar and the white progress views.
 */
package com.miroro.sparkdriver.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.shopper.R;

public final class ActivityShopperBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout loadingProgressBar;
    public final View toolbar;
    public final ConstraintLayout whiteProgressHolder;
    public final View whiteProgressPar;

    private ActivityShopperBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view, ConstraintLayout constraintLayout3, View view2) {
        this.rootView = constraintLayout;
        this.loadingProgressBar = constraintLayout2;
        this.toolbar = view;
        this.whiteProgressHolder = constraintLayout3;
        this.whiteProgressPar = view2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityShopperBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attach set to false so the parent's layout params still apply, then adds the
     * view to the parent afterwards only when attachToParent is true. viewGroup must therefore be
     * non-null whenever attachToParent is true.
     */
    public static ActivityShopperBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_shopper, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityShopperBinding bind(View view) {
        // i holds the ID currently being looked up, so when a lookup returns null the exception
        // names that view. For example, if the toolbar is missing, i is R.id.toolbar and the
        // message gives its resource name. Views are checked in field order and the first missing
        // one stops the search.
        int i = R.id.loading_progress_bar;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loading_progress_bar);
        if (constraintLayout != null) {
            i = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                i = R.id.white_progress_holder;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.white_progress_holder);
                if (constraintLayout2 != null) {
                    i = R.id.white_progress_par;
                    View whiteProgressParView = ViewBindings.findChildViewById(view, R.id.white_progress_par);
                    if (whiteProgressParView != null) {
                        // The root view is cast to ConstraintLayout, so a layout whose root is
                        // another view type fails here with a ClassCastException.
                        return new ActivityShopperBinding((ConstraintLayout) view, constraintLayout, toolbarView, constraintLayout2, whiteProgressParView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
