/*
 * Gives typed access to fragment_dialog_select_reason, a ConstraintLayout with cancel and select
 * text views, a reason RecyclerView, an image, a title and a gradient view. Both inflate overloads
 * build the tree and hand it to bind. bind finds the six children in a fixed order and either
 * returns them together or throws NullPointerException naming the first one missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentDialogSelectReasonBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView cancelButton;

    /**
     * Left as a plain View; bind does not cast it, so any view class with id gradient_top works.
     */
    public final View gradientTop;

    public final RecyclerView reasonList;

    public final ImageView rejectImageView;

    public final TextView selectButton;

    public final TextView tvTitle;

    /**
     * Private; the only caller is bind, after all six lookups have returned non-null.
     */
    private FragmentDialogSelectReasonBinding(ConstraintLayout rootView,
                                              TextView cancelButton, View gradientTop,
                                              RecyclerView reasonList, ImageView rejectImageView,
                                              TextView selectButton, TextView tvTitle) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.gradientTop = gradientTop;
        this.reasonList = reasonList;
        this.rejectImageView = rejectImageView;
        this.selectButton = selectButton;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is not attached and receives no container layout params.
     */
    public static FragmentDialogSelectReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static FragmentDialogSelectReasonBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root instead of the parent; parent is used only
        // for layout params.
        View root = inflater.inflate(R.layout.fragment_dialog_select_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order checked: cancelButton, gradient_top, reasonList, rejectImageView, selectButton,
     * tvTitle. When several are absent, only the earliest is reported.
     */
    public static FragmentDialogSelectReasonBinding bind(View rootView) {
        // Records the id being looked up so the exception message can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.cancelButton;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.gradient_top;
                View gradientTop = ViewBindings.findChildViewById(rootView, id);
                if (gradientTop != null) {
                    id = R.id.reasonList;
                    RecyclerView reasonList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (reasonList != null) {
                        id = R.id.rejectImageView;
                        ImageView rejectImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (rejectImageView != null) {
                            id = R.id.selectButton;
                            TextView selectButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (selectButton != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // Reached only when all six lookups return non-null; the root
                                    // must be a ConstraintLayout for this cast to succeed.
                                    return new FragmentDialogSelectReasonBinding((ConstraintLayout) rootView,
                                            cancelButton, gradientTop, reasonList, rejectImageView, selectButton,
                                            tvTitle);
                                }
                                // Each break leaves the labelled block for the throw without
                                // changing id.
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Example: in a layout lacking both rejectImageView and tvTitle, the chain stops at
        // rejectImageView, so id is R.id.rejectImageView and tvTitle is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
