/*
 * Wraps one Function1 callback in two roles. As an RxJava Consumer, it passes each emitted value
 * and the callback to a static helper chosen by branch. As a window-insets listener, it hands the
 * insets straight to the callback, and this path ignores branch entirely.
 */
package com.miroro.swift.sortation.trips.scanDeliver;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadInteractor;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Shared consumer dispatching on branch; as an insets listener it passes the insets to the callback unchanged. */
public final class ScanDeliverInsetsConsumer implements Consumer, OnApplyWindowInsetsListener {
    public final int branch;
    public final Function1 callback;

    public ScanDeliverInsetsConsumer(final int branch, final Function1 callback) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public void accept(final Object obj) {
        switch(branch) {
            case 0:
                ScanDeliverPresenter.invokeOrderLineScanFailedCallback(obj, callback);
                break;
            case 1:
                ManifestReviewPresenter.invokeScanMoreClickedCallbackB(obj, callback);
                break;
            // Branch 2 and any value other than 0 or 1, negative ones included, reach this helper.
            default:
                ScanLoadInteractor.invokeCompleterPickup(obj, callback);
                break;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        callback.invoke(windowInsets);
        return windowInsets;
    }
}
