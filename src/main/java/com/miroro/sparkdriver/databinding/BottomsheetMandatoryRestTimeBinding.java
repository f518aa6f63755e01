/*
 * Binds the mandatory rest time bottom sheet layout. inflate builds the view tree, and bind looks
 * up the description, image, OK button and title by id, building the binding only when all four
 * exist; otherwise it throws an exception naming the first id it could not find.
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

public final class BottomsheetMandatoryRestTimeBinding implements ViewBinding {
    public final TextView description;
    public final ImageView image;
    public final Button okButton;
    private final ConstraintLayout rootView;
    public final TextView title;

    public static BottomsheetMandatoryRestTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only provides layout params, because the inflater is told not to attach. Passing
     * attachToParent true requires a non-null parent, which then receives the root through
     * addView.
     */
    public static BottomsheetMandatoryRestTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_mandatory_rest_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private BottomsheetMandatoryRestTimeBinding(ConstraintLayout rootView, TextView description, ImageView image, Button okButton, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.okButton = okButton;
        this.title = title;
    }

    /**
     * The lookup order is description, image, okButton, title, and _id follows each lookup. A
     * layout missing both image and title therefore reports image, since the chain stops there.
     */
    public static BottomsheetMandatoryRestTimeBinding bind(View rootView) {
        int _id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (description != null) {
            _id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                _id = R.id.okButton;
                Button okButton = (Button) ViewBindings.findChildViewById(rootView, R.id.okButton);
                if (okButton != null) {
                    _id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        // rootView must be a ConstraintLayout; otherwise this cast throws
                        // ClassCastException after all four children were found.
                        return new BottomsheetMandatoryRestTimeBinding((ConstraintLayout) rootView, description, image, okButton, title);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
