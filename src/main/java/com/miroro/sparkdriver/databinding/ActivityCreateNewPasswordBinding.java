/*
 * Gives typed access to the create-new-password layout. inflate inflates the XML and passes its
 * root to bind, which finds the save button, the password field and the included progress bar by
 * ID. bind throws NullPointerException for the first one absent and only then constructs the
 * binding. The included view is wrapped in its own LoadingProgressBarBinding, and the root is
 * stored twice, as rootView and as createNewPasswordRootView.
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

/** Typed view references for activity_create_new_password.xml. */
public final class ActivityCreateNewPasswordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnSavePassword;
    /**
     * Same object as rootView: bind passes the root for both parameters.
     */
    public final ConstraintLayout createNewPasswordRootView;
    public final EditText etPassword;
    public final LoadingProgressBarBinding includedProgressBar;

    private ActivityCreateNewPasswordBinding(ConstraintLayout rootView, Button btnSavePassword, ConstraintLayout createNewPasswordRootView, EditText etPassword, LoadingProgressBarBinding includedProgressBar)  {
        this.rootView = rootView;
        this.btnSavePassword = btnSavePassword;
        this.createNewPasswordRootView = createNewPasswordRootView;
        this.etPassword = etPassword;
        this.includedProgressBar = includedProgressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCreateNewPasswordBinding inflate(LayoutInflater inflater) {
        // A null parent means the XML root's layout attributes are not turned into layout params
        // at inflation.
        return inflate(inflater, null, false);
    }

    public static ActivityCreateNewPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so bind runs on the new root alone while the parent
        // still supplies layout params. attachToParent true requires a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.activity_create_new_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCreateNewPasswordBinding bind(View rootView) {
        Button btnSavePassword = ViewBindings.findChildViewById(rootView, R.id.btnSavePassword);
        if (btnSavePassword == null) {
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
        LoadingProgressBarBinding includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBarView);
        // Both root casts throw ClassCastException if the inflated root is not a ConstraintLayout.
        return new ActivityCreateNewPasswordBinding((ConstraintLayout) rootView, btnSavePassword, (ConstraintLayout) rootView, etPassword, includedProgressBar);
    }
}
