/*
 * Binds the training certificate screen: an included toolbar and a FragmentContainerView, under a
 * ConstraintLayout root. bind checks the toolbar first, then the container, and throws naming the
 * first ID not found. The inflate overloads inflate unattached, optionally add the result to the
 * parent, and call bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityTrainingCertificateBinding implements ViewBinding {
    /**
     * The ConstraintLayout root has no public alias in this binding, so getRoot is the only way to
     * reach it.
     */
    private final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;
    public final FragmentContainerView trainingFragment;

    private ActivityTrainingCertificateBinding(ConstraintLayout rootView, ToolbarBinding toolbar, FragmentContainerView trainingFragment) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.trainingFragment = trainingFragment;
    }

    public static ActivityTrainingCertificateBinding bind(View rootView) {
        int i = R.id.toolbar;
        View viewH2 = ViewBindings.findChildViewById(rootView, i);
        if (viewH2 != null) {
            // The toolbar binding is built before the container is checked, so a missing container
            // still runs ToolbarBinding.bind before the throw.
            ToolbarBinding toolbarBindingBind = ToolbarBinding.bind(viewH2);
            i = R.id.trainingFragment;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, i);
            if (fragmentContainerView != null) {
                // The root is cast only after both children are found, so the cast is skipped when
                // the layout fails the lookups.
                return new ActivityTrainingCertificateBinding((ConstraintLayout) rootView, toolbarBindingBind, fragmentContainerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityTrainingCertificateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrainingCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View viewInflate = inflater.inflate(R.layout.activity_training_certificate, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
