/*
 * Binds the views of the manual certification entry layout to typed public fields, so an activity
 * can reach them without its own lookups. Callers either inflate the layout, which then hands the
 * new tree to bind, or call bind on a view tree they already hold. bind checks the eight required
 * views in a fixed order and builds the object only when each one is found. The progressBar and
 * toolbar fields hold bindings for included layouts rather than raw views, so their inner views
 * are reached through those bindings.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

/**
 * Instances never change: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityManualEntryCertificationInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView driverName;

    @NonNull
    public final EditText driverNameEditText;

    /**
     * Typed as a plain View, so bind makes no cast for it and accepts any view that carries this
     * ID.
     */
    @NonNull
    public final View expirationDate;

    @NonNull
    public final EditText expirationDateEditText;

    @NonNull
    public final TextView expirationDateText;

    /**
     * Holds the binding built from the view found under R.id.progressBar, not that view itself.
     */
    @NonNull
    public final LoadingProgressBarBinding progressBar;

    @NonNull
    public final MaterialButton submitInfoButton;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Private so that every instance comes from bind, which has already checked each argument
     * against null.
     */
    private ActivityManualEntryCertificationInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView driverName, @NonNull EditText driverNameEditText, @NonNull View expirationDate,
            @NonNull EditText expirationDateEditText, @NonNull TextView expirationDateText,
            @NonNull LoadingProgressBarBinding progressBar, @NonNull MaterialButton submitInfoButton,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.driverName = driverName;
        this.driverNameEditText = driverNameEditText;
        this.expirationDate = expirationDate;
        this.expirationDateEditText = expirationDateEditText;
        this.expirationDateText = expirationDateText;
        this.progressBar = progressBar;
        this.submitInfoButton = submitInfoButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManualEntryCertificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManualEntryCertificationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // the parent, which is what bind needs; the parent, when given, still supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.activity_manual_entry_certification_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManualEntryCertificationInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A break out of this labeled block skips the constructor and falls through to the throw
        // below, with id naming the first view not found. For example, if driverName and
        // driverNameEditText are found but expirationDate is not, the third check breaks out, the
        // message names expirationDate, and the five later views are never looked up.
        missingId: {
            id = R.id.driverName;
            TextView driverName = (TextView) ViewBindings.findChildViewById(rootView, R.id.driverName);
            if (driverName == null) {
                break missingId;
            }

            id = R.id.driverNameEditText;
            EditText driverNameEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.driverNameEditText);
            if (driverNameEditText == null) {
                break missingId;
            }

            id = R.id.expirationDate;
            View expirationDate = ViewBindings.findChildViewById(rootView, R.id.expirationDate);
            if (expirationDate == null) {
                break missingId;
            }

            id = R.id.expirationDateEditText;
            EditText expirationDateEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.expirationDateEditText);
            if (expirationDateEditText == null) {
                break missingId;
            }

            id = R.id.expirationDateText;
            TextView expirationDateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.expirationDateText);
            if (expirationDateText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }
            // The found view is passed to LoadingProgressBarBinding.bind at once, before the
            // remaining lookups run.
            LoadingProgressBarBinding binding_progressBar = LoadingProgressBarBinding.bind(progressBar);

            id = R.id.submitInfoButton;
            MaterialButton submitInfoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.submitInfoButton);
            if (submitInfoButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // rootView is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every lookup has succeeded.
            return new ActivityManualEntryCertificationInfoBinding((ConstraintLayout) rootView, driverName,
                    driverNameEditText, expirationDate, expirationDateEditText, expirationDateText,
                    binding_progressBar, submitInfoButton, binding_toolbar);
        }
        // getResourceName returns the full package:type/entry form, so the message names the exact
        // ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
