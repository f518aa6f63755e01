/*
 * Binds the dialog_express_delivery_onboarding layout, rooted at a ConstraintLayout, giving typed
 * access to its header image, picture, title, three instruction texts and a MaterialButton. Both
 * inflate overloads inflate the layout and pass its root to bind. bind checks the seven IDs one
 * after another and either builds the binding or throws for the first absent ID, so every field of
 * a returned instance is set.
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

public final class DialogExpressDeliveryOnboardingBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout; it is the same view that bind received.
     */
    private final ConstraintLayout rootView;

    public final TextView firstInstruction;

    public final ImageView headerBackground;

    public final ImageView image;

    /**
     * Typed as MaterialButton rather than Button, so the cast in bind fails if the layout uses a
     * plain Button under this ID.
     */
    public final MaterialButton okButton;

    public final TextView secondInstruction;

    public final TextView thirdInstruction;

    public final TextView title;

    public static DialogExpressDeliveryOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogExpressDeliveryOnboardingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while forbidding attachment lets the root take its layout parameters from
        // parent, yet keeps inflate returning the root itself.
        View root = inflater.inflate(R.layout.dialog_express_delivery_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DialogExpressDeliveryOnboardingBinding(ConstraintLayout rootView,
            TextView firstInstruction, ImageView headerBackground,
            ImageView image, MaterialButton okButton,
            TextView secondInstruction, TextView thirdInstruction,
            TextView title) {
        this.rootView = rootView;
        this.firstInstruction = firstInstruction;
        this.headerBackground = headerBackground;
        this.image = image;
        this.okButton = okButton;
        this.secondInstruction = secondInstruction;
        this.thirdInstruction = thirdInstruction;
        this.title = title;
    }

    public static DialogExpressDeliveryOnboardingBinding bind(View rootView) {
        // Assigned before each search so the failure path knows which ID was not found.
        int id;
        missingId: {
            id = R.id.firstInstruction;
            TextView firstInstruction = (TextView) ViewBindings.findChildViewById(rootView, R.id.firstInstruction);
            if (firstInstruction == null) {
                break missingId;
            }

            id = R.id.headerBackground;
            ImageView headerBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.headerBackground);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.okButton;
            // A view with this ID but of another type throws ClassCastException at the cast, not
            // the missing-view exception.
            MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.okButton);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.secondInstruction;
            TextView secondInstruction = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondInstruction);
            if (secondInstruction == null) {
                break missingId;
            }

            id = R.id.thirdInstruction;
            TextView thirdInstruction = (TextView) ViewBindings.findChildViewById(rootView, R.id.thirdInstruction);
            if (thirdInstruction == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; any other root type throws
            // ClassCastException once all seven children are found.
            return new DialogExpressDeliveryOnboardingBinding((ConstraintLayout) rootView,
                    firstInstruction, headerBackground, image, okButton, secondInstruction,
                    thirdInstruction, title);
        }
        // For example, a layout without secondInstruction ends here with id set to
        // R.id.secondInstruction, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
