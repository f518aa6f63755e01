/*
 * Binds the survey screen layout. bind looks up the fragment container and the included progress
 * bar under a ConstraintLayout root, and wraps the progress bar in its own
 * LoadingProgressBarBinding. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, then delegate to bind, so a layout missing either view fails
 * when the binding is created rather than on later use.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivitySurveyBinding implements ViewBinding {
    public final FrameLayout fragmentContainer;
    public final LoadingProgressBarBinding includedProgressBar;
    private final ConstraintLayout rootView;

    private ActivitySurveyBinding(ConstraintLayout rootView, FrameLayout fragmentContainer, LoadingProgressBarBinding includedProgressBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.includedProgressBar = includedProgressBar;
    }

    public static ActivitySurveyBinding bind(View rootView) {
        View viewH;
        int i = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        // i is reassigned inside the condition so that, when the progress bar is missing, the
        // exception names that ID instead of the fragment container's.
        if (frameLayout != null && (viewH = ViewBindings.findChildViewById(rootView, (i = R.id.includedProgressBar))) != null) {
            return new ActivitySurveyBinding((ConstraintLayout) rootView, frameLayout, LoadingProgressBarBinding.bind(viewH));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivitySurveyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View viewInflate = inflater.inflate(R.layout.activity_survey, parent, false);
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
