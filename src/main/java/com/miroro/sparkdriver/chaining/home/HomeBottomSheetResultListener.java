/*
 * Bridges a fragment result callback to the owning fragment: it holds two keys fixed at
 * construction and, when a result arrives, forwards them together with the incoming string and
 * bundle to the fragment's rejected-offer handler.
 */
package com.miroro.sparkdriver.chaining.home;

import android.os.Bundle;

import androidx.fragment.app.E;

public final class HomeBottomSheetResultListener implements E {
    public final HomeBottomSheetFragment fragment;
    public final String keyOne;
    public final String keyTwo;

    public HomeBottomSheetResultListener(HomeBottomSheetFragment fragment, String keyOne, String keyTwo) {
        this.fragment = fragment;
        this.keyOne = keyOne;
        this.keyTwo = keyTwo;
    }

    @Override
    public final void f(Bundle bundle, String str) {
        // The argument order differs from f's: the two stored keys come first, then the incoming
        // string, then the bundle.
        HomeBottomSheetFragment.handleRejectedOfferResult(this.fragment, this.keyOne, this.keyTwo, str, bundle);
    }
}
