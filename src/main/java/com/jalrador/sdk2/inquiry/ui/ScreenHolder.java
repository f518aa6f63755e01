package com.jalrador.sdk2.inquiry.ui;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jalrador.sdk2.inquiry.ui.databinding.ScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds a screen's root view, its binding, a pending flag and an optional result callback.
 * StepBottomSheetCallback invokes this callback and then clears it.
 */
public final class ScreenHolder {

    public final ViewGroup rootView;
    public final kotlin.k binding;
    public boolean isPending = false;

    public ScreenHolder(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // The initializer receives this holder; the binding object is built from it.
        androidx.activity.C initializer = new androidx.activity.C(this, 2);
        this.binding = new kotlin.k<>(initializer);
    }

    /**
     * Takes a Boolean and a Bitmap. The value is null when no result is awaited.
     */
    public Function2<? super Boolean, ? super Bitmap, Unit> resultCallback = null;

    /**
     * Casts the value held by the binding field to ScreenBinding.
     */
    public final ScreenBinding getBinding() {
        return (ScreenBinding) this.binding.getValue();
    }
}
