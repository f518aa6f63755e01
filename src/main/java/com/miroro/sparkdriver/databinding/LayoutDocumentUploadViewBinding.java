/*
 * Gives typed access to the document upload layout: two buttons, two image views and a nested info
 * dialog binding, all under a ConstraintLayout root. Callers either inflate the layout through one
 * of the inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every child by id before it constructs the object, so a returned binding
 * never holds a null view reference.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for layout_document_upload_view.xml. */
public final class LayoutDocumentUploadViewBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;
    public final Button btnBrowse;
    public final Button btnTakePhoto;
    /**
     * A nested binding rather than a plain view, built from the view found under the infoDialog
     * id.
     */
    public final InfoDialogWithTitleAndDescriptionBinding infoDialog;
    public final ImageView ivBrowse;
    public final ImageView ivTakePhoto;

    /**
     * Private, so bind is the only way to create an instance and its null checks always run first.
     */
    private LayoutDocumentUploadViewBinding(ConstraintLayout rootView, Button btnBrowse, Button btnTakePhoto, InfoDialogWithTitleAndDescriptionBinding infoDialog, ImageView ivBrowse, ImageView ivTakePhoto)  {
        this.rootView = rootView;
        this.btnBrowse = btnBrowse;
        this.btnTakePhoto = btnTakePhoto;
        this.infoDialog = infoDialog;
        this.ivBrowse = ivBrowse;
        this.ivTakePhoto = ivTakePhoto;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutDocumentUploadViewBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static LayoutDocumentUploadViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the parent only supplies layout params, and
        // attaching is done by the addView below. The parent must be non-null when attachToParent
        // is true, or addView throws.
        View root = inflater.inflate(R.layout.layout_document_upload_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDocumentUploadViewBinding bind(View rootView) {
        // Children are checked one at a time, and the first absent id stops binding with a
        // NullPointerException whose message holds that id's resource name. For example, a layout
        // lacking both btnTakePhoto and ivBrowse fails at the btnTakePhoto check and never reports
        // ivBrowse.
        Button btnBrowse = ViewBindings.findChildViewById(rootView, R.id.btnBrowse);
        if (btnBrowse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnBrowse)));
        }
        Button btnTakePhoto = ViewBindings.findChildViewById(rootView, R.id.btnTakePhoto);
        if (btnTakePhoto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnTakePhoto)));
        }
        View infoDialogView = ViewBindings.findChildViewById(rootView, R.id.infoDialog);
        if (infoDialogView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.infoDialog)));
        }
        // The nested binding is built only after the include's view is known to exist.
        InfoDialogWithTitleAndDescriptionBinding infoDialog = InfoDialogWithTitleAndDescriptionBinding.bind(infoDialogView);
        ImageView ivBrowse = ViewBindings.findChildViewById(rootView, R.id.ivBrowse);
        if (ivBrowse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivBrowse)));
        }
        ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, R.id.ivTakePhoto);
        if (ivTakePhoto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivTakePhoto)));
        }
        // Throws ClassCastException if rootView is not a ConstraintLayout.
        return new LayoutDocumentUploadViewBinding((ConstraintLayout) rootView, btnBrowse, btnTakePhoto, infoDialog, ivBrowse, ivTakePhoto);
    }
}
