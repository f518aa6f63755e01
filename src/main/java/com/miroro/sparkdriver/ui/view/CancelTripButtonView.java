package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.miroro.sparkdriver.databinding.CancelTripButtonViewBinding;

/* Written for the view bindings: the project names this view but had no class for it. */
/** The cancel-trip button of cancel_trip_button_view. */
public class CancelTripButtonView extends FrameLayout {
    private final CancelTripButtonViewBinding binding;

    public CancelTripButtonView(Context context) {
        this(context, null);
    }

    public CancelTripButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CancelTripButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CancelTripButtonViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
