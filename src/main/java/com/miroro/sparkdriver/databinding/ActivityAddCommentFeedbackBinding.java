/*
 * Binds the add-comment feedback screen: bind finds the comment EditText, the save Button and the
 * included toolbar, wrapping the toolbar in its own ToolbarBinding. inflate builds the layout and
 * then calls bind. A child that cannot be found aborts binding with a NullPointerException naming
 * its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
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
     * i tracks the id being searched, so the exception names the first one that is absent. If
     * saveButton cannot be found, commentsText has already been found and the message carries the
     * name of R.id.saveButton.
     */
    public static ActivityAddCommentFeedbackBinding bind(View view) {
        int i = R.id.commentsText;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.commentsText);
        if (editText != null) {
            i = R.id.saveButton;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.saveButton);
            if (button != null) {
                i = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbarView != null) {
                    // ToolbarBinding.bind is called only once all three lookups have succeeded,
                    // and it receives the toolbar View found here.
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
     * With attachToParent false the view comes back unattached even when viewGroup is given; with attachToParent true
     * viewGroup must not be null.
     */
    public static ActivityAddCommentFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_add_comment_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view bind received, cast to ConstraintLayout at construction.
        return this.rootView;
    }
}
