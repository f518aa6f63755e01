/*
 * Binds the bottom_sheet_price_breakup_info layout: a ConstraintLayout root and one Button. Both
 * inflate overloads end in bind, which requires btnOk by ID before building the binding.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for bottom_sheet_price_breakup_info.xml. */
public final class BottomSheetPriceBreakupInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Never null on a built binding, because bind throws first.
     */
    public final Button btnOk;

    private BottomSheetPriceBreakupInfoBinding(ConstraintLayout rootView, Button btnOk)  {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetPriceBreakupInfoBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is never attached.
        return inflate(inflater, null, false);
    }

    public static BottomSheetPriceBreakupInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation; a non-null parent only sets layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_price_breakup_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetPriceBreakupInfoBinding bind(View rootView) {
        // Searches below rootView only, so an ID placed on the root itself would not be found.
        Button btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
        if (btnOk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnOk)));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new BottomSheetPriceBreakupInfoBinding((ConstraintLayout) rootView, btnOk);
    }
}
