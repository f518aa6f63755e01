/*
 * Binds a diagnostic row laid out in a ConstraintLayout: a progress bar, an indicator icon, a
 * label and a sub-label. bind finds these four children, takes the root itself as the view called
 * progress, and builds a holder; inflate gives bind a freshly created root. progress and getRoot
 * return one shared object, so changes made through either act on the whole row.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemDiagnosticBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar diagnosticProgress;

    @NonNull
    public final ImageView ivIndicatorIcon;

    /**
     * Holds the same ConstraintLayout as rootView, not a child, so hiding it hides every view in
     * the item.
     */
    @NonNull
    public final ConstraintLayout progress;

    @NonNull
    public final TextView tvDiagnosticLabel;

    @NonNull
    public final TextView tvDiagnosticSubLabel;

    private ItemDiagnosticBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar diagnosticProgress,
            @NonNull ImageView ivIndicatorIcon,
            @NonNull ConstraintLayout progress,
            @NonNull TextView tvDiagnosticLabel,
            @NonNull TextView tvDiagnosticSubLabel) {
        this.rootView = rootView;
        this.diagnosticProgress = diagnosticProgress;
        this.ivIndicatorIcon = ivIndicatorIcon;
        this.progress = progress;
        this.tvDiagnosticLabel = tvDiagnosticLabel;
        this.tvDiagnosticSubLabel = tvDiagnosticSubLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiagnosticBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_diagnostic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiagnosticBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.diagnosticProgress;
            // A view under this id that is not a ProgressBar fails this cast with
            // ClassCastException before any later view is checked.
            ProgressBar diagnosticProgress = ((ProgressBar) ViewBindings.findChildViewById(rootView, R.id.diagnosticProgress));
            if (diagnosticProgress == null) {
                break missingId;
            }

            id = R.id.ivIndicatorIcon;
            ImageView ivIndicatorIcon = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIndicatorIcon));
            if (ivIndicatorIcon == null) {
                break missingId;
            }

            // progress is the root cast, not a lookup, so it cannot come back null and id is left
            // unchanged. A root that is not a ConstraintLayout throws ClassCastException here,
            // before the two text views are searched.
            ConstraintLayout progress = (ConstraintLayout) rootView;

            id = R.id.tvDiagnosticLabel;
            TextView tvDiagnosticLabel = ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvDiagnosticLabel));
            if (tvDiagnosticLabel == null) {
                break missingId;
            }

            id = R.id.tvDiagnosticSubLabel;
            TextView tvDiagnosticSubLabel = ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvDiagnosticSubLabel));
            if (tvDiagnosticSubLabel == null) {
                break missingId;
            }

            return new ItemDiagnosticBinding((ConstraintLayout) rootView, diagnosticProgress,
                    ivIndicatorIcon, progress, tvDiagnosticLabel, tvDiagnosticSubLabel);
        }
        // id is the last one assigned, because the progress step assigns none; for example, it is
        // tvDiagnosticSubLabel's when only the sub-label is absent.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
