/*
 * Binds the loading row of the offer bottom sheet: a circular ProgressBar and a
 * TextContentSwitcher under a ConstraintLayout root. Both inflate overloads funnel into bind,
 * which must find the progress bar and then the switcher before it builds the binding. getRoot
 * returns the root. The binding only keeps references, so the views' state lives in the views
 * themselves.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.home.ui.TextContentSwitcher;

public final class OfferLoadingBottomSheetListItemBinding implements ViewBinding {

    @NonNull
    public final ProgressBar circularProgressBar;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextContentSwitcher tvSearchOffers;

    @NonNull
    public static OfferLoadingBottomSheetListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OfferLoadingBottomSheetListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true the view is added below, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.offer_loading_bottom_sheet_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Private, so bind is the only path that creates instances, after both lookups return
     * non-null.
     */
    private OfferLoadingBottomSheetListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull TextContentSwitcher textContentSwitcher) {
        this.rootView = constraintLayout;
        this.circularProgressBar = progressBar;
        this.tvSearchOffers = textContentSwitcher;
    }

    @NonNull
    public static OfferLoadingBottomSheetListItemBinding bind(@NonNull View view) {
        // The lookup order is circularProgressBar, then tvSearchOffers, and i is set before each
        // search. A missing progress bar is therefore named even when the switcher is missing too,
        // since the second search never runs.
        int i = R.id.circularProgressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            i = R.id.tvSearchOffers;
            TextContentSwitcher textContentSwitcher = (TextContentSwitcher) ViewBindings.findChildViewById(view, i);
            if (textContentSwitcher != null) {
                // The root is cast to ConstraintLayout; a different top element throws
                // ClassCastException.
                return new OfferLoadingBottomSheetListItemBinding((ConstraintLayout) view, progressBar, textContentSwitcher);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
