/*
 * Gives typed access to a zone item. inflate builds the layout, and bind finds the radio button
 * and the two store texts, throwing on the first missing one, then stores them with the root. The
 * root is exposed twice: as rootView through getRoot(), and as constrainLayout.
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

/** Typed view references for item_zone.xml. */
public final class ItemZoneBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Holds the same object as rootView. bind sets it from the root, not from a lookup.
     */
    public final ConstraintLayout constrainLayout;
    public final RadioButton radioButton;
    public final TextView storeCount;
    public final TextView storeName;

    private ItemZoneBinding(ConstraintLayout rootView, ConstraintLayout constrainLayout, RadioButton radioButton, TextView storeCount, TextView storeName)  {
        this.rootView = rootView;
        this.constrainLayout = constrainLayout;
        this.radioButton = radioButton;
        this.storeCount = storeCount;
        this.storeName = storeName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemZoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemZoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent for layout params. The view is
        // added below if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemZoneBinding bind(View rootView) {
        // Only descendants are searched, which is why constrainLayout is not looked up here. A
        // missing radioButton, storeCount or storeName ends bind with a NullPointerException
        // naming that ID.
        RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.radioButton)));
        }
        TextView storeCount = ViewBindings.findChildViewById(rootView, R.id.storeCount);
        if (storeCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.storeCount)));
        }
        TextView storeName = ViewBindings.findChildViewById(rootView, R.id.storeName);
        if (storeName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.storeName)));
        }
        return new ItemZoneBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, radioButton, storeCount, storeName);
    }
}
