/*
 * Binds the shared error view layout, which has an image, a title and a subtitle. inflate creates
 * the view from R.layout.error_common_view and passes it to bind. bind finds errorImage,
 * errorSubTitle and errorTitle in that order, casts the root to ConstraintLayout and builds the
 * binding. The first missing child ends binding with a NullPointerException naming that child's
 * id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ErrorCommonViewBinding implements ViewBinding {
    public final ImageView errorImage;
    public final AppCompatTextView errorSubTitle;
    public final AppCompatTextView errorTitle;
    /**
     * Root of the error view, returned by getRoot for the caller to add or show.
     */
    private final ConstraintLayout rootView;

    public static ErrorCommonViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorCommonViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_common_view, parent, false);
        // The view is added to parent only on request, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ErrorCommonViewBinding(ConstraintLayout rootView, ImageView errorImage, AppCompatTextView errorSubTitle, AppCompatTextView errorTitle) {
        this.rootView = rootView;
        this.errorImage = errorImage;
        this.errorSubTitle = errorSubTitle;
        this.errorTitle = errorTitle;
    }

    public static ErrorCommonViewBinding bind(View rootView) {
        // id advances before each lookup. For example, if errorImage and errorSubTitle are found
        // but errorTitle is not, the exception names errorTitle.
        int id = R.id.errorImage;
        ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.errorImage);
        if (errorImage != null) {
            id = R.id.errorSubTitle;
            // Both text fields are cast to AppCompatTextView, so plain TextViews with these ids
            // would throw ClassCastException.
            AppCompatTextView errorSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.errorSubTitle);
            if (errorSubTitle != null) {
                id = R.id.errorTitle;
                AppCompatTextView errorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.errorTitle);
                if (errorTitle != null) {
                    return new ErrorCommonViewBinding((ConstraintLayout) rootView, errorImage, errorSubTitle, errorTitle);
                }
            }
        }
        // Only reached when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
