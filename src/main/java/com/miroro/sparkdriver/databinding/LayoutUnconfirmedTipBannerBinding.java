/*
 * Holds the label and value text views of the unconfirmed tip banner under a ConstraintLayout
 * root. bind finds both by id and refuses to build the binding if either is absent. The inflate
 * overloads inflate layout_unconfirmed_tip_banner and then call bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for layout_unconfirmed_tip_banner.xml. */
public final class LayoutUnconfirmedTipBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView label;
    public final TextView value;

    private LayoutUnconfirmedTipBannerBinding(ConstraintLayout rootView, TextView label, TextView value)  {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutUnconfirmedTipBannerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is detached and lacks container layout params.
        return inflate(inflater, null, false);
    }

    public static LayoutUnconfirmedTipBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately through addView, so a true attachToParent with a null
        // parent throws.
        View root = inflater.inflate(R.layout.layout_unconfirmed_tip_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutUnconfirmedTipBannerBinding bind(View rootView) {
        // label is looked up before value. The first one missing ends binding with a
        // NullPointerException naming its id.
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.label)));
        }
        TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.value)));
        }
        // Both children are known to be non-null at this point; only the root cast can still fail,
        // with ClassCastException.
        return new LayoutUnconfirmedTipBannerBinding((ConstraintLayout) rootView, label, value);
    }
}
