package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.miroro.sparkdriver.databinding.TripDetailsInfoHorizontalViewBinding;

/* Written for the view bindings: the project names this view but had no class for it. */
/** A label and its value side by side (trip_details_info_horizontal_view). */
public class TripDetailsInfoHorizontalView extends FrameLayout {
    private final TripDetailsInfoHorizontalViewBinding binding;

    public TripDetailsInfoHorizontalView(Context context) {
        this(context, null);
    }

    public TripDetailsInfoHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripDetailsInfoHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TripDetailsInfoHorizontalViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setValueText(String value) {
        binding.value.setText(value);
    }

    /** Shows the value, or hides the whole view when there is none. */
    public void setValueTextAndVisibility(String value) {
        binding.value.setText(value);
        setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }
}
