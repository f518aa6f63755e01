/*
 * Binds the activity_select_return_reason layout to typed fields: a nested progress-bar binding, a
 * TextView, a RecyclerView and a Button under a ConstraintLayout root. Every inflation path ends
 * in bind. bind resolves the four IDs in a fixed order and throws NullPointerException naming the
 * first one it cannot find, so every public field of a returned binding is non-null.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for activity_select_return_reason.xml. */
public final class ActivitySelectReturnReasonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A binding over the included layout under R.id.includedProgressBar, rather than the raw view.
     */
    public final LoadingProgressBarBinding includedProgressBar;
    public final TextView tvSpinner;
    public final RecyclerView returnProductList;
    public final Button btnProceed;

    private ActivitySelectReturnReasonBinding(ConstraintLayout rootView, LoadingProgressBarBinding includedProgressBar, TextView tvSpinner, RecyclerView returnProductList, Button btnProceed)  {
        this.rootView = rootView;
        this.includedProgressBar = includedProgressBar;
        this.tvSpinner = tvSpinner;
        this.returnProductList = returnProductList;
        this.btnProceed = btnProceed;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectReturnReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectReturnReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attachToParent is true, so addView below is the only attach
        // step.
        View root = inflater.inflate(R.layout.activity_select_return_reason, parent, false);
        if (attachToParent) {
            // Requires a non-null parent. inflate(inflater) passes false, so it never gets here
            // with null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectReturnReasonBinding bind(View rootView) {
        // findChildViewById looks below rootView, so the IDs must sit on descendants, not on the
        // root itself.
        View includedProgressBarView = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
        if (includedProgressBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.includedProgressBar)));
        }
        // The nested binding is built only after the null check, so its bind never sees a null
        // view.
        LoadingProgressBarBinding includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBarView);
        TextView tvSpinner = ViewBindings.findChildViewById(rootView, R.id.tvSpinner);
        if (tvSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvSpinner)));
        }
        RecyclerView returnProductList = ViewBindings.findChildViewById(rootView, R.id.returnProductList);
        if (returnProductList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.returnProductList)));
        }
        Button btnProceed = ViewBindings.findChildViewById(rootView, R.id.btnProceed);
        if (btnProceed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnProceed)));
        }
        // Reached only when all four lookups succeed; the root cast is the last way this can fail.
        return new ActivitySelectReturnReasonBinding((ConstraintLayout) rootView, includedProgressBar, tvSpinner, returnProductList, btnProceed);
    }
}
