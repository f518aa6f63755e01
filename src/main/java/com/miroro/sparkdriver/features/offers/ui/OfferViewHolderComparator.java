package com.miroro.sparkdriver.features.offers.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

/**
 * Orders offer view holders using the ordering defined by {@link OfferItemAnimator}.
 */
public final class OfferViewHolderComparator implements Comparator<RecyclerView.ViewHolder> {
    @Override
    public int compare(RecyclerView.ViewHolder lhs, RecyclerView.ViewHolder rhs) {
        // Holds no state, so one instance can be shared; ordering changes belong in
        // OfferItemAnimator.
        return OfferItemAnimator.compareViewHolders(lhs, rhs);
    }
}
