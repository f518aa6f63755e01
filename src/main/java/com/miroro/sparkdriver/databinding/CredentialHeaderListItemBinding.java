/*
 * Wraps the credential list header layout: inflate creates it and calls bind, which requires a
 * listHeader text view under a ConstraintLayout root and throws otherwise.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class CredentialHeaderListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView listHeader;

    public static CredentialHeaderListItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root is detached and has no container layout params.
        return inflate(layoutInflater, null, false);
    }

    public static CredentialHeaderListItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so attaching is left to addView. viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.credential_header_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CredentialHeaderListItemBinding(ConstraintLayout constraintLayout,
            TextView textView) {
        this.rootView = constraintLayout;
        this.listHeader = textView;
    }

    /**
     * With only one required child, no running id variable is kept, and the error always names
     * R.id.listHeader.
     */
    public static CredentialHeaderListItemBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.listHeader);
        if (textView != null) {
            // The cast runs only after listHeader is found, and it throws ClassCastException if
            // the root is some other view type.
            return new CredentialHeaderListItemBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.listHeader)));
    }
}
