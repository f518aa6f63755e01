/*
 * Binds the item_accepted_offer_container layout, a ConstraintLayout root holding a guideline, an
 * infinite card view and an included accepted-offer card. bind finds the three children in order
 * and passes the included card to ItemAcceptedOfferBinding.bind, so the nested binding is built in
 * the same call and exposed as itemOffer.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.ui.TripInfiniteCardView;

public final class ItemAcceptedOfferContainerBinding implements ViewBinding {
    public final View guideline;
    public final TripInfiniteCardView infiniteCardView;
    public final ItemAcceptedOfferBinding itemOffer;
    /**
     * The same object as the private rootView; bind assigns both from its one argument.
     */
    public final ConstraintLayout itemTripContainer;
    private final ConstraintLayout rootView;

    public static ItemAcceptedOfferContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAcceptedOfferContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false; the optional addView below is what attaches it to
        // root.
        View root2 = inflater.inflate(R.layout.item_accepted_offer_container, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemAcceptedOfferContainerBinding(ConstraintLayout rootView, View guideline, TripInfiniteCardView infiniteCardView, ItemAcceptedOfferBinding itemOffer, ConstraintLayout itemTripContainer) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.infiniteCardView = infiniteCardView;
        this.itemOffer = itemOffer;
        this.itemTripContainer = itemTripContainer;
    }

    public static ItemAcceptedOfferContainerBinding bind(View rootView) {
        int id = R.id.guideline;
        // Kept as a plain View, so no cast can fail for this lookup.
        View guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline != null) {
            id = R.id.infiniteCardView;
            TripInfiniteCardView infiniteCardView = (TripInfiniteCardView) ViewBindings.findChildViewById(rootView, R.id.infiniteCardView);
            if (infiniteCardView != null) {
                id = R.id.itemOffer;
                View itemOffer = ViewBindings.findChildViewById(rootView, R.id.itemOffer);
                if (itemOffer != null) {
                    // The nested bind throws its own NullPointerException naming the first missing
                    // view inside the card, so a failure here reports an id from the inner layout
                    // rather than one from this layout.
                    ItemAcceptedOfferBinding bindItemOffer = ItemAcceptedOfferBinding.bind(itemOffer);
                    // Not looked up by id: it is the root itself, so it needs no null check.
                    ConstraintLayout itemTripContainer = (ConstraintLayout) rootView;
                    return new ItemAcceptedOfferContainerBinding((ConstraintLayout) rootView, guideline, infiniteCardView, bindItemOffer, itemTripContainer);
                }
            }
        }
        // Reached only when guideline, infiniteCardView or itemOffer is missing; id names the
        // first of those that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
