/*
 * Per-sheet state for the capture tips view. Only container is final and set by the constructor.
 * binding, contentView, isShown and isInflated start as null or false, and this class never
 * assigns them.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture_tips;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalrador.sdk2.inquiry.governmentid.databinding.TipsLayoutBinding;

/**
 * Holds references to the views of the capture tips sheet.
 */
public final class CaptureTipsViewHolder {
    public TipsLayoutBinding binding;
    public boolean isShown;
    public boolean isInflated;
    public View contentView;
    public final ViewGroup container;

    public CaptureTipsViewHolder(FrameLayout container) {
        this.container = container;
    }
}
