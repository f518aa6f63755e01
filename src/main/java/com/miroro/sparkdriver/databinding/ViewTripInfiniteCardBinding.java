/*
 * Binds the view_trip_infinite_card layout, a FrameLayout root holding two CardViews, so callers
 * can reach both cards by field. Inflation goes detached first, adds the view to the parent only
 * when attachToParent is true, and always finishes in bind, which requires both cards.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewTripInfiniteCardBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CardView infiniteCardChild;
    public final CardView infiniteCardChildTwo;

    public static ViewTripInfiniteCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewTripInfiniteCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only lends layout params here; attachment happens on the next lines, so a
        // null parent must come with attachToParent false.
        View inflate = layoutInflater.inflate(R.layout.view_trip_infinite_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ViewTripInfiniteCardBinding(FrameLayout frameLayout, CardView cardView, CardView cardView2) {
        this.rootView = frameLayout;
        this.infiniteCardChild = cardView;
        this.infiniteCardChildTwo = cardView2;
    }

    public static ViewTripInfiniteCardBinding bind(View view) {
        // If infiniteCardChild is missing the message names it; only when it is found does i move
        // on to infiniteCardChildTwo.
        int i = R.id.infiniteCardChild;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.infiniteCardChild);
        if (cardView != null) {
            i = R.id.infiniteCardChildTwo;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.infiniteCardChildTwo);
            if (cardView2 != null) {
                // Binding a root that is not a FrameLayout fails at this cast.
                return new ViewTripInfiniteCardBinding((FrameLayout) view, cardView, cardView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
