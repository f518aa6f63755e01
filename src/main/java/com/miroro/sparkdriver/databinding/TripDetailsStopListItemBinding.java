/*
 * Binds the trip_details_stop_list_item layout: a ConstraintLayout root and seven children,
 * including a CardView, an ImageView, a SwipeButton and several custom views. These are
 * ColdChainAwarenessView, TagsContainerView, StepStatusView and StopDetailsView. Both inflate
 * overloads produce a detached view, attach it only on request, and pass it to bind. bind looks up
 * every child by id in declaration order and throws NullPointerException naming the first one
 * absent. The binding itself keeps only final references and adds no behaviour to these views.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.shared.ui.StopDetailsView;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.features.trips.dropOff.view.StepStatusView;
import com.miroro.sparkdriver.ui.view.ColdChainAwarenessView;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class TripDetailsStopListItemBinding implements ViewBinding {
    public final ColdChainAwarenessView coldChainAwarenessView;
    public final CardView detailsCard;
    public final ImageView image;
    public final TagsContainerView orderTagsContainer;
    private final ConstraintLayout rootView;
    /**
     * SwipeButton and the other custom types are cast directly in bind, so the layout must declare
     * exactly these classes, or a subclass, under the matching ids.
     */
    public final SwipeButton startButton;
    public final StepStatusView statusIcon;
    public final StopDetailsView stopDetails;

    /**
     * No parent is given, so the root gets no layout params from a container and stays detached.
     */
    public static TripDetailsStopListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null; inflation itself never attaches, so the view is
     * attached at most once, here.
     */
    public static TripDetailsStopListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_details_stop_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripDetailsStopListItemBinding(ConstraintLayout constraintLayout, ColdChainAwarenessView coldChainAwarenessView2, CardView cardView, ImageView imageView, TagsContainerView tagsContainerView, SwipeButton swipeButton, StepStatusView stepStatusView, StopDetailsView stopDetailsView) {
        this.rootView = constraintLayout;
        this.coldChainAwarenessView = coldChainAwarenessView2;
        this.detailsCard = cardView;
        this.image = imageView;
        this.orderTagsContainer = tagsContainerView;
        this.startButton = swipeButton;
        this.statusIcon = stepStatusView;
        this.stopDetails = stopDetailsView;
    }

    /**
     * The chain checks coldChainAwarenessView, detailsCard, image, orderTagsContainer,
     * startButton, statusIcon, stopDetails in that order. i is moved forward before each lookup,
     * so if the first four resolve and startButton is absent, the message names R.id.startButton.
     */
    public static TripDetailsStopListItemBinding bind(View view) {
        int i = R.id.coldChainAwarenessView;
        ColdChainAwarenessView coldChainAwarenessView2 = (ColdChainAwarenessView) ViewBindings.findChildViewById(view, R.id.coldChainAwarenessView);
        if (coldChainAwarenessView2 != null) {
            i = R.id.detailsCard;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.detailsCard);
            if (cardView != null) {
                i = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (imageView != null) {
                    i = R.id.orderTagsContainer;
                    // Each cast runs before its null check, but a null result casts without error,
                    // so the check that follows still decides.
                    TagsContainerView tagsContainerView = (TagsContainerView) ViewBindings.findChildViewById(view, R.id.orderTagsContainer);
                    if (tagsContainerView != null) {
                        i = R.id.startButton;
                        SwipeButton swipeButton = (SwipeButton) ViewBindings.findChildViewById(view, R.id.startButton);
                        if (swipeButton != null) {
                            i = R.id.statusIcon;
                            StepStatusView stepStatusView = (StepStatusView) ViewBindings.findChildViewById(view, R.id.statusIcon);
                            if (stepStatusView != null) {
                                i = R.id.stopDetails;
                                StopDetailsView stopDetailsView = (StopDetailsView) ViewBindings.findChildViewById(view, R.id.stopDetails);
                                if (stopDetailsView != null) {
                                    // The root cast happens only after all seven children are
                                    // found; a non-ConstraintLayout root fails here with
                                    // ClassCastException.
                                    return new TripDetailsStopListItemBinding((ConstraintLayout) view, coldChainAwarenessView2, cardView, imageView, tagsContainerView, swipeButton, stepStatusView, stopDetailsView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves i, the id of the failed lookup, into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
