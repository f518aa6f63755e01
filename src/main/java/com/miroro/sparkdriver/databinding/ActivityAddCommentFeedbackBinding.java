package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.d;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityAddCommentFeedbackBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText commentsText;
    public final Button saveButton;
    public final ToolbarBinding toolbar;

    private ActivityAddCommentFeedbackBinding(ConstraintLayout constraintLayout, EditText editText, Button button, ToolbarBinding toolbarBinding) {
        this.rootView = constraintLayout;
        this.commentsText = editText;
        this.saveButton = button;
        this.toolbar = toolbarBinding;
    }

    /**
     * Checks commentsText, saveButton, then toolbar; i tracks the id under test so the error names
     * the first one missing.
     */
    public static ActivityAddCommentFeedbackBinding bind(View view) {
        int i = R.id.commentsText;
        EditText editText = (EditText) d.h(R.id.commentsText, view);
        if (editText != null) {
            i = R.id.saveButton;
            Button button = (Button) d.h(R.id.saveButton, view);
            if (button != null) {
                i = R.id.toolbar;
                View toolbarView = d.h(R.id.toolbar, view);
                if (toolbarView != null) {
                    // The toolbar child is wrapped in its own ToolbarBinding instead of being kept
                    // as a plain View.
                    return new ActivityAddCommentFeedbackBinding((ConstraintLayout) view, editText, button, ToolbarBinding.bind(toolbarView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAddCommentFeedbackBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z false the view comes back unattached even when viewGroup is given; with z true
     * viewGroup must not be null.
     */
    public static ActivityAddCommentFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_add_comment_feedback, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
