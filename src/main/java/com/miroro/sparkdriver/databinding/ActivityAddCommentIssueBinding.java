/*
 * Binds the add-comment issue screen: bind looks up commentsText, saveButton and toolbar in that
 * order and wraps the toolbar in a ToolbarBinding. If any id is not found, it throws a
 * NullPointerException naming the first such id.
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

public final class ActivityAddCommentIssueBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText commentsText;
    public final Button saveButton;
    public final ToolbarBinding toolbar;

    private ActivityAddCommentIssueBinding(ConstraintLayout constraintLayout, EditText editText, Button button, ToolbarBinding toolbarBinding) {
        this.rootView = constraintLayout;
        this.commentsText = editText;
        this.saveButton = button;
        this.toolbar = toolbarBinding;
    }

    public static ActivityAddCommentIssueBinding bind(View view) {
        // Starts at commentsText because that is the first lookup; each later step overwrites i
        // just before its search, so the thrown message always matches the failing lookup.
        int i = R.id.commentsText;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.commentsText);
        if (editText != null) {
            i = R.id.saveButton;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.saveButton);
            if (button != null) {
                i = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbarView != null) {
                    // The root passed in is cast to ConstraintLayout, so a different root type
                    // fails here with ClassCastException rather than with the NullPointerException
                    // below.
                    return new ActivityAddCommentIssueBinding((ConstraintLayout) view, editText, button, ToolbarBinding.bind(toolbarView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAddCommentIssueBinding inflate(LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and attachToParent false, so the
        // result has no parent view.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAddCommentIssueBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view itself; only the addView call does, and only when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.activity_add_comment_issue, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
