/*
 * Binds the trip card layout: a CardView root holding a nested details layout and a call-to-action
 * button. bind finds the body view and wraps it in its own binding before it looks up the button.
 * A problem inside the nested layout therefore surfaces from
 * SharedCardTripDetailsLayoutBinding.bind before ctaButton is checked.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripCardV2Binding implements ViewBinding {
    /**
     * A nested binding rather than a view, whose own fields reach the views inside the included
     * layout.
     */
    public final SharedCardTripDetailsLayoutBinding body;
    public final Button ctaButton;
    private final CardView rootView;

    public static TripCardV2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so the parent's layout params apply, and adds the view to viewGroup only
     * when attachToParent is true, which then needs a non-null viewGroup.
     */
    public static TripCardV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_card_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    private TripCardV2Binding(CardView cardView, SharedCardTripDetailsLayoutBinding sharedCardTripDetailsLayoutBinding, Button button) {
        this.rootView = cardView;
        this.body = sharedCardTripDetailsLayoutBinding;
        this.ctaButton = button;
    }

    public static TripCardV2Binding bind(View view) {
        int i = R.id.body;
        View bodyView = ViewBindings.findChildViewById(view, R.id.body);
        if (bodyView != null) {
            SharedCardTripDetailsLayoutBinding bodyBinding = SharedCardTripDetailsLayoutBinding.bind(bodyView);
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.ctaButton);
            if (button != null) {
                return new TripCardV2Binding((CardView) view, bodyBinding, button);
            }
            // Here i moves to the button's ID only after its lookup fails, which still yields the
            // same kind of message as a missing body.
            i = R.id.ctaButton;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
