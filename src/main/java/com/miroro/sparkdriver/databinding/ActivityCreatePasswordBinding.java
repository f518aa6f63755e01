/*
 * Gives typed access to the create-password layout. inflate inflates without attaching, adds the
 * result to the parent when asked, then calls bind. bind looks up the save button, password field
 * and included progress bar by ID and throws NullPointerException naming the first missing ID. It
 * then wraps the include in a LoadingProgressBarBinding and returns a binding whose
 * createPasswordRootView is the root view itself.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for activity_create_password.xml. */
public final class ActivityCreatePasswordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnSavePassword;
    /**
     * Same instance as rootView: bind passes the root view for both.
     */
    public final ConstraintLayout createPasswordRootView;
    public final EditText etPassword;
    public final LoadingProgressBarBinding includedProgressBar;

    private ActivityCreatePasswordBinding(ConstraintLayout rootView, Button btnSavePassword, ConstraintLayout createPasswordRootView, EditText etPassword, LoadingProgressBarBinding includedProgressBar)  {
        this.rootView = rootView;
        this.btnSavePassword = btnSavePassword;
        this.createPasswordRootView = createPasswordRootView;
        this.etPassword = etPassword;
        this.includedProgressBar = includedProgressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCreatePasswordBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root's XML layout attributes yield no
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityCreatePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here leaves attachment to the explicit addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_create_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCreatePasswordBinding bind(View rootView) {
        Button btnSavePassword = ViewBindings.findChildViewById(rootView, R.id.btnSavePassword);
        if (btnSavePassword == null) {
            // getResourceName yields a package-qualified name ending in id/btnSavePassword, so the
            // message identifies which ID is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnSavePassword)));
        }
        EditText etPassword = ViewBindings.findChildViewById(rootView, R.id.etPassword);
        if (etPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.etPassword)));
        }
        View includedProgressBarView = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
        if (includedProgressBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.includedProgressBar)));
        }
        // The include's root view is handed to LoadingProgressBarBinding.bind, giving typed access
        // to the progress bar layout's own views.
        LoadingProgressBarBinding includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBarView);
        // A root that is not a ConstraintLayout fails these casts with ClassCastException.
        return new ActivityCreatePasswordBinding((ConstraintLayout) rootView, btnSavePassword, (ConstraintLayout) rootView, etPassword, includedProgressBar);
    }
}
