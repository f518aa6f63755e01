/*
 * Binds a list row made of a RadioButton and a reason TextView under a ConstraintLayout root,
 * which is also exposed as reasonItem. bind looks up the two children and reuses the root for the
 * row field. The inflate overloads inflate list_item_radio_label first and then call bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for list_item_radio_label.xml. */
public final class ListItemRadioLabelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RadioButton radioButton;
    /**
     * Always the same view object as rootView; it is not a separate child.
     */
    public final ConstraintLayout reasonItem;
    public final TextView tvReason;

    private ListItemRadioLabelBinding(ConstraintLayout rootView, RadioButton radioButton, ConstraintLayout reasonItem, TextView tvReason)  {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.reasonItem = reasonItem;
        this.tvReason = tvReason;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemRadioLabelBinding inflate(LayoutInflater inflater) {
        // With no parent the row has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static ListItemRadioLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the row pick up that parent's layout
        // params. addView then attaches it only on request, and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_radio_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemRadioLabelBinding bind(View rootView) {
        // radioButton is checked before tvReason, and the first one missing throws a
        // NullPointerException naming its id.
        RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.radioButton)));
        }
        TextView tvReason = ViewBindings.findChildViewById(rootView, R.id.tvReason);
        if (tvReason == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvReason)));
        }
        // The root is cast twice, once for rootView and once for reasonItem; a
        // non-ConstraintLayout root throws ClassCastException.
        return new ListItemRadioLabelBinding((ConstraintLayout) rootView, radioButton, (ConstraintLayout) rootView, tvReason);
    }
}
