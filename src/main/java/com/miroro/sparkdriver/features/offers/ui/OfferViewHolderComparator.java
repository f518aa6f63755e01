package com.miroro.sparkdriver.features.offers.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

/**
 * Orders offer view holders using the ordering defined by {@link OfferItemAnimator}.
 */
public final class OfferViewHolderComparator implements Comparator<RecyclerView.E> {
    @Override
    public int compare(RecyclerView.E lhs, RecyclerView.E rhs) {
        // Holds no state, so one instance can be shared; ordering changes belong in
        // OfferItemAnimator.
        return OfferItemAnimator.compareViewHolders(lhs, rhs);
    }
}
