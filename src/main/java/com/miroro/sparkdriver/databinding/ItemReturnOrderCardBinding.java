/*
 * Binds the return-order card layout, a ConstraintLayout root holding two buttons, a details card,
 * text, icons and a step status view. inflate creates the root unattached, adds it to the parent
 * when asked and passes it to bind. bind looks up eight required children in a fixed order and
 * builds the instance or throws naming the first missing ID. The root field is a separate child
 * ConstraintLayout found by ID, not the view getRoot returns.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.dropOff.view.StepStatusView;

public final class ItemReturnOrderCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton continueDropOffButton;
    public final TextView description;
    public final CardView detailsCard;
    public final MaterialButton returnOrderButton;
    public final ConstraintLayout root;
    public final StepStatusView statusIcon;
    public final TextView title;
    public final ImageView topIcon;

    public static ItemReturnOrderCardBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root's layout_ attributes from the XML are not turned into
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because the view is added to it by hand.
     */
    public static ItemReturnOrderCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the return value the card root itself; with true it would be viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_return_order_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the inflated view, not the nested layout held in root.
        return this.rootView;
    }

    /**
     * Both buttons are MaterialButton: the first argument becomes continueDropOffButton and the
     * fifth returnOrderButton, so their order in bind's call decides which field gets which
     * button.
     */
    private ItemReturnOrderCardBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, TextView textView, CardView cardView, MaterialButton materialButton2, ConstraintLayout constraintLayout2, StepStatusView stepStatusView, TextView textView2, ImageView imageView) {
        this.rootView = constraintLayout;
        this.continueDropOffButton = materialButton;
        this.description = textView;
        this.detailsCard = cardView;
        this.returnOrderButton = materialButton2;
        this.root = constraintLayout2;
        this.statusIcon = stepStatusView;
        this.title = textView2;
        this.topIcon = imageView;
    }

    public static ItemReturnOrderCardBinding bind(View view) {
        // i names the lookup in progress, so the exception reports the first absent child; e.g.
        // with every view present except statusIcon, i is R.id.statusIcon and title and topIcon
        // are never searched.
        int i = R.id.continueDropOffButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.continueDropOffButton);
        if (materialButton != null) {
            i = R.id.description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (textView != null) {
                i = R.id.detailsCard;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.detailsCard);
                if (cardView != null) {
                    i = R.id.returnOrderButton;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.returnOrderButton);
                    if (materialButton2 != null) {
                        i = R.id.root;
                        // This lookup searches the children for R.id.root, so the root field is a
                        // nested layout distinct from rootView.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.root);
                        if (constraintLayout != null) {
                            i = R.id.statusIcon;
                            StepStatusView stepStatusView = (StepStatusView) ViewBindings.findChildViewById(view, R.id.statusIcon);
                            if (stepStatusView != null) {
                                i = R.id.title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (textView2 != null) {
                                    i = R.id.topIcon;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.topIcon);
                                    if (imageView != null) {
                                        // The cast of the whole view to ConstraintLayout runs only
                                        // after all eight children were found.
                                        return new ItemReturnOrderCardBinding((ConstraintLayout) view, materialButton, textView, cardView, materialButton2, constraintLayout, stepStatusView, textView2, imageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, for example
        // "com.miroro.sparkdriver:id/topIcon".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
