/*
 * Wraps the walking_directions_bottomsheet layout, a ConstraintLayout holding a heading, body
 * text, a close image, two MaterialButtons and a directions image. Creation follows one path:
 * inflate builds a detached view, adds it to the parent only when asked, and passes it to bind;
 * bind can also be called on a view inflated elsewhere. A binding exists only when all six
 * children were found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class WalkingDirectionsBottomsheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView body;
    public final ImageView closeButton;
    public final TextView heading;
    public final MaterialButton returnOrderButton;
    public final MaterialButton walkingButton;
    /**
     * Looked up under the ID walking_direction_image_view, not under an ID spelled like this
     * field.
     */
    public final ImageView walkingDirectionImageView;

    public static WalkingDirectionsBottomsheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WalkingDirectionsBottomsheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the parent only shapes layout params; the addView below does
        // the attaching and needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.walking_directions_bottomsheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private WalkingDirectionsBottomsheetBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, MaterialButton materialButton, MaterialButton materialButton2, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.body = textView;
        this.closeButton = imageView;
        this.heading = textView2;
        this.returnOrderButton = materialButton;
        this.walkingButton = materialButton2;
        this.walkingDirectionImageView = imageView2;
    }

    public static WalkingDirectionsBottomsheetBinding bind(View view) {
        // Views are searched in the order body, closeButton, heading, returnOrderButton,
        // walkingButton, walking_direction_image_view, with i updated before each; e.g. if heading
        // is absent, i holds R.id.heading and the two buttons and the image are never searched.
        int i = R.id.body;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.body);
        if (textView != null) {
            i = R.id.closeButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.closeButton);
            if (imageView != null) {
                i = R.id.heading;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.heading);
                if (textView2 != null) {
                    i = R.id.returnOrderButton;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.returnOrderButton);
                    if (materialButton != null) {
                        i = R.id.walkingButton;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.walkingButton);
                        if (materialButton2 != null) {
                            i = R.id.walking_direction_image_view;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.walking_direction_image_view);
                            if (imageView2 != null) {
                                // The root is cast to ConstraintLayout only here, after every
                                // lookup succeeds, so a wrongly typed root fails with
                                // ClassCastException at this point.
                                return new WalkingDirectionsBottomsheetBinding((ConstraintLayout) view, textView, imageView, textView2, materialButton, materialButton2, imageView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
