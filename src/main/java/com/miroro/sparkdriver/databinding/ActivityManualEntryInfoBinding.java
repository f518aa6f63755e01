/*
 * Binds the manual entry info layout, with its certificate number, completion date and expiration
 * date fields, to typed public fields. inflate builds the view tree and hands it to bind. bind
 * looks up each required view in order, wraps the included progress bar and toolbar in their own
 * bindings, and throws on the first ID it cannot find. Apart from the root, the object holds that
 * root a second time under its layout name, since the root itself carries that ID.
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
 * Every field is final and is assigned once by the private constructor, so a binding always refers
 * to the same views it was built with.
 */
public final class ActivityManualEntryInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText certificateNumberEditText;

    @NonNull
    public final TextView certificateNumberText;

    /**
     * Held as a plain View, with no cast in bind, so its concrete type in the layout can change
     * without touching this class.
     */
    @NonNull
    public final View completionDate;

    @NonNull
    public final EditText completionDateEditText;

    @NonNull
    public final TextView completionDateText;

    /**
     * Like completionDate, kept as an untyped View paired with its own EditText and label
     * TextView.
     */
    @NonNull
    public final View expirationDate;

    @NonNull
    public final EditText expirationDateEditText;

    @NonNull
    public final TextView expirationDateText;

    /**
     * Always the same object as rootView: bind assigns it from the root rather than searching for
     * it.
     */
    @NonNull
    public final ConstraintLayout manualEntryInfoLayout;

    /**
     * A binding for the included layout found under R.id.progressBar, not the raw view.
     */
    @NonNull
    public final LoadingProgressBarBinding progressBar;

    @NonNull
    public final MaterialButton submitInfoButton;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Takes the root and manualEntryInfoLayout as two separate arguments, although bind passes the
     * same view for both.
     */
    private ActivityManualEntryInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText certificateNumberEditText, @NonNull TextView certificateNumberText,
            @NonNull View completionDate, @NonNull EditText completionDateEditText,
            @NonNull TextView completionDateText, @NonNull View expirationDate,
            @NonNull EditText expirationDateEditText, @NonNull TextView expirationDateText,
            @NonNull ConstraintLayout manualEntryInfoLayout, @NonNull LoadingProgressBarBinding progressBar,
            @NonNull MaterialButton submitInfoButton, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.certificateNumberEditText = certificateNumberEditText;
        this.certificateNumberText = certificateNumberText;
        this.completionDate = completionDate;
        this.completionDateEditText = completionDateEditText;
        this.completionDateText = completionDateText;
        this.expirationDate = expirationDate;
        this.expirationDateEditText = expirationDateEditText;
        this.expirationDateText = expirationDateText;
        this.manualEntryInfoLayout = manualEntryInfoLayout;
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
    public static ActivityManualEntryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManualEntryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root rather than the parent;
        // attaching, if asked for, is done separately below.
        View root = inflater.inflate(R.layout.activity_manual_entry_info, parent, false);
        // parent must be non-null here, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManualEntryInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // The checks run in field order, and a break leaves id on the first absent view. For
        // example, if certificateNumberEditText, certificateNumberText and completionDate are
        // found but completionDateEditText is not, the fourth check breaks out, id holds
        // R.id.completionDateEditText, and the lookups from completionDateText onward never run.
        missingId: {
            id = R.id.certificateNumberEditText;
            EditText certificateNumberEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.certificateNumberEditText);
            if (certificateNumberEditText == null) {
                break missingId;
            }

            id = R.id.certificateNumberText;
            TextView certificateNumberText = (TextView) ViewBindings.findChildViewById(rootView, R.id.certificateNumberText);
            if (certificateNumberText == null) {
                break missingId;
            }

            id = R.id.completionDate;
            View completionDate = ViewBindings.findChildViewById(rootView, R.id.completionDate);
            if (completionDate == null) {
                break missingId;
            }

            id = R.id.completionDateEditText;
            EditText completionDateEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.completionDateEditText);
            if (completionDateEditText == null) {
                break missingId;
            }

            id = R.id.completionDateText;
            TextView completionDateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.completionDateText);
            if (completionDateText == null) {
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

            // No lookup and no null check here: the root is the view with this ID, so it is taken
            // directly, and id keeps the previous value because this step cannot fail on null. A
            // root that is not a ConstraintLayout throws ClassCastException at this cast.
            ConstraintLayout manualEntryInfoLayout = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }
            // The included view is wrapped at once, so the field holds the nested binding.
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
            // The toolbar is reached through its own binding, not as a raw view.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // rootView is passed twice, once as the root and once as manualEntryInfoLayout.
            return new ActivityManualEntryInfoBinding((ConstraintLayout) rootView, certificateNumberEditText,
                    certificateNumberText, completionDate, completionDateEditText, completionDateText, expirationDate,
                    expirationDateEditText, expirationDateText, manualEntryInfoLayout, binding_progressBar,
                    submitInfoButton, binding_toolbar);
        }
        // Reached only through a break; id holds the ID of the view that was not found, turned
        // here into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
