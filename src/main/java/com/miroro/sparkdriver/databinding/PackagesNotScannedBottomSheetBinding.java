/*
 * Holds typed references to the description text and the no and yes buttons of the
 * packages_not_scanned_bottom_sheet layout. Callers either inflate the layout through an inflate
 * overload or pass an already inflated root to bind. Both routes end in bind, which resolves every
 * child by id and throws before construction if one is absent, so a returned instance never
 * carries a null view field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for packages_not_scanned_bottom_sheet.xml. */
public final class PackagesNotScannedBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView description;
    public final Button noButton;
    public final Button yesButton;

    private PackagesNotScannedBottomSheetBinding(ConstraintLayout rootView, TextView description, Button noButton, Button yesButton)  {
        this.rootView = rootView;
        this.description = description;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout
     * parameters from a container.
     */
    public static PackagesNotScannedBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it directly.
     */
    public static PackagesNotScannedBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.packages_not_scanned_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first absent id stops binding with a NullPointerException whose message is "Missing
     * required view with ID: " followed by the resource name in package:type/entry form. The
     * closing cast requires the root to be a ConstraintLayout.
     */
    public static PackagesNotScannedBottomSheetBinding bind(View rootView) {
        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
        }
        Button noButton = ViewBindings.findChildViewById(rootView, R.id.noButton);
        if (noButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.noButton)));
        }
        Button yesButton = ViewBindings.findChildViewById(rootView, R.id.yesButton);
        if (yesButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.yesButton)));
        }
        return new PackagesNotScannedBottomSheetBinding((ConstraintLayout) rootView, description, noButton, yesButton);
    }
}
