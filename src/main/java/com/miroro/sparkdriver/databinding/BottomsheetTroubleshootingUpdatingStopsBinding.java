/*
 * Binds the troubleshooting updating stops bottom sheet layout. bind finds a button, four separate
 * description text views, an image and a title by id. It builds the binding only when all seven
 * exist and otherwise throws an exception naming the first one missing. The fields are final and
 * public, so callers set the text and handle clicks through them directly.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomsheetTroubleshootingUpdatingStopsBinding implements ViewBinding {
    public final Button ctaButton;
    /**
     * The description is split over four required text views. Removing any one from the layout
     * makes bind fail, even if the others are present.
     */
    public final TextView descriptionPt1;
    public final TextView descriptionPt2;
    public final TextView descriptionPt3;
    public final TextView descriptionPt4;
    public final ImageView image;
    private final ConstraintLayout rootView;
    public final TextView title;

    public static BottomsheetTroubleshootingUpdatingStopsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false in the inflater call, so the returned view is the layout root; it is
     * added to parent only when attachToParent is true, and parent must then be non-null.
     */
    public static BottomsheetTroubleshootingUpdatingStopsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_troubleshooting_updating_stops, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private BottomsheetTroubleshootingUpdatingStopsBinding(ConstraintLayout rootView, Button ctaButton, TextView descriptionPt1, TextView descriptionPt2, TextView descriptionPt3, TextView descriptionPt4, ImageView image, TextView title) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.descriptionPt1 = descriptionPt1;
        this.descriptionPt2 = descriptionPt2;
        this.descriptionPt3 = descriptionPt3;
        this.descriptionPt4 = descriptionPt4;
        this.image = image;
        this.title = title;
    }

    /**
     * Seven lookups run in field order, with _id set before each one. The resource ids use
     * underscores, as in description_pt1, while the fields use camel case, so a missing second
     * part is reported as description_pt2, not descriptionPt2.
     */
    public static BottomsheetTroubleshootingUpdatingStopsBinding bind(View rootView) {
        int _id = R.id.ctaButton;
        Button ctaButton = (Button) ViewBindings.findChildViewById(rootView, R.id.ctaButton);
        if (ctaButton != null) {
            _id = R.id.description_pt1;
            TextView descriptionPt1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_pt1);
            if (descriptionPt1 != null) {
                _id = R.id.description_pt2;
                TextView descriptionPt2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_pt2);
                if (descriptionPt2 != null) {
                    _id = R.id.description_pt3;
                    TextView descriptionPt3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_pt3);
                    if (descriptionPt3 != null) {
                        _id = R.id.description_pt4;
                        TextView descriptionPt4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_pt4);
                        if (descriptionPt4 != null) {
                            _id = R.id.image;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                            if (image != null) {
                                _id = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                if (title != null) {
                                    // Casting rootView throws ClassCastException when the root is
                                    // not a ConstraintLayout, even after all seven children were
                                    // found.
                                    return new BottomsheetTroubleshootingUpdatingStopsBinding((ConstraintLayout) rootView, ctaButton, descriptionPt1, descriptionPt2, descriptionPt3, descriptionPt4, image, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout without image leaves _id at R.id.image, and the message ends with the
        // resource name of the form package:id/image.
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
