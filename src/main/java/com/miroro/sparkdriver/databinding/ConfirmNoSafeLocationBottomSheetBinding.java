/*
 * Binds the bottom sheet that confirms there is no safe location, holding a bags icon, cancel and
 * OK buttons, a description, a scroll view and a title. bind finds six children in the order
 * bagsIcon, cancelButton, description, okButton, scrollView, title and throws naming the first
 * missing id. The ConstraintLayout root is stored in both rootView and the public root field, so
 * those fields are the same object. getRoot returns that root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class ConfirmNoSafeLocationBottomSheetBinding implements ViewBinding {
    public final ImageView bagsIcon;

    public final MaterialButton cancelButton;

    public final TextView description;

    public final MaterialButton okButton;

    /**
     * Same object as rootView. bind passes the cast root for both.
     */
    public final ConstraintLayout root;

    public final ScrollView scrollView;

    private final ConstraintLayout rootView;

    public final TextView title;

    private ConfirmNoSafeLocationBottomSheetBinding(ConstraintLayout constraintLayout, ImageView imageView,
            MaterialButton materialButton, TextView textView, MaterialButton okButton, ConstraintLayout root,
            ScrollView scrollView, TextView title) {
        this.rootView = constraintLayout;
        this.bagsIcon = imageView;
        this.cancelButton = materialButton;
        this.description = textView;
        this.okButton = okButton;
        this.root = root;
        this.scrollView = scrollView;
        this.title = title;
    }

    public static ConfirmNoSafeLocationBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return  inflate(layoutInflater, null, false);
    }

    public static ConfirmNoSafeLocationBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.confirm_no_safe_location_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return  bind(inflate);
    }

    public static ConfirmNoSafeLocationBottomSheetBinding bind(View view) {
        // i tracks the id under lookup. If, for example, the first four children exist and
        // scrollView does not, i is R.id.scrollView when the exception is built.
        int i = R.id.bagsIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bagsIcon);
        if (imageView != null) {
            i = R.id.cancelButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.cancelButton);
            if (materialButton != null) {
                i = R.id.description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                if (textView != null) {
                    i = R.id.okButton;
                    MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.okButton);
                    if (okButton != null) {
                        // The cast sits between the okButton and scrollView lookups. A
                        // non-ConstraintLayout root throws ClassCastException before scrollView or
                        // title are checked.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.scrollView;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                        if (scrollView != null) {
                            i = R.id.title;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (titleView != null) {
                                // constraintLayout fills both the rootView and root parameters, in
                                // the order the constructor declares them.
                                return  new ConfirmNoSafeLocationBottomSheetBinding(constraintLayout, imageView, materialButton, textView, okButton, constraintLayout, scrollView, titleView);
                            }
                        }
                    }
                }
            }
        }
        throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return  this.rootView;
    }
}
