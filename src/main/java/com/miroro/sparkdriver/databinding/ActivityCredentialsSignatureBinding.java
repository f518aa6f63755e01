/*
 * Gives typed access to the credentials-signature layout, which holds three TextViews, a submit
 * Button, a SimpleDrawingView and an included progress bar. inflate inflates the XML unattached,
 * optionally adds it to the parent, and calls bind. bind looks the six views up by ID in field
 * order and throws NullPointerException naming the first one missing. It then wraps the include in
 * a LoadingProgressBarBinding and casts the root to ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SimpleDrawingView;

/** Typed view references for activity_credentials_signature.xml. */
public final class ActivityCredentialsSignatureBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView date;
    public final LoadingProgressBarBinding loadingProgressBarInclude;
    public final TextView printedName;
    public final TextView signatureAcknowledgement;
    public final Button submitButton;
    public final SimpleDrawingView viewSignature;

    private ActivityCredentialsSignatureBinding(ConstraintLayout rootView, TextView date, LoadingProgressBarBinding loadingProgressBarInclude, TextView printedName, TextView signatureAcknowledgement, Button submitButton, SimpleDrawingView viewSignature)  {
        this.rootView = rootView;
        this.date = date;
        this.loadingProgressBarInclude = loadingProgressBarInclude;
        this.printedName = printedName;
        this.signatureAcknowledgement = signatureAcknowledgement;
        this.submitButton = submitButton;
        this.viewSignature = viewSignature;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCredentialsSignatureBinding inflate(LayoutInflater inflater) {
        // With no parent, inflation gets no layout params from the root's XML attributes, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityCredentialsSignatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below, so a true value with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_credentials_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCredentialsSignatureBinding bind(View rootView) {
        TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
        // Lookups stop at the first missing view, so a layout lacking both date and submitButton
        // reports only date.
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.date)));
        }
        // The include is found as a plain View because its root is bound separately into a
        // LoadingProgressBarBinding.
        View loadingProgressBarIncludeView = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBarInclude);
        if (loadingProgressBarIncludeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loadingProgressBarInclude)));
        }
        LoadingProgressBarBinding loadingProgressBarInclude = LoadingProgressBarBinding.bind(loadingProgressBarIncludeView);
        TextView printedName = ViewBindings.findChildViewById(rootView, R.id.printedName);
        if (printedName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.printedName)));
        }
        TextView signatureAcknowledgement = ViewBindings.findChildViewById(rootView, R.id.signatureAcknowledgement);
        if (signatureAcknowledgement == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.signatureAcknowledgement)));
        }
        Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submitButton);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.submitButton)));
        }
        // findChildViewById returns a generic type. If this ID belongs to a view that is not a
        // SimpleDrawingView, the assignment throws ClassCastException.
        SimpleDrawingView viewSignature = ViewBindings.findChildViewById(rootView, R.id.viewSignature);
        if (viewSignature == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewSignature)));
        }
        // Casting the root throws ClassCastException unless the root is a ConstraintLayout.
        return new ActivityCredentialsSignatureBinding((ConstraintLayout) rootView, date, loadingProgressBarInclude, printedName, signatureAcknowledgement, submitButton, viewSignature);
    }
}
