/*
 * Binds the sortation_insert_access_code layout, exposing an EditText, a Button and a nested
 * ToolbarBinding over a ConstraintLayout root. inflate builds the tree and bind resolves the three
 * children in order, throwing with the first missing id.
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

public final class SortationInsertAccessCodeBinding implements ViewBinding {
    public final EditText insertCodeText;
    public final Button okButton;
    private final ConstraintLayout rootView;
    /**
     * Nested binding built in bind from the view under R.id.toolbar.
     */
    public final ToolbarBinding toolbar;

    public static SortationInsertAccessCodeBinding inflate(LayoutInflater inflater) {
        // Null parent: no layout parameters from a container and no attachment.
        return inflate(inflater, null, false);
    }

    public static SortationInsertAccessCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true the root is added afterwards, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.sortation_insert_access_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private SortationInsertAccessCodeBinding(ConstraintLayout rootView, EditText insertCodeText, Button okButton, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.insertCodeText = insertCodeText;
        this.okButton = okButton;
        this.toolbar = toolbar;
    }

    public static SortationInsertAccessCodeBinding bind(View rootView) {
        // Order is insertCodeText, okButton, toolbar; if okButton is absent, id is R.id.okButton
        // when the exception is built, and the toolbar is never looked up.
        int id = R.id.insertCodeText;
        EditText insertCodeText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (insertCodeText != null) {
            id = R.id.okButton;
            Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (okButton != null) {
                id = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The toolbar view is wrapped by ToolbarBinding.bind only after both earlier
                    // views were found.
                    return new SortationInsertAccessCodeBinding((ConstraintLayout) rootView, insertCodeText, okButton, ToolbarBinding.bind(toolbar));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
