/*
 * Binds the activity_unconfirmed_tips layout, a ConstraintLayout holding an included header, a
 * RecyclerView and an included toolbar. bind resolves them in that order and wraps the two
 * included layouts in their own bindings. It throws a NullPointerException naming the first id
 * that is not found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityUnconfirmedTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding of the included header sub-layout, not a single view.
     */
    @NonNull
    public final EarningSummaryHeaderBinding headerLayout;

    @NonNull
    public final RecyclerView statementList;

    @NonNull
    public final ToolbarBinding toolbar;

    private ActivityUnconfirmedTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull EarningSummaryHeaderBinding headerLayout,
            @NonNull RecyclerView statementList, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.statementList = statementList;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityUnconfirmedTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnconfirmedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if any, only shapes the root's layout parameters during inflation. Attaching
        // happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_unconfirmed_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnconfirmedTipsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it holding the absent view's id. For
        // example, it is R.id.statementList when the header is found but the list is not.
        missingId: {
            id = R.id.headerLayout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            EarningSummaryHeaderBinding binding_headerLayout = EarningSummaryHeaderBinding.bind(headerLayout);

            id = R.id.statementList;
            RecyclerView statementList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (statementList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // No field duplicates the root here, so it is reachable only via getRoot. The cast
            // throws ClassCastException for a root that is not a ConstraintLayout.
            return new ActivityUnconfirmedTipsBinding((ConstraintLayout) rootView,
                    binding_headerLayout, statementList, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
