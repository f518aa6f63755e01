/*
 * Gives typed access to a carousel layout. inflate builds it, and bind finds the slider-dots
 * container and the RecyclerView of cards, throwing on the first missing one. The root is exposed
 * both through getRoot() and as clCarouselCards.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for layout_carousel_cards.xml. */
public final class LayoutCarouselCardsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout carouselSliderDots;
    /**
     * Same object as rootView; it is never looked up by ID.
     */
    public final ConstraintLayout clCarouselCards;
    public final RecyclerView rvCarouselCards;

    private LayoutCarouselCardsBinding(ConstraintLayout rootView, LinearLayout carouselSliderDots, ConstraintLayout clCarouselCards, RecyclerView rvCarouselCards)  {
        this.rootView = rootView;
        this.carouselSliderDots = carouselSliderDots;
        this.clCarouselCards = clCarouselCards;
        this.rvCarouselCards = rvCarouselCards;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutCarouselCardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCarouselCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout params. The explicit addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_carousel_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCarouselCardsBinding bind(View rootView) {
        // The dots are checked before the RecyclerView, so a layout missing both reports
        // carouselSliderDots.
        LinearLayout carouselSliderDots = ViewBindings.findChildViewById(rootView, R.id.carouselSliderDots);
        if (carouselSliderDots == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.carouselSliderDots)));
        }
        RecyclerView rvCarouselCards = ViewBindings.findChildViewById(rootView, R.id.rvCarouselCards);
        if (rvCarouselCards == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rvCarouselCards)));
        }
        // rootView is cast twice, once per field. A root of another type fails with
        // ClassCastException after both lookups pass.
        return new LayoutCarouselCardsBinding((ConstraintLayout) rootView, carouselSliderDots, (ConstraintLayout) rootView, rvCarouselCards);
    }
}
