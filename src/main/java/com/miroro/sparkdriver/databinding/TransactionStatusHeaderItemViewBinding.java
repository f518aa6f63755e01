/*
 * Wraps an inflated transaction_status_header_item_view layout in one object holding its root, the
 * arrow image and the help text. Both inflate overloads end in bind, which also accepts a view
 * tree inflated elsewhere.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for transaction_status_header_item_view.xml. */
public final class TransactionStatusHeaderItemViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView arrow;
    public final TextView helpText;

    private TransactionStatusHeaderItemViewBinding(ConstraintLayout rootView, ImageView arrow, TextView helpText)  {
        this.rootView = rootView;
        this.arrow = arrow;
        this.helpText = helpText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TransactionStatusHeaderItemViewBinding inflate(LayoutInflater inflater) {
        // Null parent and no attaching: the root gets no parent layout params and the caller must
        // add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static TransactionStatusHeaderItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, reaches bind; with
        // attachToParent true a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.transaction_status_header_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TransactionStatusHeaderItemViewBinding bind(View rootView) {
        // arrow is checked before helpText; when both are missing only the arrow's resource name
        // appears in the exception.
        ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
        if (arrow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.arrow)));
        }
        TextView helpText = ViewBindings.findChildViewById(rootView, R.id.helpText);
        if (helpText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.helpText)));
        }
        // Throws ClassCastException when the layout root is not a ConstraintLayout.
        return new TransactionStatusHeaderItemViewBinding((ConstraintLayout) rootView, arrow, helpText);
    }
}
